/*
 * Binds one mix layer of the native player to a Java caller. initMix parses the layer id into
 * engine, scene and layer numbers, registers this object as the player's listener and registers
 * callbacks for those ids. The click, slide, mode, image and update calls then forward to
 * OprPlayer tagged with the stored ids. onNotify turns click and error messages into
 * OPRMixListener calls. Calls made before initMix carry zero ids.
 */
package com.youku.android.mix2;

import android.content.Context;
import android.util.Log;

import com.youku.android.player.OprPlayer;

public class OPRMixImpl implements IOPRMixEvent, OprPlayer.IOprPlayerListener {
    private static final String TAG = "OPR_v3_OPRMixImpl";

    public static final int opr_callback_mix_click = 2004;
    public static final int opr_callback_mix_error = 2005;

    private Context mContext = null;
    private OprPlayer mOprPlayer = null;

    private OPRMixListener mOPRMixListener = null;

    private int mEngineId = 0;
    private int mSceneId = 0;
    private int mLayerId = 0;

    public OPRMixImpl(Context context) {
        mOprPlayer = new OprPlayer();
        mContext = context;
    }

    @Override
    public void initMix(String id) {
        // Accepts "engine_scene_layer" or "engine_layer". For example "4_1_9" gives 4, 1 and 9,
        // while "4_9" gives engine 4 and layer 9 and keeps the current scene id. Any other part
        // count keeps the old ids but still registers. A non-numeric part or a null id throws
        // before registration and is only logged.
        try {
            String[] splitId = id.split("_");
            if (splitId.length == 3) {
                mEngineId = Integer.parseInt(splitId[0]);
                mSceneId = Integer.parseInt(splitId[1]);
                mLayerId = Integer.parseInt(splitId[2]);
            } else if (splitId.length == 2) {
                mEngineId = Integer.parseInt(splitId[0]);
                mLayerId = Integer.parseInt(splitId[1]);
            }

            OprPlayer.registerListener(this);

            if (null != mOprPlayer)
                mOprPlayer.registerCB(mEngineId, mSceneId, mLayerId);
        } catch (Throwable e) {
            Log.e(TAG, "render id error: " + id);
            e.printStackTrace();
        }
    }

    @Override
    public void finiMix() {
        try {
            // Only the listener registration is dropped; the stored ids and the player remain, so
            // later forwarding calls still reach the player.
            OprPlayer.unRegisterListener(this);

            Log.e(TAG, "finiMix");
        } catch (Throwable e) {
            Log.e(TAG, "finiMix error");
            e.printStackTrace();
        }
    }

    @Override
    public void clickMix(float x, float y) {
        if (null != mOprPlayer)
            mOprPlayer.mixClick(mEngineId, mSceneId, mLayerId, x, y);
    }

    @Override
    public void slideMix(float orgX, float orgY, float targetX, float targetY, int durationTime) {
        if (null != mOprPlayer)
            mOprPlayer.mixSlide(mEngineId, mSceneId, mLayerId, orgX, orgY, targetX, targetY, durationTime);
    }

    @Override
    public void changeModeMix(int mode, String id) {
        if (null != mOprPlayer)
            mOprPlayer.mixChangeMode(mEngineId, mSceneId, mLayerId, mode, id);
    }

    @Override
    public void fillImageMix(String imagePath, int index) {
        if (null != mOprPlayer)
            mOprPlayer.mixFillImage(mEngineId, mSceneId, mLayerId, imagePath, index);
    }

    @Override
    public void updateMix(String jsonStr) {
        if (null != mOprPlayer)
            mOprPlayer.mixUpdate(mEngineId, mSceneId, mLayerId, jsonStr);
    }

    @Override
    public void updateSceneMix(String configFile) {
        if (null != mOprPlayer)
            mOprPlayer.mixUpdateScene(mEngineId, mSceneId, mLayerId, configFile);
    }

    @Override
    public void SetMixListener(OPRMixListener listener) {
        mOPRMixListener = listener;
    }

    @Override
    public void onNotify(int msgId, int arg1, int arg2, int arg3, int arg4) {
        // Dispatches by message id alone. A click reports arg1 as the click type and arg2 as the
        // layer id, and an error reports arg1 as its type. Other ids, and any message while no
        // listener is set, are ignored.
        if (opr_callback_mix_click == msgId) {
            if (null != mOPRMixListener)
                mOPRMixListener.onMixViewSelect(arg1, arg2);
        } else if (opr_callback_mix_error == msgId) {
            if (null != mOPRMixListener)
                mOPRMixListener.onMixErrorReport(arg1);
        }
    }

    @Override
    public void onNotifyAll(int msg, String jsonStr) {

    }
}
