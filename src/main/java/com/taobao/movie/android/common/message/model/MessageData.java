package com.taobao.movie.android.common.message.model;

import java.util.List;

public class MessageData {
    /**
     * 是否未读
     */
    public Boolean unread;

    /**
     * unread and replyCount are boxed and may be null, while msgType and createTime read 0 when
     * unset.
     */
    public int msgType;

    /**
     * 回复数
     */
    public Long replyCount;

    /**
     * 消息标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;

    /**
     * 跳转链接
     */
    public String targetUrl;

    public long createTime;

    /**
     * 数据上次同步时间
     */
    public long lastSyncTime;

    /**
     * 消息图片
     */
    public String imageUrl;

    /**
     * 消息跳转Url
     */
    public String actionUrl;

    /**
     * 业务类型
     */
    public String bizType;

    /**
     * 消息人列表
     */
    public List<MessageMo.User> users;

    /**
     * Group detail of a movie-date chat (ChatGroupServiceIml fills these for the chat page):
     * member count, the movie date's id, names, show times in seconds, pages and whether it was
     * rated.
     */
    public int memberCount;
    public Long movieDateId;
    public String filmName;
    public long startTime;
    public long endTime;
    public String detailUrl;
    public String posterUrl;
    public Boolean commented;
}
