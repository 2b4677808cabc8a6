/*
 * Holds a five-field Wire protobuf message that mixes two strings, a nested UserInfoPB, an int
 * status and a boolean flag, tagged 1 to 5 in declaration order. Values arrive through
 * fillTagValue or the copy constructor. equals and a cached hashCode then compare and hash the
 * fields in that same tag order.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CallAckReqPB extends Message {

    /**
     * Defaults for null fields are status 0, needTurnServer false and empty strings; nothing in
     * this class reads them.
     */
    public static final Integer DEFAULT_CALLEESTATUS = Integer.valueOf(0);
    public static final Boolean DEFAULT_NEEDTURNSERVER = Boolean.valueOf(false);

    public static final String DEFAULT_ROOMID = "";
    public static final String DEFAULT_SDKVERSION = "";

    public static final int TAG_CALLEEINFO = 2;
    public static final int TAG_CALLEESTATUS = 3;
    public static final int TAG_NEEDTURNSERVER = 4;
    public static final int TAG_ROOMID = 1;
    public static final int TAG_SDKVERSION = 5;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String roomId;

    @ProtoField(tag = 2)
    public UserInfoPB calleeInfo;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer calleeStatus;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public Boolean needTurnServer;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String sdkVersion;

    public CallAckReqPB() {}

    /**
     * Shallow copy: calleeInfo is shared with the source. A null source leaves all fields null.
     */
    public CallAckReqPB(final CallAckReqPB other) {
        super();
        if (other == null) {
            return;
        }
        this.roomId = other.roomId;
        this.calleeInfo = other.calleeInfo;
        this.calleeStatus = other.calleeStatus;
        this.needTurnServer = other.needTurnServer;
        this.sdkVersion = other.sdkVersion;
    }

    public boolean equals(final Object other2) {
        if (other2 == this) {
            return true;
        }
        if (!(other2 instanceof CallAckReqPB)) {
            return false;
        }
        final CallAckReqPB other = (CallAckReqPB) other2;
        return this.equals(this.roomId, other.roomId)
                && this.equals(this.calleeInfo, other.calleeInfo) && this.equals(this.calleeStatus, other.calleeStatus)
                && this.equals(this.needTurnServer, other.needTurnServer) && this.equals(this.sdkVersion, other.sdkVersion);
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field and recomputed only while that field
        // is 0. A field changed after the first call is not reflected, because nothing here resets
        // the cache.
        int i = this.hashCode;
        if (i == 0) {
            i = (this.roomId != null ? this.roomId.hashCode() : 0);
            i = i * 37 + (this.calleeInfo != null ? this.calleeInfo.hashCode() : 0);
            i = i * 37 + (this.calleeStatus != null ? this.calleeStatus.hashCode() : 0);
            // A Boolean hashes to 1231 for true and 1237 for false. With only needTurnServer set
            // to true the result is 1231 * 37 = 45547, since sdkVersion adds one more multiply.
            i = i * 37 + (this.needTurnServer != null ? this.needTurnServer.hashCode() : 0);
            i = i * 37 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Casts the value to the type of the tagged field, so a mismatched type throws
     * ClassCastException. Unknown tags are ignored, and the message is returned.
     */
    public CallAckReqPB fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.roomId = (String) object;
                break;
            case 2:
                this.calleeInfo = (UserInfoPB) object;
                break;
            case 3:
                this.calleeStatus = (Integer) object;
                break;
            case 4:
                this.needTurnServer = (Boolean) object;
                break;
            case 5:
                this.sdkVersion = (String) object;
                break;
        }
        return this;
    }
}
