// Stand-in for the push SDK (agoo; no package registry serves it): registers nothing, holds settings only in memory, sends no request and delivers no message.
package org.android.agoo.xiaomi;

import android.app.Application;

public class MiPushRegistar {
    public static void a(Application application, String appId, String appKey) {
    }
}
