package com.alipay.mobile.artvc.websocket;

import com.alipay.mobile.artvc.log.Log;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * Passes WebSocket client callbacks on to ChannelEvents. events may be null, and then callbacks
 * are only logged.
 */
public class AlipayWebSocketChannel extends WebSocketClient {

    private final static String TAG = "AlipayWebSocketChannel";
    private ChannelEvents events = null;

    public AlipayWebSocketChannel(URI serverUri, ChannelEvents events) {
        super(serverUri);
        this.events = events;
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // remote is true when the peer closed the connection, false when this side did.
        Log.I(TAG, "onClose by " + (remote ? "peer" : "us") + ", " + code + ", " + reason);
        if (events != null) {
            events.onWebSocketClose(code, reason);
        }
    }

    @Override
    public void onError(Exception ex) {
        Log.I(TAG, "onError, " + ex.getMessage());
        ex.printStackTrace();
        if (events != null) {
            // Only the exception message is forwarded, and it may be null.
            events.onWebSocketError(ex.getMessage());
        }
    }

    @Override
    public void onMessage(String message) {
        Log.I(TAG, "onMessage, " + message);
        if (events != null) {
            events.onWebSocketMsg(message);
        }
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        Log.I(TAG, "onOpen, " + (handshake != null ? handshake.getHttpStatusMessage() : null));
        if (events != null) {
            events.onWebSocketConnected();
        }
    }

    @Override
    public void send(String msg) {
        // Logs every outgoing message in full before it is sent.
        Log.I(TAG, "sendMsg, " + msg);
        super.send(msg);
    }

    /**
     * Callback interface for messages delivered on signaling channel.
     */
    public interface ChannelEvents {
        /**
         * Callback fired once the WebSocket is closed.
         */
        void onWebSocketClose(int code, String reason);

        /**
         * Callback fired once the WebSocket is opened and ready to use.
         */
        void onWebSocketConnected();

        /**
         * Callback fired once the WebSocket connection has error.
         */
        void onWebSocketError(String description);

        /**
         * Callback fired once a message is received on the WebSocket.
         */
        void onWebSocketMsg(String msg);
    }
}
