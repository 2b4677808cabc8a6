/*
 * Holds an eight-field Wire protobuf message that pairs a numeric request id with a token, user
 * and room identifiers, two business names, a client type and an SDK version. It is filled field
 * by field through fillTagValue or copied with the copy constructor. equals and a hashCode cached
 * in the inherited field compare it by value, so fields should be settled before the first
 * hashCode call. Tag numbers run 1 to 8 in declaration order, and equals and hashCode walk the
 * fields in that same order.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ConnHeartbeatReqPB extends Message {

    /**
     * Defaults for null fields are 0 for requestId and clientType and empty for the six strings;
     * nothing in this class reads them.
     */
    public static final Long DEFAULT_REQUESTID = 0l;
    public static final Integer DEFAULT_CLIENTTYPE = 0;

    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_UID = "";
    public static final String DEFAULT_ROOMID = "";
    public static final String DEFAULT_BIZNAME = "";
    public static final String DEFAULT_SUBBIZ = "";
    public static final String DEFAULT_SDKVERSION = "";

    /**
     * These repeat the ProtoField tags below, so the two must be kept in step when a field is
     * added or renumbered.
     */
    public static final int TAG_BIZNAME = 5;
    public static final int TAG_CLIENTTYPE = 7;
    public static final int TAG_REQUESTID = 1;
    public static final int TAG_ROOMID = 4;
    public static final int TAG_SDKVERSION = 8;
    public static final int TAG_SUBBIZ = 6;
    public static final int TAG_TOKEN = 2;
    public static final int TAG_UID = 3;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public Long requestId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String token;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String uid;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String roomId;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String bizName;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String subBiz;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public Integer clientType;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String sdkVersion;

    public ConnHeartbeatReqPB() {
    }

    /**
     * Copies each field reference from the source. A null source leaves every field null.
     */
    public ConnHeartbeatReqPB(final ConnHeartbeatReqPB other) {
        super();
        if (other == null) {
            return;
        }
        this.requestId = other.requestId;
        this.token = other.token;
        this.uid = other.uid;
        this.roomId = other.roomId;
        this.bizName = other.bizName;
        this.subBiz = other.subBiz;

        this.clientType = other.clientType;
        this.sdkVersion = other.sdkVersion;
    }

    public boolean equals(final Object other2) {
        if (other2 == this) {
            return true;
        }
        if (!(other2 instanceof ConnHeartbeatReqPB)) {
            return false;
        }
        final ConnHeartbeatReqPB other = (ConnHeartbeatReqPB) other2;
        // Equal only when the other object is also a ConnHeartbeatReqPB and all eight fields
        // match, checked in tag order.
        return this.equals(this.requestId, other.requestId)
                && this.equals(this.token, other.token) && this.equals(this.uid, other.uid)
                && this.equals(this.roomId, other.roomId) && this.equals(this.bizName, other.bizName)
                && this.equals(this.subBiz, other.subBiz) && this.equals(this.clientType, other.clientType)
                && this.equals(this.sdkVersion, other.sdkVersion);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // requestId's hash is multiplied by 37 seven times, so its contribution silently wraps
            // around on int overflow. With only clientType set to 1 the result is 37, from the
            // single multiply for sdkVersion. A Long hashes as its low and high 32 bits XORed, so
            // requestId 0x100000001 adds 0.
            i = (this.requestId != null ? this.requestId.hashCode() : 0);
            i = i * 37 + (this.token != null ? this.token.hashCode() : 0);
            i = i * 37 + (this.uid != null ? this.uid.hashCode() : 0);
            i = i * 37 + (this.roomId != null ? this.roomId.hashCode() : 0);
            i = i * 37 + (this.bizName != null ? this.bizName.hashCode() : 0);
            i = i * 37 + (this.subBiz != null ? this.subBiz.hashCode() : 0);
            i = i * 37 + (this.clientType != null ? this.clientType.hashCode() : 0);
            i = i * 37 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Casts the value to the type of the tagged field and throws ClassCastException on a mismatch.
     * Tags outside 1 to 8 are ignored, and the message is returned for chaining.
     */
    public ConnHeartbeatReqPB fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.requestId = (Long) object;
                break;
            case 2:
                this.token = (String) object;
                break;
            case 3:
                this.uid = (String) object;
                break;
            case 4:
                this.roomId = (String) object;
                break;
            case 5:
                this.bizName = (String) object;
                break;
            case 6:
                this.subBiz = (String) object;
                break;
            case 7:
                this.clientType = (Integer) object;
                break;
            case 8:
                this.sdkVersion = (String) object;
                break;
        }
        return this;
    }
}
