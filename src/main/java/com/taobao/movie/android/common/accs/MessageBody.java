/*
 * Serializable data holder for message fields: url, sound, ticker, title, text, tag, img, subject,
 * an optional MessageBodyExt, a business order id and a pending-intent id. Each getter and setter
 * first asks InstrumentAPI whether its own key is supported on the static $surgeonFlag. When it
 * is, the dispatcher receives this, plus the new value for setters, and each getter casts the
 * dispatcher's return value and returns it instead of the field. Otherwise the accessor reads or
 * writes the field directly, without validation or copying.
 */
package com.taobao.movie.android.common.accs;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class MessageBody implements Serializable {
    /**
     * Static, so it is not part of any instance's serialized form. Getters use odd keys and
     * setters even keys from "1" to "22"; for example, getTag uses "1" and setTag uses "2".
     */
    private static transient ISurgeon $surgeonFlag;

    private String url;
    private int sound;
    private String ticker;
    private String title;
    private String text;
    private String tag;
    private String img;
    private String subject;
    /**
     * MessageBodyExt is also Serializable, so it is written out with the body. The field is null
     * until setExts is called.
     */
    private MessageBodyExt exts;

    private long bizOrderId;
    /**
     * The explicit 0 matches Java's default, so a body that never had setPendingIntentId called
     * reports 0.
     */
    private int pendingIntentId = 0;


    public long getBizOrderId() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            // The result is cast to Long and unboxed, so the dispatcher must return a non-null
            // Long for key "5", or this throws NullPointerException.
            return (Long) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        } else {
            return bizOrderId;
        }
    }

    public MessageBodyExt getExts() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (MessageBodyExt) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        } else {
            // Returns the stored reference itself, so changes made through it affect this body.
            return exts;
        }
    }

    public String getImg() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (String) $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
        } else {
            return img;
        }
    }

    public int getPendingIntentId() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            // Same unboxing rule as getBizOrderId, with Integer: key "3" must yield a non-null
            // Integer.
            return (Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        } else {
            return pendingIntentId;
        }
    }

    public int getSound() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            // Key "13" must likewise yield a non-null Integer, or the unboxing throws.
            return (Integer) $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
        } else {
            return sound;
        }
    }

    public String getSubject() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (String) $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        } else {
            return subject;
        }
    }

    public String getTag() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else {
            return tag;
        }
    }

    public String getText() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (String) $surgeonFlag.surgeon$dispatch("15", new Object[]{this});
        } else {
            return text;
        }
    }

    public String getTicker() {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return (String) $surgeonFlag.surgeon$dispatch("17", new Object[]{this});
        } else {
            return ticker;
        }
    }

    public String getTitle() {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            return (String) $surgeonFlag.surgeon$dispatch("19", new Object[]{this});
        } else {
            return title;
        }
    }

    public String getUrl() {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            return (String) $surgeonFlag.surgeon$dispatch("21", new Object[]{this});
        } else {
            return url;
        }
    }

    public void setBizOrderId(long bizOrderId) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            // The primitive bizOrderId is boxed to Long inside the Object array passed to the
            // dispatcher.
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, bizOrderId});
        } else {
            this.bizOrderId = bizOrderId;
        }
    }

    public void setExts(MessageBodyExt exts) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, exts});
        } else {
            // Stores the reference as given; passing null clears the extension.
            this.exts = exts;
        }
    }

    public void setImg(String img) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, img});
        } else {
            this.img = img;
        }
    }

    public void setPendingIntentId(int pendingIntentId) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, pendingIntentId});
        } else {
            this.pendingIntentId = pendingIntentId;
        }
    }

    public void setSound(int sound) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, sound});
        } else {
            this.sound = sound;
        }
    }

    public void setSubject(String subject) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, subject});
        } else {
            this.subject = subject;
        }
    }

    public void setTag(String tag) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, tag});
        } else {
            this.tag = tag;
        }
    }

    public void setText(String text) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, text});
        } else {
            this.text = text;
        }
    }

    public void setTicker(String ticker) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, ticker});
        } else {
            this.ticker = ticker;
        }
    }

    public void setTitle(String title) {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20", new Object[]{this, title});
        } else {
            this.title = title;
        }
    }

    public void setUrl(String url) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            $surgeonFlag.surgeon$dispatch("22", new Object[]{this, url});
        } else {
            // Stored without checks, so null or empty strings are accepted like any other value.
            this.url = url;
        }
    }

    /**
     * Holds subject values, but subject is a plain String, so nothing checks that getSubject
     * returns one of these.
     */
    public enum MsgSubject {
        ORDER_FAILED("ORDER_FAILED"),
        ORDER_REFUND("ORDER_REFUND"),
        SCHEDULE_CANCEL("SCHEDULE_CANCEL");
        /**
         * Each constant's desc is the same text as its name; for example, SCHEDULE_CANCEL.desc is
         * "SCHEDULE_CANCEL".
         */
        public String desc;

        MsgSubject(String desc) {
            this.desc = desc;
        }
    }

}
