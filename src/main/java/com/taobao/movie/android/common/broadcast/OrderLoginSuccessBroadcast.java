/*
 * Wraps an in-process local broadcast that asks listeners to refresh the film list. Receivers
 * register and unregister through the application-wide LocalBroadcastManager, and
 * sendRefreshBroadcast delivers the action to each receiver currently registered.
 */
package com.taobao.movie.android.common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.pictures.cornerstone.Cornerstone;

import unnamed.LocalBroadcastUtils;

public class OrderLoginSuccessBroadcast {

    public static void register(BroadcastReceiver receiver) {
        // Uses the application context, so the registration does not depend on any activity's
        // lifetime.
        LocalBroadcastUtils.registerAction("ACTION_REFRESH_FILM_LIST", LocalBroadcastManager.getInstance(
            Cornerstone.getInstance().getApplication()), receiver);
    }

    public static void unregister(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(Cornerstone.getInstance().getApplication()).unregisterReceiver(receiver);
    }

    public static void sendRefreshBroadcast() {
        LocalBroadcastManager.getInstance(Cornerstone.getInstance().getApplication())
            .sendBroadcast(new Intent("ACTION_REFRESH_FILM_LIST"));
    }
}
