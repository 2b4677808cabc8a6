/*
 * Defines a Wire protobuf message of eleven fields: an int64 requestId, int32 function and reply
 * codes, and eight strings. Tags 1 to 9 follow the FunctionCallReqPB layout, then caller takes tag
 * 10 and reply tag 11. Fields are set directly, copied, or set by tag with fillTagValue. equals
 * and hashCode cover all eleven in tag order, and the hash is cached after the first call, so the
 * message should be complete before it is hashed.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FunctionReplyReqPB extends Message {
    public static final String DEFAULT_BIZNAME = "";
    public static final String DEFAULT_CALLER = "";
    public static final String DEFAULT_ROOMID = "";
    public static final String DEFAULT_SDKVERSION = "";
    public static final String DEFAULT_SESSIONID = "";
    public static final String DEFAULT_SUBBIZ = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_UID = "";
    public static final int TAG_BIZNAME = 2;
    public static final int TAG_CALLER = 10;
    public static final int TAG_FUNCTION = 9;
    public static final int TAG_REPLY = 11;
    public static final int TAG_REQUESTID = 1;
    public static final int TAG_ROOMID = 5;
    public static final int TAG_SDKVERSION = 6;
    public static final int TAG_SESSIONID = 8;
    public static final int TAG_SUBBIZ = 3;
    public static final int TAG_TOKEN = 7;
    public static final int TAG_UID = 4;
    public static final Long DEFAULT_REQUESTID = 0L;
    public static final Integer DEFAULT_FUNCTION = 0;
    public static final Integer DEFAULT_REPLY = 0;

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
    public String caller;
    @ProtoField(tag = 11, type = Datatype.INT32)
    public Integer reply;

    public FunctionReplyReqPB() {
    }

    /**
     * Copies all eleven field references from source. A null source leaves every field null.
     */
    public FunctionReplyReqPB(FunctionReplyReqPB source) {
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
            this.caller = source.caller;
            this.reply = source.reply;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // A null argument or an object of any other class returns false here.
        if (!(object instanceof FunctionReplyReqPB)) {
            return false;
        }

        FunctionReplyReqPB functionReplyReqPB = (FunctionReplyReqPB) object;

        // Eleven field comparisons in tag order, short-circuiting on the first difference.
        return equals(this.requestId, functionReplyReqPB.requestId)
                && equals(this.bizName, functionReplyReqPB.bizName)
                && equals(this.subBiz, functionReplyReqPB.subBiz)
                && equals(this.uid, functionReplyReqPB.uid)
                && equals(this.roomId, functionReplyReqPB.roomId)
                && equals(this.sdkVersion, functionReplyReqPB.sdkVersion)
                && equals(this.token, functionReplyReqPB.token)
                && equals(this.sessionId, functionReplyReqPB.sessionId)
                && equals(this.function, functionReplyReqPB.function)
                && equals(this.caller, functionReplyReqPB.caller)
                && equals(this.reply, functionReplyReqPB.reply);
    }

    /**
     * Sets the field for tag i and returns this. Tag 1 expects a Long, and tags 9 and 11 expect
     * Integer; a mismatched type throws ClassCastException. Any tag other than 1 to 11 is ignored.
     */
    public FunctionReplyReqPB fillTagValue(int i, Object o) {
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
                this.caller = (String) o;
                return this;
            case 11:
                this.reply = (Integer) o;
                return this;
            default:
                return this;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // The cached value counts as missing while it is zero, so an all-null message recomputes
        // its hash of 0 on every call.
        if (hashCode == 0) {
            int i = 0;
            // Folds the first ten fields as total * 37 + fieldHash in tag order, with nulls adding
            // 0. Example: only caller = "a" (hash 97) set gives 97 * 37 = 3589.
            hashCode = ((((((((((this.requestId != null ? this.requestId.hashCode() : 0) * 37
                    + (this.bizName != null ? this.bizName.hashCode() : 0)) * 37
                    + (this.subBiz != null ? this.subBiz.hashCode() : 0)) * 37
                    + (this.uid != null ? this.uid.hashCode() : 0)) * 37
                    + (this.roomId != null ? this.roomId.hashCode() : 0)) * 37
                    + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0)) * 37
                    + (this.token != null ? this.token.hashCode() : 0)) * 37
                    + (this.sessionId != null ? this.sessionId.hashCode() : 0)) * 37
                    + (this.function != null ? this.function.hashCode() : 0)) * 37
                    + (this.caller != null ? this.caller.hashCode() : 0)) * 37;
            // reply is added last without a multiply. Continuing the example, reply = 1 makes the
            // hash 3589 + 1 = 3590.
            if (this.reply != null) {
                i = this.reply.hashCode();
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
