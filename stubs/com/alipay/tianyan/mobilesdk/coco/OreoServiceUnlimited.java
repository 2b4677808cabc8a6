// Stand-in for a client monitoring/logging switchboard SDK (no package registry serves it): config answers come only from a delegate the app registers, else the caller default; nothing is reported.
package com.alipay.tianyan.mobilesdk.coco;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Starts a service the plain way; a refusal gives null. */
public class OreoServiceUnlimited {
    public static ComponentName startService(Context context, Intent intent) {
        try {
            return context.startService(intent);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
