/*
 * Turns an underscore-separated tag into engine, scene and layer ids and registers a frame
 * callback for them on an OprPlayer; release unregisters with the same stored ids.
 */
package com.youku.android.player;

import androidx.annotation.Keep;

@Keep
public class OPRFrameCallback {
    private OprPlayer mPlayer = null;
    @Keep
    private int mEngineId = 0;
    @Keep
    private int mSceneId = 0;
    @Keep
    private int mLayerId = 0;
    private OPRFrameCallbackListener mListener = null;

    public interface OPRFrameCallbackListener {
        void onFrameInfo(long present, long now);
    }

    public void init(String tagNameString, OPRFrameCallbackListener listener) {
        mListener = listener;
        try {
            // "3_1_7" gives engine 3, scene 1, layer 7, while "3_7" gives engine 3 and layer 7
            // with the scene kept. Other part counts or a caught parse error leave unparsed ids
            // unchanged, and registration still runs.
            String[] parts = tagNameString.split("_");
            if (parts.length == 3) {
                mEngineId = Integer.parseInt(parts[0]);
                mSceneId = Integer.parseInt(parts[1]);
                mLayerId = Integer.parseInt(parts[2]);
            } else if (parts.length == 2) {
                mEngineId = Integer.parseInt(parts[0]);
                mLayerId = Integer.parseInt(parts[1]);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        // Reused on repeated init calls rather than recreated.
        if (mPlayer == null) {
            mPlayer = new OprPlayer();
        }
        mPlayer.setFrameCallbackListener(listener);
        mPlayer.registerFrameCallback(mEngineId,mSceneId,mLayerId,true);
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.registerFrameCallback(mEngineId,mSceneId,mLayerId,false);
        }
    }
}
