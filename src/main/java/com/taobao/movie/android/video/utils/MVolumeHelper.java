/*
 * Wraps AudioManager to read and set the music stream volume as a whole-number percentage of the
 * stream's maximum. Percentages come from integer arithmetic on the stream's volume steps. A
 * percentage that is set is rounded to a step, so the returned percentage may differ from the one
 * requested.
 */
package com.taobao.movie.android.video.utils;

import android.content.Context;
import android.media.AudioManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MVolumeHelper {
    private static transient ISurgeon $surgeonFlag;

    private AudioManager audioManager;

    public MVolumeHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 通过百分比返回当前音量
     * #4
     */
    public int getVolumePercent() {
        if(InstrumentAPI.support($surgeonFlag, "4")) {
            return (int) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }

        int ret = 0;
        if (getMaxVolume() != 0) {
            // Integer division truncates: volume 7 of a maximum of 15 gives 700/15 = 46.
            ret = getVolume() * 100 / getMaxVolume();
        }
        return ret;
    }

    /**
     * 获取当前系统允许的最大音量值
     * #2
     */
    public int getMaxVolume() {
        if(InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }

        if (audioManager == null)
            return 0;

        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取当前系统已设置的音量
     * #3
     */
    public int getVolume() {
        if(InstrumentAPI.support($surgeonFlag, "3")) {
            return (int) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }

        int ret = 0;
        if (audioManager != null) {
            ret = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return ret;
    }

    /**
     * 设置当前系统音量百分比，返回设置后的百分比
     * #5
     */
    public int setVolumePercent(int percent) {
        if(InstrumentAPI.support($surgeonFlag, "5")) {
            return (int) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, percent});
        }

        if (audioManager == null)
            return 0;

        // Rounds up to a volume step: a maximum of 15 at 50% gives ceil(7.5) = 8, and the returned
        // percentage is then 800/15 = 53.
        int pos = (int) (Math.ceil(getMaxVolume() * percent * 0.01));
        // A negative percent gives a negative step, such as ceil(-1.5) = -1, which is raised to 0
        // here.
        if (pos <= 0)
            pos = 0;
        if (pos >= 100)
            pos = 100;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, pos, 0);
        return getVolumePercent();
    }
}
