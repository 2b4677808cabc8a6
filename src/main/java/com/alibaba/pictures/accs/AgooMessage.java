/*
 * A plain holder of one push message's fields, each with a getter and setter that store the value
 * as given, so a message built from partial data keeps nulls for the fields it lacks.
 */
package com.alibaba.pictures.accs;

import java.io.Serializable;

/** One push message as shown in a notification (it travels in intents, so it is Serializable). */
public class AgooMessage implements Serializable {
    private String msgId;
    private String msgTaskId;
    private String msgBody;
    private String imgUrl;
    private String bigPicUrl;
    /**
     * Unlike the other fields, sound is a primitive int, so a message whose sound was never set
     * reads as 0 rather than null.
     */
    private int sound;
    private String ticker;
    private String text;
    private String title;
    private String url;
    private String tag;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgTaskId() {
        return msgTaskId;
    }

    public void setMsgTaskId(String msgTaskId) {
        this.msgTaskId = msgTaskId;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBigPicUrl() {
        return bigPicUrl;
    }

    public void setBigPicUrl(String bigPicUrl) {
        this.bigPicUrl = bigPicUrl;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // The text labels msgTaskId as taskId and includes only the ids, title, text, url and tag;
        // msgBody, imgUrl, bigPicUrl, sound and ticker never appear in it, and a null field prints
        // as "null".
        return "AgooMessage{msgId=" + msgId + ", taskId=" + msgTaskId + ", title=" + title + ", text=" + text
                + ", url=" + url + ", tag=" + tag + "}";
    }
}
