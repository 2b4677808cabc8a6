/*
 * Delivers an intent through the LocalBroadcastManager of the application context, so only
 * receivers registered with that manager in this process get it.
 */
package com.ali.user.mobile.base.helper;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;

/**
 * Sends the sign-in SDK's notices ("com.ali.user.sdk.login.*") inside the app.
 */
public class BroadCastHelper {

    public static void sendLocalBroadCast(Intent intent) {
        LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).sendBroadcast(intent);
    }
}
