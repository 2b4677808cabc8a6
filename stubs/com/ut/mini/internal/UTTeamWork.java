/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini.internal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Where hits would go; the stand-in only keeps the settings. */
public class UTTeamWork {
    private static final UTTeamWork INSTANCE = new UTTeamWork();
    private final Map<String, String> hosts = new HashMap<>();

    public static UTTeamWork getInstance() {
        return INSTANCE;
    }

    public void setHost4Https(Context context, String host) {
        hosts.put("https", host);
    }

    public void clearHost4Https(Context context) {
        hosts.remove("https");
    }

    public void setHostPort4Tnet(Context context, String host, int port) {
        hosts.put("tnet", host + ":" + port);
    }

    public void clearHostPort4Tnet(Context context) {
        hosts.remove("tnet");
    }

    public void setHostPort4TnetIpv6(Context context, String host, int port) {
        hosts.put("tnet6", host + ":" + port);
    }

    public void clearHostPort4TnetIpv6(Context context) {
        hosts.remove("tnet6");
    }
}
