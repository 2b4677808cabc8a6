package com.taobao.taolive.utils;

import android.os.Message;

/**
 * Callback target for WeakHandler; messages arrive on the main thread.
 */
public interface IHandler {
    void handleMessage(Message msg);
}
