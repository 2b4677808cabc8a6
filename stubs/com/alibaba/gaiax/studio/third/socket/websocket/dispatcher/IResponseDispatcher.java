// Stand-in for the dynamic-UI engine studio's socket dispatcher (com.alibaba.gaiax.studio.third.socket.websocket.dispatcher).
package com.alibaba.gaiax.studio.third.socket.websocket.dispatcher;

import java.nio.ByteBuffer;

public interface IResponseDispatcher {
    void onMessage(String message, ResponseDelivery delivery);

    void onMessage(ByteBuffer bytes, ResponseDelivery delivery);
}
