/*
 * Broadcast receiver for the settings screen that, on every broadcast it gets, makes that screen's
 * list adapter redraw its rows.
 */
package com.taobao.movie.android.app.settings.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DataChangeReceiver extends BroadcastReceiver {

    final SettingActivity activity;

    DataChangeReceiver(final SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The adapter is fetched anew on each broadcast through SettingActivity's static
        // getAdapter for the held activity.
        SettingActivity.getAdapter(activity).notifyDataSetChanged();
    }
}
