/*
 * Red packet receive and list queries reported through OnRedPacketRequestListener, with
 * cancelRequest to stop the pending ones.
 */
package com.taobao.movie.android.common.im.chatroom.service;

import com.taobao.movie.android.common.im.chatroom.listener.OnRedPacketRequestListener;

public interface ChatRedPacketService {
    void ReceiveRedPacket(long redPacketId, OnRedPacketRequestListener requestListener);
    void queryRedPacketList(long redPacketId, OnRedPacketRequestListener requestListener);
    void cancelRequest();

}
