/*
 * Registers a receiver for all the login events with one filter holding every LoginAction name, so
 * a receiver gets each of them and tells them apart by action. Unregistering does nothing for null
 * arguments and ignores a receiver that was never registered.
 */
package com.taobao.login4android.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Registers receivers for the login broadcasts: one action per {@link LoginAction} name. */
public class LoginBroadcastHelper {

    public static void registerLoginReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        // A constant added to LoginAction joins the filter with no other change.
        for (LoginAction action : LoginAction.values()) {
            filter.addAction(action.name());
        }
        context.registerReceiver(receiver, filter);
    }

    public static void unregisterLoginReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
