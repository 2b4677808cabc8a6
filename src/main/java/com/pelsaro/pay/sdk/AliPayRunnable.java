/*
 * Runs an Alipay PayTask for one order string off the caller's thread and sends the SDK's result
 * string to the handler as msg.obj.
 */
package com.pelsaro.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

public final class AliPayRunnable implements Runnable {
    public final Activity activity;
    public final String orderInfo;
    public final Handler handler;

    public AliPayRunnable(Activity activity, String orderInfo, Handler handler) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // pay blocks until the payment flow ends, which is why payByAlipay gives this its own
        // Thread; the second argument is the SDK's show-loading flag.
        String result = alipay.pay(orderInfo, true);
        Message msg = new Message();
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
