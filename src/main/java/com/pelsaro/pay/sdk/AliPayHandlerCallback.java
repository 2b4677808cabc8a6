/*
 * Receives the raw Alipay result string that AliPayTaskRunnable sends as msg.obj, wraps it in a
 * PayResult and hands it to OpenSdkInterfaces.AliPayInterfaces on the activity's main thread.
 */
package com.pelsaro.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.pelsaro.pay.sdk.base.PayResult;
import com.pelsaro.pay.sdk.interfaces.OpenSdkInterfaces;
import com.pelsaro.pay.sdk.util.Logger;

public final class AliPayHandlerCallback implements Handler.Callback{
    public final Activity activity;
    public final OpenSdkInterfaces callback;

    public AliPayHandlerCallback(Activity activity, OpenSdkInterfaces masloidcclientcallback) {
        this.activity = activity;
        this.callback = masloidcclientcallback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        String content = "alipay====" + msg.obj.toString();
        Logger.debug(content);
        final PayResult result = new PayResult((String)msg.obj);
        // The memo text is copied into the result field, so the callback finds it there.
        result.setResult(result.getMemo());
        Handler mainHandler = new Handler(this.activity.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.AliPayInterfaces(result);
            }
        });
        // Returning false lets the Handler also run its own handleMessage after this callback, per
        // the Handler.Callback contract.
        return false;
    }
}
