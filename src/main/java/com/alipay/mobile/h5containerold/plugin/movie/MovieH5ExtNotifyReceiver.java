/*
 * Delivers a local broadcast back to the page call that registered the listener. The broadcast's
 * extras are converted to JSON and sent through the stored H5Intent, again and again for a keep
 * listener or once for a one-shot listener. A one-shot listener then unregisters itself and
 * removes its flag from the plugin's shared map.
 */
package com.alipay.mobile.h5containerold.plugin.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.util.H5Utils;
import com.alipay.mobile.nebula.util.H5Log;

class MovieH5ExtNotifyReceiver extends BroadcastReceiver {
    final MovieH5ExtNotifyPlugin plugin;
    final String broadcastName;
    final H5Intent intent;

    MovieH5ExtNotifyReceiver(MovieH5ExtNotifyPlugin plugin, String broadcastName, H5Intent intent) {
        super();
        this.plugin = plugin;
        this.broadcastName = broadcastName;
        this.intent = intent;
    }

    @Override
    public void onReceive(Context context, Intent i) {
        // b starts as an empty Bundle and is replaced by getExtras, so the empty bundle remains
        // only if getExtras throws.
        Bundle b = new Bundle();
        try {
            b = i.getExtras();
        } catch (Exception e) {
            H5Log.e("MovieH5ExtNotifyPlugin", "getExtras Exception", e);
        }

        // Reads the keep flag that the plugin stored at registration.
        if (plugin.mBroadcastNameRemMap.get(broadcastName)) {
            this.intent.keepSend(H5Utils.toJSONObject(b));
        } else {
            // one-shot listener: answer once, then unregister
            this.intent.sendBack(H5Utils.toJSONObject(b));
            H5Log.d("MovieH5ExtNotifyPlugin", "unregister receiver keepalive false");
            plugin.mBroadcastManager.unregisterReceiver(this);
            plugin.mBroadcastNameRemMap.remove(broadcastName);
        }
    }

}
