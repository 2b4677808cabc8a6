package com.alipay.uplayer;

/* Stand-in for the wallet player engine's listener (its native player is not shipped; see MediaPlayerProxy). */
public interface OnScreenShotFinishListener {
    void onScreenShotFinished();
    void onScreenShotProgress(int progress);
    void onScreenShotError(int error);
    void onPreviewChange(Object picUrl);
    void onPreviewEnd();
}
