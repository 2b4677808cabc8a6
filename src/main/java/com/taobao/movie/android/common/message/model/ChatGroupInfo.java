/*
 * Plain mutable holder for a chat group. isMuted and ownerId are boxed, so they can be null,
 * whereas id and memberCount cannot.
 */
package com.taobao.movie.android.common.message.model;

import java.util.List;

public class ChatGroupInfo {
    public long id;
    public String name;
    public String icon;
    public String description;
    public String notice;
    public Boolean isMuted;
    public Long ownerId;
    public int memberCount;
    public List<MessageMo.User> members;
    public long ts;
    public String ownerName;
    public String ownerIcon;

    public ChatGroupInfo() {
    }
}
