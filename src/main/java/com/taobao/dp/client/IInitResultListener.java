package com.taobao.dp.client;

/** Told the device token once the device security SDK has started. */
public interface IInitResultListener {
    void onInitFinished(String token, int resultCode);
}
