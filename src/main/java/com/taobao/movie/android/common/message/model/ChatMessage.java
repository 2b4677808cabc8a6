/*
 * One chat message with sender display data; the nested Session carries only a sessionId.
 */
package com.taobao.movie.android.common.message.model;

public class ChatMessage {
    public long time;
    public String type;
    public String content;
    public String nickname;
    public String avatar;
    public String msgId;
    public String sender;
    public Session session;

    public static class Session {
        public String sessionId;
    }
}
