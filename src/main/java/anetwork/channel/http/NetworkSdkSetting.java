package anetwork.channel.http;

import android.content.Context;

/** The context the network layer runs with, set once by the first init. */
public class NetworkSdkSetting {
    public static volatile Context context;

    public static synchronized void init(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }
}
