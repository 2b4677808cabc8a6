package com.youku.media.arch.instruments.utils;

/**
 * Stand-in: the player's log sink. Messages go to the adapter last set, if any.
 */
public final class RemoteLogger {
    public interface IRemoteAdapter {
        void log(String tag, String msg);
    }

    private static volatile IRemoteAdapter remoteAdapter;

    private RemoteLogger() {
    }

    public static void setRemoteAdapter(IRemoteAdapter adapter) {
        remoteAdapter = adapter;
    }

    public static void log(String tag, String msg) {
        IRemoteAdapter adapter = remoteAdapter;
        if (adapter != null) {
            adapter.log(tag, msg);
        }
    }
}
