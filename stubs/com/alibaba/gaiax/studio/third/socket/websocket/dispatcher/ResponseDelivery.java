// Stand-in for the dynamic-UI engine studio's socket delivery (com.alibaba.gaiax.studio.third.socket.websocket.dispatcher).
package com.alibaba.gaiax.studio.third.socket.websocket.dispatcher;

public interface ResponseDelivery {
}
