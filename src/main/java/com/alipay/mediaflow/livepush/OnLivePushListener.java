package com.alipay.mediaflow.livepush;

import android.os.Bundle;

/**
 * Events of a live push: prepared, started, paused, resumed, stopped, errors and infos.
 */
public interface OnLivePushListener {

    void onPrepared(LivePushParams info);
    void onStart(LivePushParams info);
    void onPaused(LivePushParams info);
    void onResume(LivePushParams info);
    void onStop(LivePushParams info);
    void onError(int code, int level, int intParam0, String strParam0, Bundle data);
    void onInfo(int code, int level, int intParam0, String strParam0, Bundle data);
}
