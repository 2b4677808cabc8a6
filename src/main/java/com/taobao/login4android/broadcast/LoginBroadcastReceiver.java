package com.taobao.login4android.broadcast;

import android.content.BroadcastReceiver;

/**
 * Base of a receiver of the login broadcasts (registered for the {@link LoginAction} names, see
 * {@link LoginBroadcastHelper}); the subclass handles onReceive.
 */
public abstract class LoginBroadcastReceiver extends BroadcastReceiver {
}
