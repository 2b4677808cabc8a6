/*
 * Serializable holder for one message's fields: subject, title, text, ticker, image, URL, sound,
 * tag, an attached MessageBodyExt, a pending-intent id and a business order id, each read and
 * written through its getter and setter. Every accessor first copies the static $ipChange, which
 * all instances share, into a local. If it is null, the accessor reads or writes its own field.
 * Otherwise it passes the call to ipc$dispatch with a name-plus-descriptor string and an argument
 * array whose first element is this. No input is validated, so null strings and any int or long
 * are stored as given.
 */
package com.taobao.movie.android.common.agoo;

import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;

public class MessageBody implements Serializable {
    /**
     * Static, so it is never part of an instance's serialized state; setting it reroutes every
     * accessor of every instance at once, and volatile makes a new value visible to other threads
     * on their next call.
     */
    public static transient volatile IpChange $ipChange;
    private String subject;
    private MessageBodyExt exts;
    private String img;
    private int sound;
    private String text;
    private String ticker;
    private String title;
    private String url;
    private String tag;
    /**
     * Starts at 0 explicitly; sound and bizOrderId also start at 0 by Java's default, while the
     * strings and exts start as null.
     */
    private int pendingIntentId = 0;
    private long bizOrderId;

    /**
     * Three fixed subject codes; each constant's desc holds the same text as its own name, for
     * example SCHEDULE_CANCEL carries "SCHEDULE_CANCEL".
     */
    public enum MsgSubject {
        ORDER_FAILED("ORDER_FAILED"),
        ORDER_REFUND("ORDER_REFUND"),
        SCHEDULE_CANCEL("SCHEDULE_CANCEL");
        public static transient volatile IpChange $ipChange;
        public String desc;
        private MsgSubject(String desc){
            this.desc = desc;
        }
    }

    public String getTag() {
        // Reading the volatile field once into a local makes the null check and the forwarded call
        // use the same object even if another thread changes $ipChange in between.
        IpChange ipChange = $ipChange;
        // The forwarded result is cast to String; the descriptor ()Ljava/lang/String; names a
        // method with no parameters that returns a String.
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.tag : (String) ipChange.ipc$dispatch("getTag.()Ljava/lang/String;", new Object[]{this});
    }

    public void setTag(String tag) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.tag = tag;
        } else {
            // Forwarded setters pass this plus the new value and ignore any return, so on this
            // path the tag field itself is left unchanged.
            ipChange.ipc$dispatch("setTag.(Ljava/lang/String;)V", new Object[]{this, tag});
        }
    }

    public int getPendingIntentId() {
        IpChange ipChange = $ipChange;
        // The forwarded result arrives as an Object and is unboxed through Number.intValue, so a
        // returned Integer 7 gives 7.
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.pendingIntentId : ((Number) ipChange.ipc$dispatch("getPendingIntentId.()I", new Object[]{this})).intValue();
    }

    public void setPendingIntentId(int pendingIntentId) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.pendingIntentId = pendingIntentId;
        } else {
            // The int is boxed into an Integer because the argument array holds only objects; the
            // descriptor (I)V reads as one int parameter and a void return.
            ipChange.ipc$dispatch("setPendingIntentId.(I)V", new Object[]{this, new Integer(pendingIntentId)});
        }
    }

    public long getBizOrderId() {
        IpChange ipChange = $ipChange;
        // Unboxed through longValue to match the J in ()J, so a value such as 1234567890123 keeps
        // all its digits instead of being cut to an int.
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.bizOrderId : ((Number) ipChange.ipc$dispatch("getBizOrderId.()J", new Object[]{this})).longValue();
    }

    public void setBizOrderId(long bizOrderId) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.bizOrderId = bizOrderId;
        } else {
            // bizOrderId is boxed as a Long, matching the J in (J)V.
            ipChange.ipc$dispatch("setBizOrderId.(J)V", new Object[]{this, new Long(bizOrderId)});
        }
    }

    public String getSubject() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.subject : (String) ipChange.ipc$dispatch("getSubject.()Ljava/lang/String;", new Object[]{this});
    }

    public void setSubject(String subject) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.subject = subject;
        } else {
            ipChange.ipc$dispatch("setSubject.(Ljava/lang/String;)V", new Object[]{this, subject});
        }
    }

    public MessageBodyExt getExts() {
        IpChange ipChange = $ipChange;
        // The result is cast to MessageBodyExt; a forwarded result of any other type would throw
        // ClassCastException here.
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.exts : (MessageBodyExt) ipChange.ipc$dispatch("getExts.()Lcom/taobao/movie/android/common/agoo/MessageBodyExt;", new Object[]{this});
    }

    public void setExts(MessageBodyExt messageBodyExt) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Stores the reference as given, without a copy, so later changes made through that
            // MessageBodyExt object are seen through getExts.
            this.exts = messageBodyExt;
        } else {
            ipChange.ipc$dispatch("setExts.(Lcom/taobao/movie/android/common/agoo/MessageBodyExt;)V", new Object[]{this, messageBodyExt});
        }
    }

    public String getImg() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.img : (String) ipChange.ipc$dispatch("getImg.()Ljava/lang/String;", new Object[]{this});
    }

    public void setImg(String img) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.img = img;
        } else {
            ipChange.ipc$dispatch("setImg.(Ljava/lang/String;)V", new Object[]{this, img});
        }
    }

    public int getSound() {
        IpChange ipChange = $ipChange;
        // Sound follows the same pattern as pendingIntentId: unboxed through Number on the way out
        // and boxed as an Integer on the way in.
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.sound : ((Number) ipChange.ipc$dispatch("getSound.()I", new Object[]{this})).intValue();
    }

    public void setSound(int sound) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.sound = sound;
        } else {
            ipChange.ipc$dispatch("setSound.(I)V", new Object[]{this, new Integer(sound)});
        }
    }

    public String getText() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.text : (String) ipChange.ipc$dispatch("getText.()Ljava/lang/String;", new Object[]{this});
    }

    public void setText(String text) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.text = text;
        } else {
            ipChange.ipc$dispatch("setText.(Ljava/lang/String;)V", new Object[]{this, text});
        }
    }

    public String getTicker() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.ticker : (String) ipChange.ipc$dispatch("getTicker.()Ljava/lang/String;", new Object[]{this});
    }

    public void setTicker(String ticker) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.ticker = ticker;
        } else {
            ipChange.ipc$dispatch("setTicker.(Ljava/lang/String;)V", new Object[]{this, ticker});
        }
    }

    public String getTitle() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.title : (String) ipChange.ipc$dispatch("getTitle.()Ljava/lang/String;", new Object[]{this});
    }

    public void setTitle(String title) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            this.title = title;
        } else {
            ipChange.ipc$dispatch("setTitle.(Ljava/lang/String;)V", new Object[]{this, title});
        }
    }

    public String getUrl() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.url : (String) ipChange.ipc$dispatch("getUrl.()Ljava/lang/String;", new Object[]{this});
    }

    public void setUrl(String url) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Stored as given; no format check is made on the URL string.
            this.url = url;
        } else {
            ipChange.ipc$dispatch("setUrl.(Ljava/lang/String;)V", new Object[]{this, url});
        }
    }
}
