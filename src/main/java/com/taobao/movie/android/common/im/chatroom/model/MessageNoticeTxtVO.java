/*
 * Holds a notice's main text and subtext; the one-argument constructor sets the subtext to an
 * empty string, never null.
 */
package com.taobao.movie.android.common.im.chatroom.model;

public class MessageNoticeTxtVO {
    public String subText;
    public String text;

    public MessageNoticeTxtVO(String text) {
        this.text = text;
        this.subText = "";
    }

    public MessageNoticeTxtVO(String text, String subText) {
        this.text = text;
        this.subText = subText;
    }
}
