package com.alipay.mobile.artvc.websocket;

/**
 * A signalling channel to the RTC server: open it on a ws(s) URL, send text messages, close it.
 */
public interface IWebSocketChannel {
    void connect(String wsUrl);

    void disconnect();

    void sendMessage(String message);
}
