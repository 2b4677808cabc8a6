// Stand-in for the dynamic-UI engine studio's socket response (com.alibaba.gaiax.studio.third.socket.websocket.response).
package com.alibaba.gaiax.studio.third.socket.websocket.response;

import com.alibaba.gaiax.studio.third.socket.websocket.dispatcher.IResponseDispatcher;
import com.alibaba.gaiax.studio.third.socket.websocket.dispatcher.ResponseDelivery;

public interface Response {
    void onResponse(IResponseDispatcher dispatcher, ResponseDelivery delivery);
}
