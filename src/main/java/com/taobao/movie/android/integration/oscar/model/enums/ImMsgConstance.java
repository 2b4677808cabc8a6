/*
 * Holds plain constants for IM messages: a total message count, block start and end markers for
 * split messages, string type tags for chat and message kinds, and three group-chat feeling
 * levels.
 */
package com.taobao.movie.android.integration.oscar.model.enums;

import java.io.Serializable;

/**
 * 这里是针对与IM消息相关的常量类文件
 */

public class ImMsgConstance implements Serializable {
    public static final int IM_TOTAL_MSG_COUNT = 10000;

    /**
     * IM消息分片，此处为片段头
     */
    public static final int MSG_BLOCK_START = 1;

    /**
     * IM消息分片，此处为片段尾
     */
    public static final int MSG_BLOCK_END = 2;

    public static final String CHAT_TYPE_GROUP = "GROUP";

    /**
     * 消息发送：纯文本类型
     */
    public static final String MSG_TYPE_TEXT = "TEXT";

    /**
     * These message type tags are matched as exact uppercase strings.
     */
    public static final String MSG_TYPE_REMOVE_USER = "REMOVE_USER";
    public static final String MSG_TYPE_ADD_USER = "ADD_USER";
    public static final String MSG_TYPE_NOTICE = "NOTICE";
    public static final String MSG_TYPE_SHOW_REMINDER = "SHOW_REMINDER";
    public static final String MSG_TYPE_CLOSE = "CLOSE";
    public static final String MSG_TYPE_SYS_TEXT = "SYS_TEXT";

    /**
     * 群聊状态
     */
    public static final int IM_GROUP_UNLIKE = 1;

    public static final int IM_GROUP_NO_FEEL = 2;

    public static final int IM_GROUP_LIKE = 3;
}
