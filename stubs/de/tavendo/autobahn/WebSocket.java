// Stand-in for a WebSocket client library (no package registry serves it): no connection is ever opened; connect reports the connection closed at once.
package de.tavendo.autobahn;

public interface WebSocket {
    interface WebSocketConnectionObserver {
        void onOpen();

        void onClose(WebSocketCloseNotification code, String reason);

        void onTextMessage(String payload);

        void onRawTextMessage(byte[] payload);

        void onBinaryMessage(byte[] payload);

        enum WebSocketCloseNotification {
            NORMAL,
            CANNOT_CONNECT,
            CONNECTION_LOST,
            PROTOCOL_ERROR,
            INTERNAL_ERROR,
            SERVER_ERROR,
            RECONNECT
        }
    }
}
