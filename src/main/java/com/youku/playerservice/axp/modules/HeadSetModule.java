/*
 * Reports the current audio route and output latency to the player while playback runs, and
 * repeats the check on a timer. Lifecycle callbacks and headset changes post
 * MSG_UPDATE_AUDIO_LATENCY to a handler on the supplied handler's looper. That handler runs
 * checkWiredAndBluetoothHeadSet, which schedules the next check itself. Pause and stop remove
 * pending checks, and stop also unregisters the headset listener that onPlay registered. If the
 * constructor gets a null handler, no check ever runs.
 */
package com.youku.playerservice.axp.modules;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.draralor.utils.Logger;
import com.youku.playerservice.axp.player.PlayerImpl;
import com.youku.playerservice.axp.playparams.PlayParams;
import com.youku.playerservice.axp.utils.HeadSetUtil;
import com.youku.playerservice.axp.utils.TLogUtil;

import java.lang.reflect.Method;

public class HeadSetModule extends BaseModule implements HeadSetUtil.HeadSetListener {

    /**
     * One message code serves both immediate and delayed checks, so removing it by code clears
     * every pending check at once.
     */
    private static final int MSG_UPDATE_AUDIO_LATENCY = 0x1101;
    private Handler mHandler;

    public HeadSetModule(Context context, PlayerImpl player, Handler handler) {
        super(context, player);
        if (handler != null) {
            // The handler runs on the looper of the supplied handler, so all checks execute on
            // that thread.
            mHandler = new Handler(handler.getLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    if (msg.what == MSG_UPDATE_AUDIO_LATENCY) {
                        checkWiredAndBluetoothHeadSet();
                    }
                }
            };
        }
    }

    private void cancelCheckLatency() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_UPDATE_AUDIO_LATENCY);
        }
    }

    private void checkWiredAndBluetoothHeadSet() {
        if (mHandler != null) {
            // Drops any pending check, so at most one delayed check is queued after this run.
            mHandler.removeMessages(MSG_UPDATE_AUDIO_LATENCY);
        }
        // 未播放
        if (!mPlayer.isStarted()) {
            // Returning here also skips rescheduling, so the periodic loop stops until a lifecycle
            // callback posts a new check.
            return;
        }

        // latency stays -1 when the device's AudioManager has no getOutputLatency(int) method or
        // the call fails.
        int latency = -1;
        boolean bluetooth = false;
        boolean wiredHeadSet = false;
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        try {
            Class audioManagerClass = am.getClass();
            // getOutputLatency is looked up by reflection and called for STREAM_MUSIC.
            Method latencyMethod = audioManagerClass.getMethod("getOutputLatency", Integer.TYPE);
            latency = (Integer) latencyMethod.invoke(am, AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            TLogUtil.playLog("device not find getOutputLatency!");
        }
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Bluetooth counts only when the headset profile is connected and audio is routed over
            // A2DP or SCO. Otherwise a wired headset is checked.
            if (bluetoothAdapter != null && BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) && am!= null && (am.isBluetoothA2dpOn() || am.isBluetoothScoOn())) {
                bluetooth = true;
                TLogUtil.playLog("BluetoothProfile.STATE_CONNECTED setBluetoothMode " + bluetooth);
            } else if (am != null && am.isWiredHeadsetOn()){
                wiredHeadSet = true;
            }

        } catch (Exception e) {
            TLogUtil.playLog("AudioManager find HeadSet Error");
        }

        Logger.d("HeadSetModule","checkWiredAndBluetoothHeadSet latency: " + latency);
        // Route codes sent to the player are 1 for Bluetooth, 2 for a wired headset and 0 for
        // neither. For example, a wired headset with latency 40 sends (2, 40).
        mPlayer.setAudioInfo(bluetooth ? 1 : wiredHeadSet ? 2 : 0, latency);

        if (mHandler != null) {
            // 持续校验
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_AUDIO_LATENCY,
                    bluetooth ? 3000 : 15000); // 蓝牙 3s，其他 15s
        }

    }

    /**
     * Posts an immediate check; the check clears any delayed ones when it runs.
     */
    private void doCheckLatency() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_UPDATE_AUDIO_LATENCY);
        }
    }

    @Override
    public void onHeadSetStateChange() {
        doCheckLatency();
    }

    @Override
    public void onPlay(PlayParams playParams) {
        // Registers for headset changes on each play; onStop removes the registration.
        HeadSetUtil.addHeadSetListener(this);
    }

    @Override
    public void onRealVideoStart() {
        doCheckLatency();
    }

    @Override
    public void onQualityChangeFinish(boolean success, Object object) {
        doCheckLatency();
    }

    @Override
    public void onStart() {
        doCheckLatency();
    }

    @Override
    public void onPause() {
        // Pausing clears pending checks, and onStart posts a fresh one.
        cancelCheckLatency();
    }

    @Override
    public void onStop() {
        HeadSetUtil.removeHeadSetListener(this);
        cancelCheckLatency();
    }


    @Override
    public void onAdStart() {
        doCheckLatency();
    }
}
