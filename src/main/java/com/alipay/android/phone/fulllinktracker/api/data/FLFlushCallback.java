package com.alipay.android.phone.fulllinktracker.api.data;

/**
 * Told when a forced flush of the chain points is done, or why it failed.
 */
public interface FLFlushCallback {

    void onComplete();

    void onError(int code);
}
