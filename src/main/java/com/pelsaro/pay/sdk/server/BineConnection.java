/*
 * Once the bound service connects, this launches the cashier activity with the stored payment info
 * and starts a listener thread on the returned binder with the handler.
 */
package com.pelsaro.pay.sdk.server;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import unnamed.BinderListenerThread;

public class BineConnection implements ServiceConnection {
    /**
     * Read only in onServiceConnected, so it must be assigned before the connection completes to
     * reach the listener thread.
     */
    public Handler handler;
    public Context context;
    public String payInfo;

    public BineConnection(Activity context, String payInfo) {
        this.context = context;
        this.payInfo = payInfo;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Intent intent = new Intent();
        intent.putExtra("isSDK", true);
        intent.setAction("android.openapi.macaupay.cashier");
        intent.putExtra("payInfo", payInfo);
        context.startActivity(intent);
        new BinderListenerThread(service, handler).start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
