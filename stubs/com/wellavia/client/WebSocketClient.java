// Stand-in for the WebSocket client of the bundled Java-WebSocket copy (renamed; no registry serves
// it under this name): a small working client on the served OkHttp. connect() opens the socket to
// the URI given; opening, text messages, errors and closing are reported through the four callbacks.
package com.wellavia.client;

import com.wellavia.handshake.ServerHandshake;

import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public abstract class WebSocketClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final URI uri;
    private WebSocket socket;

    public WebSocketClient(URI serverUri) {
        this.uri = serverUri;
    }

    public abstract void onOpen(ServerHandshake handshake);

    public abstract void onMessage(String message);

    public abstract void onClose(int code, String reason, boolean remote);

    public abstract void onError(Exception ex);

    public void connect() {
        socket = CLIENT.newWebSocket(new Request.Builder().url(uri.toString()).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                WebSocketClient.this.onOpen(new ServerHandshake(response.message()));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                WebSocketClient.this.onMessage(text);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                WebSocketClient.this.onClose(code, reason, true);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                WebSocketClient.this.onError(t instanceof Exception ? (Exception) t : new Exception(t));
                WebSocketClient.this.onClose(-1, String.valueOf(t.getMessage()), false);
            }
        });
    }

    /** Sends a text message; before connect() there is no socket and the call throws. */
    public void send(String text) {
        if (socket == null) {
            throw new IllegalStateException("not connected");
        }
        socket.send(text);
    }
}
