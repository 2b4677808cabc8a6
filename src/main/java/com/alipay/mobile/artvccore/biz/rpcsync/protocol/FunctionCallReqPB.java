/*
 * Defines a Wire protobuf message of ten fields: a 64-bit request id, a 32-bit function code, and
 * eight strings, tagged 1 to 10 in declaration order. The public fields can be set directly,
 * copied from another instance, or set one at a time by tag through fillTagValue. equals and
 * hashCode cover all ten fields in tag order. The hash is cached in the inherited hashCode field
 * after the first call, so fields should not change once the message has been hashed.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FunctionCallReqPB extends Message {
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

    public FunctionCallReqPB() {
    }

    /**
     * Copies every field reference from source. A null source gives a message with all fields
     * null.
     */
    public FunctionCallReqPB(FunctionCallReqPB source) {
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

        // Only another FunctionCallReqPB can pass this test because the class is final. null never
        // passes.
        if (!(object instanceof FunctionCallReqPB)) {
            return false;
        }

        FunctionCallReqPB functionCallReqPB = (FunctionCallReqPB) object;

        // The comparison runs from tag 1 to tag 10 and returns false at the first unequal pair.
        return equals(this.requestId, functionCallReqPB.requestId)
                && equals(this.bizName, functionCallReqPB.bizName)
                && equals(this.subBiz, functionCallReqPB.subBiz)
                && equals(this.uid, functionCallReqPB.uid)
                && equals(this.roomId, functionCallReqPB.roomId)
                && equals(this.sdkVersion, functionCallReqPB.sdkVersion)
                && equals(this.token, functionCallReqPB.token)
                && equals(this.sessionId, functionCallReqPB.sessionId)
                && equals(this.function, functionCallReqPB.function)
                && equals(this.callee, functionCallReqPB.callee);
    }

    /**
     * Assigns o to the field for tag i and returns this. Tag 1 needs a Long and tag 9 an Integer,
     * and any other type throws ClassCastException at the cast. Tags outside 1 to 10 are ignored.
     */
    public FunctionCallReqPB fillTagValue(int i, Object o) {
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
        // A stored hash of zero is treated as absent. An all-null message hashes to 0, so it is
        // recomputed on every call.
        if (hashCode == 0) {
            int i = 0;
            // Each field in tag order is folded in as total * 37 + hash, with null counting as 0.
            // Example: only function = 2 set gives 2 * 37 = 74, and a null callee leaves 74.
            hashCode = (((((((((this.requestId != null ? this.requestId.hashCode() : 0) * 37
                    + (this.bizName != null ? this.bizName.hashCode() : 0)) * 37
                    + (this.subBiz != null ? this.subBiz.hashCode() : 0)) * 37
                    + (this.uid != null ? this.uid.hashCode() : 0)) * 37
                    + (this.roomId != null ? this.roomId.hashCode() : 0)) * 37
                    + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0)) * 37
                    + (this.token != null ? this.token.hashCode() : 0)) * 37
                    + (this.sessionId != null ? this.sessionId.hashCode() : 0)) * 37
                    + (this.function != null ? this.function.hashCode() : 0)) * 37;
            // callee, the tenth field, is added last with no trailing multiply.
            if (this.callee != null) {
                i = this.callee.hashCode();
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
