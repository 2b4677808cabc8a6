// Stand-in for the push SDK (agoo; no package registry serves it): registers nothing, holds settings only in memory, sends no request and delivers no message.
package org.android.agoo.client;

import android.content.Context;

/** Registration never happens here: isRegistered stays false and requests go nowhere. */
public class BaseRegistrar {
    protected static void setAgooGroup(Context context, String group) {
    }

    protected static void setUTVersion(Context context, UT ut) {
    }

    protected static void baseRegister(Context context, String appKey, String ttId, String appSecret,
                                       boolean debug, int notificationIcon, int notificationColor) {
    }

    public static boolean isRegistered(Context context) {
        return false;
    }

    public static void unregister(Context context) {
    }

    protected static void sendAsynMtop(Context context, MtopProxyRequest request) {
    }

    protected static void sendAsynMtop(Context context, MtopProxyRequest request, MtopProxyResponseHandler handler) {
        if (handler != null) {
            handler.onFailure("504", "push is not registered");
        }
    }
}
