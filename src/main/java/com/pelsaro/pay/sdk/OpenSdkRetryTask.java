/*
 * A Runnable that keeps nothing from its constructor, so the public callback field stays null; run
 * never completes normally.
 */
package com.pelsaro.pay.sdk;

import java.util.Objects;

import unnamed.NoOpCallback;

public class OpenSdkRetryTask implements Runnable {
    public NoOpCallback callback;

    
    public OpenSdkRetryTask(NoOpCallback callback) {
        // 无需存储参数
    }
    
    @Override
    public void run() {
        // 此任务执行时总是抛出空指针异常
        Objects.requireNonNull(null);
        throw null;
    }
}
