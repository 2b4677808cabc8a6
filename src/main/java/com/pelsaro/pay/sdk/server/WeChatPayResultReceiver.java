package com.pelsaro.pay.sdk.server;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelsaro.pay.sdk.base.PayResult;
import com.pelsaro.pay.sdk.interfaces.OpenSdkInterfaces;

/**
 * Gets the WeChat pay answer that the app's WeChat callback page broadcasts (extras "errCode":
 * 0 paid, -1 failed, -2 cancelled, and "errStr"), hands it to the listener once and unregisters.
 * Without an errCode the answer is "cancelled".
 */
public class WeChatPayResultReceiver extends BroadcastReceiver {
    private final Activity activity;
    private final OpenSdkInterfaces listener;

    public WeChatPayResultReceiver(Activity activity, OpenSdkInterfaces listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PayResult result = new PayResult();
        result.setResultStatus(String.valueOf(intent.getIntExtra("errCode", -2)));
        result.setResult(intent.getStringExtra("errStr"));
        listener.WeChatPayInterfaces(result);
        activity.unregisterReceiver(this);
    }
}
