/*
 * Runs the Alipay PayTask.pay call for one payInfo string and forwards the returned result string
 * to a Handler, whose callback, such as AliPayHandlerCallback, reads it from msg.obj as a String.
 */
package com.pelsaro.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

public final class AliPayTaskRunnable implements Runnable {
    public final Activity activity;
    public final Handler handler;
    public final String payInfo;

    public AliPayTaskRunnable(Activity activity, String payInfo, Handler alipayHandler) {
        this.activity = activity;
        this.payInfo = payInfo;
        this.handler = alipayHandler;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(this.activity);
        // pay blocks until the Alipay flow returns its result string.
        String data = alipay.pay(payInfo, true);
        Message msg = new Message();
        msg.obj = data;
        Handler handler = this.handler;
        handler.sendMessage(msg);
    }
}
