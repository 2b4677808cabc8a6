/*
 * Tracks the music-stream volume and audio focus for playback. As a ContentObserver it is told of
 * content changes, and each change queues checkVolumeChange on a single-thread executor. That
 * check compares the current STREAM_MUSIC volume with lastVolume and posts message 1 to a
 * main-looper handler when the volume differs. init must run first: it stores the context,
 * resolves the system audio service and takes the first volume sample. setAudioFocus requests or
 * abandons transient focus, with this object passed as the focus listener.
 */
package com.alibaba.pictures.videobase.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


public class AudioManager extends ContentObserver implements android.media.AudioManager.OnAudioFocusChangeListener {

    private static transient ISurgeon $surgeonFlag;

    private Context context;

    /**
     * A single thread, so queued volume checks never run concurrently with each other.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private android.media.AudioManager systemAudioManager;

    /**
     * -1 means no volume has been sampled yet; checkVolumeChange then records the first reading
     * without reporting a change.
     */
    private int lastVolume = -1;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so onChange is
     * delivered there; that thread must have a looper.
     */
    public AudioManager() {
        super(new Handler());
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FLAG {
    }

    private Handler handler;

    public void init(Context context) {
        // When InstrumentAPI reports that the ISurgeon hook supports this method id, the call and
        // its arguments go to the hook and the local body is skipped.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        // Main-looper handler that receives message 1 from checkVolumeChange; it is created only
        // here, so a volume change can be posted only after init.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {

                }
            }
        };
        this.context = context;
        // Resolving the service also caches it in systemAudioManager, which setAudioFocus and
        // checkVolumeChange read directly.
        systemAudioManager = getAudioManager();
        if (systemAudioManager != null) {
            lastVolume = systemAudioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
        }
    }

    public android.media.AudioManager getAudioManager() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (android.media.AudioManager) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        // Lazily fetches AUDIO_SERVICE and caches it; returns null while no context has been
        // supplied.
        if (systemAudioManager == null) {
            if (context == null) {
                return null;
            } else {
                systemAudioManager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
        }
        return systemAudioManager;
    }

    /**
     * 申请声音焦点
     *
     * @param flag T启用，F停用
     */
    public void setAudioFocus(boolean flag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, flag});
            return;
        }
        LogUtil.INSTANCE.logVerbose("AudioManager", "requestAudioFocus " + flag);
        try {
            // getAudioManager also fills systemAudioManager, so the field is non-null past this
            // check.
            if (getAudioManager() == null) {
                return;
            }
            if (flag) {
                // Focus changes are reported back to onAudioFocusChange because this object is
                // passed as the listener.
                systemAudioManager.requestAudioFocus(this, android.media.AudioManager.STREAM_MUSIC,
                                                     android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            } else {
                systemAudioManager.abandonAudioFocus(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(boolean isFocus);
    }

    public interface OnVolumeChange {
        void onVolumeChange();
    }

    @Override
    public void onChange(boolean selfChange) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, selfChange});
            return;
        }
        super.onChange(selfChange);
        executor.submit(() -> checkVolumeChange(this));
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, focusChange});
        }
    }

    /**
     * 检测声音的变化
     */
    public static void checkVolumeChange(AudioManager audioManager) {
        ISurgeon surgeon = $surgeonFlag;
        boolean volumeChanged = false;
        if (InstrumentAPI.support(surgeon, "12")) {
            volumeChanged = (Boolean) surgeon.surgeon$dispatch("12", new Object[]{audioManager});
        } else if (audioManager.systemAudioManager != null) {
            int currentVolume = audioManager.systemAudioManager
                    .getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
            // Example: lastVolume 5 and current 7 stores 7 and reports a change; lastVolume -1 and
            // current 7 stores 7 without a report; 7 then 7 reports nothing.
            if (audioManager.lastVolume != -1 && currentVolume != audioManager.lastVolume) {
                audioManager.lastVolume = currentVolume;
                volumeChanged = true;
            } else {
                audioManager.lastVolume = currentVolume;
            }
        }
        // The hook's Boolean result takes the same path as the local comparison.
        if (volumeChanged) {
            audioManager.handler.sendEmptyMessage(1);
        }
    }

}
