package com.alipay.mediaflow.protocols;

import android.os.Bundle;

/**
 * A source of media data (camera frames, microphone samples) that the player or pusher opens, reads and closes.
 */
public interface MFDataProvider {

    int open(Bundle data);
    int openAsync(Bundle data, MFDataListener listener);
    int read();
    int sendUserData();
    int write();
    int seek();
    int close();
    int forceClose();
    int getInfo(int infoId, Bundle outBundle);

    /**
     * Told when the source is ready, for each frame or sample buffer it delivers, and on errors.
     */
    interface MFDataListener {
        int onPrepared(int width, int height, int frameRate, int bufferSize, Bundle extra);

        int onRecv(byte[] buffer, int what, int arg1, int arg2, Bundle extra);

        int onError(int what, String msg);
    }
}
