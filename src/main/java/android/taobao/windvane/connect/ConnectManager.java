/*
 * Lazily created singleton that sends a URL string through a new HttpConnector, either queued on
 * the WVThreadPool with results only via the listener, or synchronously returning the response. A
 * null string makes both paths do nothing.
 */
package android.taobao.windvane.connect;

import android.taobao.windvane.thread.WVThreadPool;
import android.taobao.windvane.util.TaoLog;

import unnamed.StringBuilderFactory;

public class ConnectManager {
    private static ConnectManager a;

    private ConnectManager() {
    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized ConnectManager c() {
        if (a == null) {
            a = new ConnectManager();
        }
        return a;
    }

    public void a(final String s, final HttpConnectListener<HttpResponse> listener) {
        if (s != null) {
            Runnable task = new Runnable() {
                public void run() {
                    TaoLog.a("WVThreadPool", "Task has been executed");
                    try {
                        HttpRequest request = new HttpRequest(s);
                        new HttpConnector().c(request, listener);
                    } catch (Exception exception) {
                        TaoLog.a("WVThreadPool", StringBuilderFactory.a("Task exception:").append(exception.getMessage()).toString());
                    }
                }
            };
            // Returns at once; exceptions inside the task are only logged on the pool thread,
            // never thrown to the caller.
            WVThreadPool.b().a(task, null);
        }
    }

    /**
     * Blocks until the connector returns; any exception yields null.
     */
    public HttpResponse b(String s, HttpConnectListener<HttpResponse> listener) {
        if (s == null) {
            return null;
        }
        try {
            HttpRequest request = new HttpRequest(s);
            return new HttpConnector().c(request, listener);
        } catch (Exception exception) {
            return null;
        }
    }
}
