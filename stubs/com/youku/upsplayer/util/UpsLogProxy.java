// Stand-in for the video playback service's log proxy (com.youku.upsplayer.util): keeps the worker the app sets and forwards to it.
package com.youku.upsplayer.util;

public class UpsLogProxy {
    private static final UpsLogProxy INSTANCE = new UpsLogProxy();
    private LogProxyWorker worker;

    public static UpsLogProxy getInstance() {
        return INSTANCE;
    }

    public void setProxy(LogProxyWorker worker) {
        this.worker = worker;
    }

    public interface LogProxyWorker {
        int v(String tag, String msg);

        int v(String tag, String msg, Throwable tr);

        int d(String tag, String msg);

        int d(String tag, String msg, Throwable tr);

        int i(String tag, String msg);

        int i(String tag, String msg, Throwable tr);

        int w(String tag, String msg);

        int w(String tag, String msg, Throwable tr);

        int e(String tag, String msg);

        int e(String tag, String msg, Throwable tr);
    }
}
