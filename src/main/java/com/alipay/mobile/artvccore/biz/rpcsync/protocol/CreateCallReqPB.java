/*
 * Holds an eight-field Wire protobuf message that carries creator info, two business names, two
 * int codes, a MapStringString of extra entries, a request id and an SDK version. Fields are set
 * one tag at a time through fillTagValue or copied wholesale, and equals and a cached hashCode
 * treat the message as a value. requestId sits at tag 7 here but at tag 4 in AckJoinCallReqPB, so
 * each message class has its own tag numbers.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateCallReqPB extends Message {

    /**
     * Defaults are 0 for callType, callMode and requestId and empty for the strings. createrInfo
     * and extInfos have none, and nothing in this class reads any of them.
     */
    public static final Integer DEFAULT_CALLTYPE = 0;
    public static final Integer DEFAULT_CALLMODE = 0;
    public static final Long DEFAULT_REQUESTID = 0l;


    public static final String DEFAULT_BIZNAME = "";
    public static final String DEFAULT_SUBBIZ = "";
    public static final String DEFAULT_SDKVERSION = "";

    public static final int TAG_BIZNAME = 2;
    public static final int TAG_CALLMODE = 4;
    public static final int TAG_CALLTYPE = 3;
    public static final int TAG_CREATERINFO = 1;
    public static final int TAG_EXTINFOS = 5;
    public static final int TAG_REQUESTID = 7;
    public static final int TAG_SDKVERSION = 8;
    public static final int TAG_SUBBIZ = 6;


    @ProtoField(tag = 1)
    public UserInfoPB createrInfo;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String bizName;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer callType;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer callMode;
    /**
     * hashCode folds this field in through MapStringString's own hashCode.
     */
    @ProtoField(tag = 5)
    public MapStringString extInfos;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String subBiz;

    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public Long requestId;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String sdkVersion;

    public CreateCallReqPB() {
    }

    /**
     * The copy shares createrInfo and extInfos with the source instead of duplicating them, so
     * changes made inside those nested objects show through both messages. A null source leaves
     * all fields null.
     */
    public CreateCallReqPB(final CreateCallReqPB other) {
        super();
        if (other == null) {
            return;
        }
        this.createrInfo = other.createrInfo;
        this.bizName = other.bizName;
        this.callType = other.callType;
        this.callMode = other.callMode;
        this.extInfos = other.extInfos;
        this.subBiz = other.subBiz;
        this.requestId = other.requestId;
        this.sdkVersion = other.sdkVersion;
    }

    public boolean equals(final Object other2) {
        if (other2 == this) {
            return true;
        }
        if (!(other2 instanceof CreateCallReqPB)) {
            return false;
        }
        final CreateCallReqPB other = (CreateCallReqPB) other2;
        // All eight fields must match, compared in tag order, and the first difference stops the
        // comparison.
        return this.equals(this.createrInfo, other.createrInfo)
                && this.equals(this.bizName, other.bizName) && this.equals(this.callType, other.callType)
                && this.equals(this.callMode, other.callMode)
                && this.equals(this.extInfos, other.extInfos) && this.equals(this.subBiz, other.subBiz)
                && this.equals(this.requestId, other.requestId) && this.equals(this.sdkVersion, other.sdkVersion);
    }

    public int hashCode() {
        // Uses the same cached fold as the other messages: with only callMode set to 2, the steps
        // give 2, then 74, 2738, 101306 and 3748322 after extInfos, subBiz, requestId and
        // sdkVersion. The stored hash is kept after later field changes, so every field should be
        // filled first.
        int i = this.hashCode;
        if (i == 0) {
            i = (this.createrInfo != null ? this.createrInfo.hashCode() : 0);
            i = i * 37 + (this.bizName != null ? this.bizName.hashCode() : 0);
            i = i * 37 + (this.callType != null ? this.callType.hashCode() : 0);
            i = i * 37 + (this.callMode != null ? this.callMode.hashCode() : 0);
            i = i * 37 + (this.extInfos != null ? this.extInfos.hashCode() : 0);
            i = i * 37 + (this.subBiz != null ? this.subBiz.hashCode() : 0);
            i = i * 37 + (this.requestId != null ? this.requestId.hashCode() : 0);
            i = i * 37 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Tag 5 expects a MapStringString and tag 7 a Long. Any other value type throws
     * ClassCastException, and tags outside 1 to 8 change nothing.
     */
    public CreateCallReqPB fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.createrInfo = (UserInfoPB) object;
                break;
            case 2:
                this.bizName = (String) object;
                break;
            case 3:
                this.callType = (Integer) object;
                break;
            case 4:
                this.callMode = (Integer) object;
                break;
            case 5:
                this.extInfos = (MapStringString) object;
                break;
            case 6:
                this.subBiz = (String) object;
                break;
            case 7:
                this.requestId = (Long) object;
                break;
            case 8:
                this.sdkVersion = (String) object;
                break;
        }
        return this;
    }
}
