/*
 * Plain data for a group chat. createTime and muted are boxed and may be null, while groupId and
 * updateTime default to 0.
 */
package com.taobao.movie.android.common.message.model;

import java.util.List;

public class ChatGroup {
    public long groupId;
    public String joinCode;
    public String avatarUrl;
    public String name;
    public long updateTime;
    public String description;
    public String notice;
    public Long createTime;
    public Boolean muted;
    public String ownerId;
    public int memberCount;
    public List<MessageMo.User> members;
}
