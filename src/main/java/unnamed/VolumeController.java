/*
 * Reads and sets the music stream volume as a percentage of that stream's maximum, through the
 * system AudioManager. Each of the four methods first offers the call to the $surgeonFlag hook
 * under its own code and returns the hook's result when that code is supported. Without an
 * AudioManager, reads give 0 and setVolumePercent changes nothing.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 控制系统音量
 */
public class VolumeController {

    private static transient ISurgeon $surgeonFlag;

    private AudioManager audioManager;

    public VolumeController(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 获取最大音量
     */
    public int getMaxVolume() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{
                    this
            })).intValue();
        }
        if (audioManager == null) {
            return 0;
        }
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取当前音量百分比
     */
    public int getVolumePercent() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("4", new Object[]{
                    this
            })).intValue();
        }
        int currentVolume = 0;
        int maxVolume = getMaxVolume();
        if (maxVolume != 0) {
            currentVolume = getCurrentVolume();
            // Integer division truncates: 7 of 15 steps gives 700 / 15 = 46, not 47.
            currentVolume = currentVolume * 100 / getMaxVolume();
        }

        return currentVolume;
    }

    /**
     * 设置系统音量
     */
    public int setVolumePercent(int percent) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("5", new Object[]{
                    this, percent
            })).intValue();
        }
        if (audioManager == null) {
            return 0;
        }
        int maxValue = getMaxVolume();
        double volume = maxValue * percent * 0.01;

        // Rounds up to whole steps: with a maximum of 15, 50 percent is 7.5 and sets 8.
        int volumeP = (int) Math.ceil(volume);

        if (volumeP <= 0) {
            volumeP = 0;
        }

        if (volumeP >= 100) {
            volumeP = 100;
        }

        // Flags 0 set the volume without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                volumeP, 0);

        // Returns the percent read back from the stream, so 50 requested with a maximum of 15
        // reports 8 * 100 / 15 = 53.
        return getVolumePercent();
    }

    private int getCurrentVolume() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{
                    this
            })).intValue();
        }
        int ret = 0;
        if (audioManager != null) {
            ret = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        return ret;
    }
}
