package com.taobao.taolive.model;

/**
 * Counts of a chat room (its topic's statistics).
 */
public class ChatRoomInfo {
    public long onlineCount;
    public long totalCount;
    public long viewCount;
    public long favorCount;
}
