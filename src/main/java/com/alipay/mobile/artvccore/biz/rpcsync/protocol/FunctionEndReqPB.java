/*
 * Defines a Wire protobuf message with the same ten-field layout and tags as FunctionCallReqPB:
 * requestId as int64, function as int32, and eight strings. A caller fills it through the public
 * fields, the copy constructor, or fillTagValue by tag. equals and hashCode then use every field
 * in tag order. hashCode stores its first nonzero result in the inherited hashCode field and
 * returns that from then on, so fields written after hashing are not reflected.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FunctionEndReqPB extends Message {
    public static final String DEFAULT_BIZNAME = "";
    public static final String DEFAULT_CALLEE = "";
    public static final String DEFAULT_ROOMID = "";
    public static final String DEFAULT_SDKVERSION = "";
    public static final String DEFAULT_SESSIONID = "";
    public static final String DEFAULT_SUBBIZ = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_UID = "";
    public static final int TAG_BIZNAME = 2;
    public static final int TAG_CALLEE = 10;
    public static final int TAG_FUNCTION = 9;
    public static final int TAG_REQUESTID = 1;
    public static final int TAG_ROOMID = 5;
    public static final int TAG_SDKVERSION = 6;
    public static final int TAG_SESSIONID = 8;
    public static final int TAG_SUBBIZ = 3;
    public static final int TAG_TOKEN = 7;
    public static final int TAG_UID = 4;
    public static final Long DEFAULT_REQUESTID = 0L;
    public static final Integer DEFAULT_FUNCTION = 0;

    @ProtoField(tag = 1, type = Datatype.INT64)
    public Long requestId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String bizName;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String subBiz;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String uid;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String roomId;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String sdkVersion;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String token;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String sessionId;
    @ProtoField(tag = 9, type = Datatype.INT32)
    public Integer function;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String callee;

    public FunctionEndReqPB() {
    }

    /**
     * Copies the ten field references from source. Passing null gives the same state as the empty
     * constructor.
     */
    public FunctionEndReqPB(FunctionEndReqPB source) {
        super();
        if (source != null) {
            this.requestId = source.requestId;
            this.bizName = source.bizName;
            this.subBiz = source.subBiz;
            this.uid = source.uid;
            this.roomId = source.roomId;
            this.sdkVersion = source.sdkVersion;
            this.token = source.token;
            this.sessionId = source.sessionId;
            this.function = source.function;
            this.callee = source.callee;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // Returns false for null and for any type other than FunctionEndReqPB; the class is final,
        // so subclasses cannot occur.
        if (!(object instanceof FunctionEndReqPB)) {
            return false;
        }

        FunctionEndReqPB functionEndReqPB = (FunctionEndReqPB) object;

        // Fields are checked in tag order, and the first mismatch ends the comparison.
        return equals(this.requestId, functionEndReqPB.requestId)
                && equals(this.bizName, functionEndReqPB.bizName)
                && equals(this.subBiz, functionEndReqPB.subBiz)
                && equals(this.uid, functionEndReqPB.uid)
                && equals(this.roomId, functionEndReqPB.roomId)
                && equals(this.sdkVersion, functionEndReqPB.sdkVersion)
                && equals(this.token, functionEndReqPB.token)
                && equals(this.sessionId, functionEndReqPB.sessionId)
                && equals(this.function, functionEndReqPB.function)
                && equals(this.callee, functionEndReqPB.callee);
    }

    /**
     * Writes o into the field for tag i and returns this for chaining. requestId requires a Long
     * and function an Integer, or the cast throws ClassCastException. An unrecognised tag changes
     * nothing.
     */
    public FunctionEndReqPB fillTagValue(int i, Object o) {
        switch (i) {
            case 1:
                this.requestId = (Long) o;
                return this;
            case 2:
                this.bizName = (String) o;
                return this;
            case 3:
                this.subBiz = (String) o;
                return this;
            case 4:
                this.uid = (String) o;
                return this;
            case 5:
                this.roomId = (String) o;
                return this;
            case 6:
                this.sdkVersion = (String) o;
                return this;
            case 7:
                this.token = (String) o;
                return this;
            case 8:
                this.sessionId = (String) o;
                return this;
            case 9:
                this.function = (Integer) o;
                return this;
            case 10:
                this.callee = (String) o;
                return this;
            default:
                return this;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero doubles as "not cached", so a message whose hash comes out to 0, such as one with
        // all fields null, is hashed again on each call.
        if (hashCode == 0) {
            int i = 0;
            // Multiply-by-37 chain over the first nine fields in tag order, with null contributing
            // 0 and overflow wrapping as int arithmetic does. Example: only function = 1 set gives
            // 1 * 37 = 37.
            hashCode = (((((((((this.requestId != null ? this.requestId.hashCode() : 0) * 37
                    + (this.bizName != null ? this.bizName.hashCode() : 0)) * 37
                    + (this.subBiz != null ? this.subBiz.hashCode() : 0)) * 37
                    + (this.uid != null ? this.uid.hashCode() : 0)) * 37
                    + (this.roomId != null ? this.roomId.hashCode() : 0)) * 37
                    + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0)) * 37
                    + (this.token != null ? this.token.hashCode() : 0)) * 37
                    + (this.sessionId != null ? this.sessionId.hashCode() : 0)) * 37
                    + (this.function != null ? this.function.hashCode() : 0)) * 37;
            // callee is added at the end without being multiplied, so callee = "a" alone (hash 97)
            // gives 97.
            if (this.callee != null) {
                i = this.callee.hashCode();
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
