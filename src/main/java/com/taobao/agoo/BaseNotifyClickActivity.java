package com.taobao.agoo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the screen that a tapped notification of a phone maker's push channel opens: the
 * launching intent (its "body" extra holds the message) goes to onMessage, on create and on every
 * new launch.
 */
public abstract class BaseNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onMessage(intent);
    }

    public abstract void onMessage(Intent intent);
}
