/*
 * Main-thread task that passes a successful authorization result to
 * LocationController.onAuthLocationSuccess.
 */
package com.alibaba.ariver.commonability.map.app.core.controller;

public class AuthLocationSuccessTask implements Runnable {
    final AuthLocationCallback callback;

    AuthLocationSuccessTask(AuthLocationCallback o) {
        this.callback = o;
    }

    @Override
    public void run() {
        callback.runnable.controller.onAuthLocationSuccess();
    }
}
