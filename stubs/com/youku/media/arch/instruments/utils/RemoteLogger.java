// Stand-in for the video SDK's remote logger (com.youku.media.arch.instruments.utils): forwards to the adapter the app sets, else to the platform log.
package com.youku.media.arch.instruments.utils;

import android.util.Log;

public final class RemoteLogger {
    private static volatile IRemoteAdapter adapter;

    public interface IRemoteAdapter {
        void log(String tag, String msg);
    }

    public static void setRemoteAdapter(IRemoteAdapter remoteAdapter) {
        adapter = remoteAdapter;
    }

    public static void log(String tag, String msg) {
        IRemoteAdapter a = adapter;
        if (a != null) {
            a.log(tag, msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
