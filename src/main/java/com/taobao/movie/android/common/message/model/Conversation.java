/*
 * Pairs a ChatGroup with its last ChatMessage and an unread count; status starts at 0.
 */
package com.taobao.movie.android.common.message.model;

/**
 * 群会话
 */
public class Conversation {
    public int unreadCount;
    public ChatGroup group;
    public ChatMessage lastMessage;
    public int status = 0;
}
