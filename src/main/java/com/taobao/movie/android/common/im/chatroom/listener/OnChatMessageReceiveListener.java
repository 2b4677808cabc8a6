/*
 * Callbacks of a chat room subscription for new messages, earlier messages and the state of a sent
 * message, each delivered as a CacheEntry.
 */
package com.taobao.movie.android.common.im.chatroom.listener;

import unnamed.CacheEntry;

public interface OnChatMessageReceiveListener {
    public void onReceiveNewGroupMessage(CacheEntry data);
    public void onReceiveGroupMessage(CacheEntry data);
    public void onSendMsgState(CacheEntry data);
}
