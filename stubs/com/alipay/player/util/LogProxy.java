// Stand-in for the media player kit's log proxy (com.alipay.player.util): keeps the worker the app sets.
package com.alipay.player.util;

public final class LogProxy {
    private static final LogProxy INSTANCE = new LogProxy();
    private volatile LogProxyWorker proxy;

    public static LogProxy getInstance() {
        return INSTANCE;
    }

    public void setProxy(LogProxyWorker proxy) {
        this.proxy = proxy;
    }

    LogProxyWorker getProxy() {
        return proxy;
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
