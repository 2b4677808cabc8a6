/*
 * Holds one text chat message; the constructor replaces a null sender name, content or extra with
 * an empty string, while type and status are stored as given.
 */
package com.taobao.movie.android.common.im.chatroom.model;

public class MessageTxtVO {
    public String content;
    public String extra;
    public String senderName;
    public int status;
    public int type;

    public MessageTxtVO(String senderName, String content, int type, String extra, int status) {
        senderName = senderName == null ? "" : senderName;
        this.senderName = senderName;
        content = content == null ? "" : content;
        this.content = content;
        this.type = type;
        extra = extra == null ? "" : extra;
        this.extra = extra;
        this.status = status;
    }
}
