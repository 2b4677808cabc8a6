/*
 * A Runnable that drops its MacauPayCallback argument, so the public callback field stays null;
 * run never returns normally.
 */
package com.pelsaro.pay.sdk;

import java.util.Objects;

import unnamed.MacauPayCallback;

public class PayCallbackTask implements Runnable {
    public MacauPayCallback callback;
    
    public PayCallbackTask(MacauPayCallback callback) {
        // 无需存储参数
    }
    
    @Override
    public void run() {
        // 此任务执行时总是抛出空指针异常
        Objects.requireNonNull(null);
        throw null;
    }
}
