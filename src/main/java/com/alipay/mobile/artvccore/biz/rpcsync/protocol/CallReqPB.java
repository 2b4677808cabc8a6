/*
 * Holds a six-field Wire protobuf message with two nested UserInfoPB values, a business name, two
 * int codes and an SDK version string, tagged 1 to 6 in declaration order. A message is built
 * empty and filled by fillTagValue, or copied from another. equals and hashCode then treat it as a
 * value, and the hash is cached after its first computation.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CallReqPB extends Message {

    /**
     * Defaults are 0 for the two int codes and empty for the strings; nothing here reads them.
     */
    public static final Integer DEFAULT_CALLTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_CALLMODE = Integer.valueOf(0);

    public static final String DEFAULT_BIZNAME = "";
    public static final String DEFAULT_SDKVERSION = "";

    public static final int TAG_BIZNAME = 3;
    public static final int TAG_CALLEEINFO = 2;
    public static final int TAG_CALLERINFO = 1;
    public static final int TAG_CALLMODE = 5;
    public static final int TAG_CALLTYPE = 4;
    public static final int TAG_SDKVERSION = 6;

    @ProtoField(tag = 1)
    public UserInfoPB callerInfo;

    @ProtoField(tag = 2)
    public UserInfoPB calleeInfo;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String bizName;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer callType;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer callMode;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String sdkVersion;

    public CallReqPB() {
    }

    /**
     * Copies references, so callerInfo and calleeInfo are the same UserInfoPB objects as in the
     * source. A null source gives an all-null message.
     */
    public CallReqPB(final CallReqPB other) {
        super();
        if (other == null) {
            return;
        }
        this.callerInfo = other.callerInfo;
        this.calleeInfo = other.calleeInfo;
        this.bizName = other.bizName;
        this.callType = other.callType;
        this.callMode = other.callMode;
        this.sdkVersion = other.sdkVersion;
    }

    public boolean equals(final Object other2) {
        if (other2 == this) {
            return true;
        }
        if (!(other2 instanceof CallReqPB)) {
            return false;
        }
        final CallReqPB other = (CallReqPB) other2;
        // Compares the six fields in tag order and stops at the first difference. An object of any
        // other class is never equal, even a different message type with the same field values.
        return this.equals(this.callerInfo, other.callerInfo)
                && this.equals(this.calleeInfo, other.calleeInfo) && this.equals(this.bizName, other.bizName)
                && this.equals(this.callType, other.callType) && this.equals(this.callMode, other.callMode)
                && this.equals(this.sdkVersion, other.sdkVersion);
    }

    public int hashCode() {
        // Folds the fields in tag order as i * 37 + fieldHash, with null as 0. With only callType
        // set to 1, the steps give 1, then 37 after callMode, then 1369 after sdkVersion. The
        // result is cached, and a total of 0 is recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            i = (this.callerInfo != null ? this.callerInfo.hashCode() : 0);
            i = i * 37 + (this.calleeInfo != null ? this.calleeInfo.hashCode() : 0);
            i = i * 37 + (this.bizName != null ? this.bizName.hashCode() : 0);
            i = i * 37 + (this.callType != null ? this.callType.hashCode() : 0);
            i = i * 37 + (this.callMode != null ? this.callMode.hashCode() : 0);
            i = i * 37 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Tag 4 sets callType and tag 5 sets callMode, both as Integer. A wrong value type throws
     * ClassCastException, and any other tag leaves the message as it was.
     */
    public CallReqPB fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.callerInfo = (UserInfoPB) object;
                break;
            case 2:
                this.calleeInfo = (UserInfoPB) object;
                break;
            case 3:
                this.bizName = (String) object;
                break;
            case 4:
                this.callType = (Integer) object;
                break;
            case 5:
                this.callMode = (Integer) object;
                break;
            case 6:
                this.sdkVersion = (String) object;
                break;
        }
        return this;
    }
}
