// Stand-in for a WebSocket client library (no package registry serves it): no connection is ever opened; connect reports the connection closed at once.
package de.tavendo.autobahn;

import java.net.URI;

public class WebSocketConnection implements WebSocket {
    /** Connect: no socket is opened; the observer is told that it cannot connect. */
    public void a(URI uri, WebSocket.WebSocketConnectionObserver observer) {
        if (observer != null) {
            observer.onClose(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.CANNOT_CONNECT,
                    "no network connection in this build");
        }
    }

    /** Send a text message: dropped, as nothing is connected. */
    public void a(String message) {
    }

    /** Disconnect. */
    public void b() {
    }
}
