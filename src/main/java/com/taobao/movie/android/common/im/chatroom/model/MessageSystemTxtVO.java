/*
 * Holds a system message's text, set by the constructor.
 */
package com.taobao.movie.android.common.im.chatroom.model;

public class MessageSystemTxtVO {
    public String text;

    public MessageSystemTxtVO(String text) {
        this.text = text;
    }
}
