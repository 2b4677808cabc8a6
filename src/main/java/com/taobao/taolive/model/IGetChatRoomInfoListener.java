/*
 * Receives a chat room's counts on success; failure carries no detail.
 */
package com.taobao.taolive.model;

public interface IGetChatRoomInfoListener {
    void onSuccess(ChatRoomInfo info);

    void onFail();
}
