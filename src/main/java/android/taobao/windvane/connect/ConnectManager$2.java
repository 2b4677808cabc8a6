/*
 * Runnable that stores a request and listener so a new HttpConnector can send the request later,
 * on whichever thread runs it.
 */
package android.taobao.windvane.connect;

class ConnectManager$2 implements Runnable {
    final HttpConnectListener listener;
    final ConnectManager manager;
    final HttpRequest request;

    ConnectManager$2(ConnectManager connectManager, HttpRequest request2, HttpConnectListener httpconnectlistener) {
        manager = connectManager;
        request = request2;
        listener = httpconnectlistener;
    }

    public void run() {
        // The connector's return value is discarded here.
        new HttpConnector().c(request, listener);
    }
}
