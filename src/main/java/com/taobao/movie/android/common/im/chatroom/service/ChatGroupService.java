/*
 * Loads a chat group by id, reporting through OnChatGroupGetListener, and unregisters a message
 * notify listener.
 */
package com.taobao.movie.android.common.im.chatroom.service;

import com.taobao.movie.android.common.im.chatroom.listener.OnChatGroupGetListener;

public  interface ChatGroupService {
    void  getGroupByGroupId(Long groupId, OnChatGroupGetListener onChatGroupGetListener);
    void unregisterMsgNotifyListener();
}
