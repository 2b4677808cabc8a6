package com.alibaba.ariver.commonability.bluetooth.bt.api;

import android.content.Context;

/**
 * A Bluetooth helper that is set up with a context before use and torn down after.
 */
public interface LifeCycle {

    void onCreate(Context context);

    void onDestroy();
}
