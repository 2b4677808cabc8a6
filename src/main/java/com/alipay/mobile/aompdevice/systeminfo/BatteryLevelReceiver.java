/*
 * Listens for battery-change broadcasts and stores the charge as a whole-number percentage in the
 * shared static field SystemInfoHolder.batteryLevel, logging each new value.
 */
package com.alipay.mobile.aompdevice.systeminfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.instantrun.ChangeQuickRedirect;
import com.alipay.instantrun.PatchProxy;
import com.alipay.mobile.nebula.util.H5Log;

public final class BatteryLevelReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    BatteryLevelReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If PatchProxy reports the call as supported, the broadcast is skipped, and other actions
        // are ignored. For example, level 45 on scale 50 gives 4500 / 50 = 90, and integer
        // division drops any remainder.
        if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, "onReceive(android.content.Context,android.content.Intent)", new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported && "android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
            // Battery level as a percentage of the reported scale
            SystemInfoHolder.batteryLevel = (intent.getIntExtra("level", 0) * 100) / intent.getIntExtra("scale", 100);
            H5Log.d(SystemInfoHolder.TAG, "ACTION_BATTERY_CHANGED..." + SystemInfoHolder.batteryLevel);
        }
    }
}
