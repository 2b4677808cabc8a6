/*
 * Broadcast receiver that passes the extras of each intent it receives to an H5 bridge callback as
 * JSON. A keep-alive flag, read from the plugin's receiver map under this receiver's key, decides
 * the delivery mode: true keeps the callback open for later broadcasts, false sends one final
 * result, unregisters the receiver and drops its map entry.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulacore.util.H5Utils;

import pnf.this_.object.does.not.Exist;

import unnamed.MovieNotificationPlugin;

public class MovieNotificationPlugin$1 extends BroadcastReceiver {
    final MovieNotificationPlugin plugin;
    /**
     * The receiver-map entry under this key must hold a Boolean before any broadcast arrives.
     */
    final String receiverKey;
    final H5BridgeContext bridgeContext;

    public MovieNotificationPlugin$1(MovieNotificationPlugin plugin, String receiverKey, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.receiverKey = receiverKey;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        // If getExtras throws, this empty bundle is what gets sent.
        Bundle bundle = new Bundle();

        try {
            bundle = intent.getExtras();
        }
        catch (Exception e) {
            H5Log.e("MovieNotificationPlugin", "getExtras Exception", e);
        }

        // While the flag is true, the receiver stays registered and every later broadcast reaches
        // the same callback.
        if (((Boolean)MovieNotificationPlugin.getReceiverMap(plugin).get(this.receiverKey)).booleanValue()) {
            this.bridgeContext.sendBridgeResultWithCallbackKept(H5Utils.toJSONObject(bundle));
        } else {
            // One delivery only: the final result is sent first, then the receiver detaches from
            // the plugin's context and removes its key.
            this.bridgeContext.sendBridgeResult(H5Utils.toJSONObject(bundle));
            H5Log.d("MovieNotificationPlugin", "unregister receiver keepalive false");
            MovieNotificationPlugin.getContext(plugin).unregisterReceiver(this);
            MovieNotificationPlugin.getReceiverMap(plugin).remove(this.receiverKey);
        }

    }
}
