/*
 * Defines a Wire protobuf message with eight string fields and one 64-bit integer, each tied to a
 * tag number by its @ProtoField annotation. Values get in through the public fields, the copy
 * constructor, or fillTagValue, which sets one field chosen by tag. equals and hashCode both walk
 * all nine fields in tag order. hashCode caches its result in the inherited hashCode field, so set
 * every field before the first hash is taken, because later writes do not change the cached value.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FinalLogReqPB extends Message {
    public static final String DEFAULT_BIZNAME = "";
    public static final String DEFAULT_REPORT = "";
    public static final String DEFAULT_ROOMID = "";
    public static final String DEFAULT_SDKVERSION = "";
    public static final String DEFAULT_SESSIONID = "";
    public static final String DEFAULT_SUBBIZ = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_UID = "";
    public static final int TAG_BIZNAME = 6;
    public static final int TAG_REPORT = 9;
    public static final int TAG_REQUESTID = 5;
    public static final int TAG_ROOMID = 1;
    public static final int TAG_SDKVERSION = 4;
    public static final int TAG_SESSIONID = 8;
    public static final int TAG_SUBBIZ = 7;
    public static final int TAG_TOKEN = 3;
    public static final int TAG_UID = 2;
    public static final Long DEFAULT_REQUESTID = 0L;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String roomId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String uid;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String token;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String sdkVersion;
    @ProtoField(tag = 5, type = Datatype.INT64)
    public Long requestId;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String bizName;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String subBiz;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String sessionId;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String report;

    public FinalLogReqPB() {
    }

    /**
     * Copies each field reference from source. A null source leaves every field null, the same as
     * the no-argument constructor.
     */
    public FinalLogReqPB(FinalLogReqPB source) {
        super();
        if (source != null) {
            this.roomId = source.roomId;
            this.uid = source.uid;
            this.token = source.token;
            this.sdkVersion = source.sdkVersion;
            this.requestId = source.requestId;
            this.bizName = source.bizName;
            this.subBiz = source.subBiz;
            this.sessionId = source.sessionId;
            this.report = source.report;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        // The class is final, so this test passes only for another FinalLogReqPB. A null argument
        // fails it and yields false.
        if (!(object instanceof FinalLogReqPB)) {
            return false;
        }

        FinalLogReqPB finalLogReqPB = (FinalLogReqPB) object;

        // Fields are compared in tag order through Message's static equals helper, and evaluation
        // stops at the first field that differs.
        return equals(this.roomId, finalLogReqPB.roomId) && equals(this.uid, finalLogReqPB.uid)
                && equals(this.token, finalLogReqPB.token)
                && equals(this.sdkVersion, finalLogReqPB.sdkVersion)
                && equals(this.requestId, finalLogReqPB.requestId)
                && equals(this.bizName, finalLogReqPB.bizName)
                && equals(this.subBiz, finalLogReqPB.subBiz)
                && equals(this.sessionId, finalLogReqPB.sessionId)
                && equals(this.report, finalLogReqPB.report);
    }

    /**
     * Sets the single field whose tag is i and returns this so calls can chain. An unknown tag
     * leaves the message unchanged. Tag 5 must get a Long; an Integer there makes the cast throw
     * ClassCastException.
     */
    public FinalLogReqPB fillTagValue(int i, Object o) {
        switch (i) {
            case 1:
                this.roomId = (String) o;
                return this;
            case 2:
                this.uid = (String) o;
                return this;
            case 3:
                this.token = (String) o;
                return this;
            case 4:
                this.sdkVersion = (String) o;
                return this;
            case 5:
                this.requestId = (Long) o;
                return this;
            case 6:
                this.bizName = (String) o;
                return this;
            case 7:
                this.subBiz = (String) o;
                return this;
            case 8:
                this.sessionId = (String) o;
                return this;
            case 9:
                this.report = (String) o;
                return this;
            default:
                return this;
        }
    }

    @Override
    public int hashCode() {
        // Zero means "not computed yet". A message whose hash really is zero, for example one with
        // every field null, is recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i = 0;
            // Each step multiplies the running total by 37 and adds the next field's hash, with
            // null counting as 0 and int overflow wrapping. With only sessionId = "a" (hash 97)
            // set, this yields 97 * 37 = 3589, and the null report adds 0.
            hashCode = ((((((((this.roomId != null ? this.roomId.hashCode() : 0) * 37
                    + (this.uid != null ? this.uid.hashCode() : 0)) * 37
                    + (this.token != null ? this.token.hashCode() : 0)) * 37
                    + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0)) * 37
                    + (this.requestId != null ? this.requestId.hashCode() : 0)) * 37
                    + (this.bizName != null ? this.bizName.hashCode() : 0)) * 37
                    + (this.subBiz != null ? this.subBiz.hashCode() : 0)) * 37
                    + (this.sessionId != null ? this.sessionId.hashCode() : 0)) * 37;
            // report is the last field, so it is added without a further multiply by 37.
            if (this.report != null) {
                i = this.report.hashCode();
            }
            hashCode += i;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
