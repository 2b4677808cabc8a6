/*
 * Keeps a reference to the given JSONObject, not a copy, and drops the callback argument, leaving
 * that field null; run never returns normally.
 */
package com.pelsaro.pay.sdk;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.NoOpCallback;

public class OpenSdkJsonTask implements Runnable {
    public final JSONObject payJson;
    public NoOpCallback callback;

    
    public OpenSdkJsonTask(NoOpCallback callback, JSONObject payJson) {
        this.payJson = payJson;
    }
    
    @Override
    public void run() {
        // 此任务执行时总是抛出空指针异常
        Objects.requireNonNull(null);
        throw null;
    }
}
