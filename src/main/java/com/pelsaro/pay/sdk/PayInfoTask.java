/*
 * Keeps only the payInfo string; the MacauPayCallback argument is dropped, so the callback field
 * stays null, and run never returns normally.
 */
package com.pelsaro.pay.sdk;

import java.util.Objects;

import unnamed.MacauPayCallback;

public class PayInfoTask implements Runnable {
    public final String payInfo;
    public MacauPayCallback callback;
    
    public PayInfoTask(MacauPayCallback callback, String payInfo) {
        this.payInfo = payInfo;
    }
    
    @Override
    public void run() {
        // 此任务执行时总是抛出空指针异常
        Objects.requireNonNull(null);
        throw null;
    }
}
