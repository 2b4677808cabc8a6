/*
 * Handler bound to the given Looper that passes volume-change messages to the listeners held by an
 * MVAudioManager, so those listeners run on that Looper's thread. When $surgeonFlag reports
 * support for id "1", handleMessage hands the call to it and skips its own body.
 */
package com.taobao.movie.android.video.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.CollectionUtil;

public class AudioVolumeHandler extends Handler {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Source of the listener list, which is read again each time a message with what 1 arrives.
     */
    final MVAudioManager audioManager;

    AudioVolumeHandler(MVAudioManager audioManager, Looper looper) {
        super(looper);
        this.audioManager = audioManager;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, msg});
            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            // volume changed
            case 1:
                // The list is fetched once for the emptiness check and again for the loop;
                // messages with any other what value are ignored.
                if (CollectionUtil.isNotEmpty(MVAudioManager.getVolumeListeners(audioManager))) {
                    for (MVAudioManager.OnVolumeChange listener : (List<MVAudioManager.OnVolumeChange>) MVAudioManager.getVolumeListeners(audioManager)) {
                        // Null entries are skipped so one missing listener does not stop the rest.
                        if (listener != null) {
                            listener.onVolumeChange();
                        }
                    }
                }
                break;
        }
    }

}
