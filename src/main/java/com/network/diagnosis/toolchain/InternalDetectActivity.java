/*
 * Activity subclass that defines a public STATE_IDLE constant set to 0. It keeps an atomic request
 * counter that starts at 1.
 */
package com.network.diagnosis.toolchain;

import com.taobao.tao.BaseActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class InternalDetectActivity extends BaseActivity {
    public static final int STATE_IDLE;
    private AtomicInteger requestCount = new AtomicInteger(1);

    static {
        STATE_IDLE = 0;
    }
}
