/*
 * Turns the raw result string that AliPayRunnable sends through a Handler into a PayResult and
 * hands it to the listener on the activity's main looper. handleMessage logs the string, replaces
 * the result text with the parsed memo, then posts the listener call. It returns false, so the
 * plain Handler's own empty handleMessage also runs.
 */
package com.pelsaro.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.pelsaro.pay.sdk.base.PayResult;
import com.pelsaro.pay.sdk.interfaces.OpenSdkInterfaces;

import unnamed.LogUtil2;
import unnamed.StringBuilderUtil2;

public final class AliPayMessageHandler implements Handler.Callback {
    public final Activity activity;
    public final OpenSdkInterfaces listener;

    public AliPayMessageHandler(Activity activity, OpenSdkInterfaces listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj must be non-null here, because toString is called on it before the cast below.
        LogUtil2.log(StringBuilderUtil2.createBuilder("alipay====")
               .append(msg.obj.toString())
               .toString());
        PayResult result = new PayResult((String) msg.obj);
        // The listener sees the memo parsed from the same string as the result text.
        result.setResult(result.getMemo());
        // Posting to the main looper lets the listener touch views whichever looper this handler
        // was built on.
        new Handler(activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.AliPayInterfaces(result);
            }
        });
        return false;
    }
}
