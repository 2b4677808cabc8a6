/*
 * Chat room messaging keyed by a sub-area string: fetch messages, subscribe, mark messages read
 * and send.
 */
package com.taobao.movie.android.common.im.chatroom.service;

import com.taobao.movie.android.common.im.chatroom.listener.OnChatMessageReceiveListener;

import unnamed.CacheEntry;
import unnamed.SendMessageRequest;

public interface ChatMessageService {
    void getChatRoomMessage(CacheEntry msg, String subAreaStr, int messageType);

    /**
     * Takes the same subAreaStr that was given to registerLiveChatRoomMessage, which is how a
     * subscription is matched for removal.
     */
    void unRegisterGroupMsg(String subAreaStr);

    void registerLiveChatRoomMessage(String subAreaStr, OnChatMessageReceiveListener notifyListener);

    void updateReadMsg(CacheEntry msg, String subAreaStr);

    void sendMessage(SendMessageRequest sendMessageRequest);
}
