/*
 * Holds a five-field protobuf message built on the Wire library's Message base, where each public
 * field carries a ProtoField tag and the TAG_ constants repeat those numbers. A message starts
 * empty and is filled one tag at a time through fillTagValue, or copied from another. equals and
 * hashCode then treat it as a value; the hash is cached after its first computation, so every
 * field should be set before hashCode is first called.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AckJoinCallReqPB extends Message {
    /**
     * Default values for fields left null, with 0 for requestId; nothing in this class reads them.
     */
    public static final String DEFAULT_ROOMID = "";
    public static final String DEFAULT_SDKVERSION = "";
    public static final String DEFAULT_TOKEN = "";
    public static final int TAG_CREATERINFO = 2;
    public static final int TAG_REQUESTID = 4;
    public static final int TAG_ROOMID = 1;
    public static final int TAG_SDKVERSION = 5;
    public static final int TAG_TOKEN = 3;
    public static final Long DEFAULT_REQUESTID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String roomId;

    @ProtoField(tag = 2)
    public UserInfoPB createrInfo;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String token;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public Long requestId;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String sdkVersion;

    public AckJoinCallReqPB() {
    }

    /**
     * Shallow copy: createrInfo ends up as the same UserInfoPB object in both messages. A null
     * source leaves every field null.
     */
    public AckJoinCallReqPB(final AckJoinCallReqPB other) {
        super();
        if (other == null) {
            return;
        }
        this.roomId = other.roomId;
        this.createrInfo = other.createrInfo;
        this.token = other.token;
        this.requestId = other.requestId;
        this.sdkVersion = other.sdkVersion;
    }

    public boolean equals(final Object other2) {
        if (other2 == this) {
            return true;
        }
        if (!(other2 instanceof AckJoinCallReqPB)) {
            return false;
        }
        final AckJoinCallReqPB other = (AckJoinCallReqPB) other2;
        return this.equals(this.roomId, other.roomId)
                && this.equals(this.createrInfo, other.createrInfo) && this.equals(this.token, other.token)
                && this.equals(this.requestId, other.requestId) && this.equals(this.sdkVersion, other.sdkVersion);
    }

    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a
        // message whose fields fold to 0 is recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // with only roomId set to "a" (hash 97) the result is 97 * 37^4 = 181793617.
            i = (this.roomId != null ? this.roomId.hashCode() : 0);
            i = i * 37 + (this.createrInfo != null ? this.createrInfo.hashCode() : 0);
            i = i * 37 + (this.token != null ? this.token.hashCode() : 0);
            i = i * 37 + (this.requestId != null ? this.requestId.hashCode() : 0);
            i = i * 37 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Sets the field whose tag matches. A value of the wrong type throws ClassCastException, an
     * unknown tag changes nothing, and the message itself is returned so calls can be chained.
     */
    public AckJoinCallReqPB fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.roomId = (String) object;
                break;
            case 2:
                this.createrInfo = (UserInfoPB) object;
                break;
            case 3:
                this.token = (String) object;
                break;
            case 4:
                this.requestId = (Long) object;
                break;
            case 5:
                this.sdkVersion = (String) object;
                break;
        }
        return this;
    }
}
