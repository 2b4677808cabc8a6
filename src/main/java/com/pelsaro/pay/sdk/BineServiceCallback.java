/*
 * Handles the single reply from a bound BineConnection service: it unbinds the service, parses the
 * text of msg.obj as JSON into a PayResult with Gson, and passes that result to MPayInterfaces.
 */
package com.pelsaro.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.pelsaro.pay.sdk.base.PayResult;
import com.pelsaro.pay.sdk.interfaces.OpenSdkInterfaces;
import com.pelsaro.pay.sdk.server.BineConnection;
import com.pelsaro.pay.sdk.util.Logger;

public final class BineServiceCallback implements Handler.Callback {
    public final Activity activity;
    public final BineConnection connection;
    public final OpenSdkInterfaces callback;

    public BineServiceCallback(Activity activity, BineConnection connection, OpenSdkInterfaces openinterface) {
        this.activity = activity;
        this.connection = connection;
        this.callback = openinterface;
    }

    public boolean handleMessage(Message msg) {
        // Unbinding comes first, so the connection is released even when parsing fails.
        activity.unbindService(connection);
        Logger.debug("jsonData====" + msg.obj.toString());
        PayResult result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(msg.obj.toString(), PayResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson either threw, which the catch above swallows, or returned null for empty input; in
        // both cases a fresh PayResult with status "5000" is sent, so the callback always gets a
        // non-null result.
        if (result == null) {
            result = new PayResult();
            result.setResultStatus("5000");
        }
        this.callback.MPayInterfaces(result);
        return false;
    }
}
