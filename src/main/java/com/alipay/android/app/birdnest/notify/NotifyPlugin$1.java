/*
 * Listens for broadcasts for its plugin and sends each intent's extras, packed as a JSON object,
 * to a script callback run on the UI thread. Broadcasts that arrive after the plugin has dropped
 * its receiver reference are logged and ignored.
 */
package com.alipay.android.app.birdnest.notify;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.app.json.JSONObject;
import com.pnf.dex2jar0;

import unnamed.LogUtils;
import unnamed.NotifyCallbackRunnable;
import unnamed.NotifyPlugin;

public class NotifyPlugin$1 extends BroadcastReceiver {
    public final NotifyPlugin plugin;

    public NotifyPlugin$1(NotifyPlugin plugin) {
        this.plugin = plugin;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        dex2jar0.setFlag(dex2jar0.isEnabled() ? 1 : 0);
        // A null receiver on the plugin means it was unregistered, so late deliveries must not
        // reach the callback.
        if (NotifyPlugin.getReceiver(this.plugin) == null) {
            LogUtils.record(1, "NotifyPlugin", "mReceiver onReceive:receiver has been unregister, ignore");
            return;
        }
        LogUtils.record(1, "NotifyPlugin", "mReceiver onReceive:" + intent.getAction());
        JSONObject json = new JSONObject();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Bundle.getString with a default gives an empty string for keys whose value is null
            // or not a String.
            for (String key : extras.keySet()) {
                json.put(key, extras.getString(key, ""));
            }
        }
        // The expression guards the call: a callback named onNotify gives
        // onNotify&&onNotify('...') with the encoded JSON. The plugin's context must be an
        // Activity for the cast to succeed.
        if (!TextUtils.isEmpty(NotifyPlugin.getCallback(this.plugin))) {
            // Calls the callback only if it is defined
            String callback = NotifyPlugin.getCallback(this.plugin) + "&&" + NotifyPlugin.getCallback(this.plugin) + "('" + NotifyPlugin.encodeParams(this.plugin, json.toString()) + "')";
            ((Activity) NotifyPlugin.getContext(this.plugin)).runOnUiThread(new NotifyCallbackRunnable(this, callback));
        }
    }
}
