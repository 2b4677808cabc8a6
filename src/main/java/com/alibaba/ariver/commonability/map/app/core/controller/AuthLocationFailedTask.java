/*
 * Main-thread task that passes a failed authorization result to
 * LocationController.onAuthLocationFailed.
 */
package com.alibaba.ariver.commonability.map.app.core.controller;

public class AuthLocationFailedTask implements Runnable {
    final AuthLocationCallback callback;

    AuthLocationFailedTask(AuthLocationCallback o) {
        this.callback = o;
    }

    @Override
    public void run() {
        callback.runnable.controller.onAuthLocationFailed();
    }
}
