/*
 * Carries one call-log record as a Wire protobuf message: roomId and uid, whether the user was the
 * caller, a start timestamp, whether the two sides connected and when, a duration, an endType and
 * errMsg, free-form extInfos, a token and sdkVersion, bound to tags 1 to 12. Fields are filled by
 * assignment or by tag through fillTagValue. equals and hashCode both cover all twelve fields, and
 * the hash is cached in the hashCode field inherited from Message after its first computation, so
 * a record should be complete before it is hashed.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RoomCallLogReqPB extends Message {

    /**
     * Zero values for each field type. The instance fields are not initialised from them, so
     * isCaller and isSuccConnected start as null rather than false, and null and false are
     * distinct values under equals and hashCode.
     */
    public static final String DEFAULT_ROOMID = "";
    public static final String DEFAULT_UID = "";
    public static final Boolean DEFAULT_ISCALLER = false;
    public static final Long DEFAULT_STARTTS = 0L;
    public static final Boolean DEFAULT_ISSUCCCONNECTED = false;
    public static final Long DEFAULT_CONNECTEDTS = 0L;
    public static final Long DEFAULT_DURATION = 0L;
    public static final String DEFAULT_ENDTYPE = "";
    public static final String DEFAULT_ERRMSG = "";
    public static final String DEFAULT_EXTINFOS = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_SDKVERSION = "";

    /**
     protobuf的tag，表示字段对应的tag
     */
    public static final int TAG_ROOMID = 1;
    public static final int TAG_UID = 2;
    public static final int TAG_ISCALLER = 3;
    public static final int TAG_STARTTS = 4;
    public static final int TAG_ISSUCCCONNECTED = 5;
    public static final int TAG_CONNECTEDTS = 6;
    public static final int TAG_DURATION = 7;
    public static final int TAG_ENDTYPE = 8;
    public static final int TAG_ERRMSG = 9;
    public static final int TAG_EXTINFOS = 10;
    public static final int TAG_TOKEN = 11;
    public static final int TAG_SDKVERSION = 12;

    /**
     * 房间id
     */
    @ProtoField(tag = TAG_ROOMID, type = Message.Datatype.STRING)
    public String roomId;

    /**
     * 用户id
     */
    @ProtoField(tag = TAG_UID, type = Message.Datatype.STRING)
    public String uid;

    /**
     * 是否主动发起meet
     */
    @ProtoField(tag = TAG_ISCALLER, type = Message.Datatype.BOOL)
    public Boolean isCaller;

    /**
     * meet开始时间
     */
    @ProtoField(tag = TAG_STARTTS, type = Message.Datatype.INT64)
    public Long startTs;

    /**
     * 双方是否成功建立连接
     */
    @ProtoField(tag = TAG_ISSUCCCONNECTED, type = Message.Datatype.BOOL)
    public Boolean isSuccConnected;

    /**
     * 连接建立时间
     */
    @ProtoField(tag = TAG_CONNECTEDTS, type = Message.Datatype.INT64)
    public Long connectedTs;

    /**
     * 通话时长
     */
    @ProtoField(tag = TAG_DURATION, type = Message.Datatype.INT64)
    public Long duration;

    /**
     * 通话结束方式
     */
    @ProtoField(tag = TAG_ENDTYPE, type = Message.Datatype.STRING)
    public String endType;

    /**
     * 错误信息
     */
    @ProtoField(tag = TAG_ERRMSG, type = Message.Datatype.STRING)
    public String errMsg;

    /**
     * 其他扩展信息
     */
    @ProtoField(tag = TAG_EXTINFOS, type = Message.Datatype.STRING)
    public String extInfos;

    /**
     * token
     */
    @ProtoField(tag = TAG_TOKEN, type = Message.Datatype.STRING)
    public String token;

    /**
     * sdkVersion
     */
    @ProtoField(tag = TAG_SDKVERSION, type = Message.Datatype.STRING)
    public String sdkVersion;

    /**
     * Leaves all twelve fields null until assigned or filled by tag.
     */
    public RoomCallLogReqPB() {
    }

    /**
     * 根据已有对象创建新对象
     *
     * @param copyFrom 已有对象
     */
    public RoomCallLogReqPB(RoomCallLogReqPB copyFrom) {
        // A null source yields an empty record. Only references are copied; every field is a
        // String, Boolean or Long, all immutable, so the copy shares no mutable state with its
        // source.
        super();
        if (copyFrom != null) {
            this.roomId = copyFrom.roomId;
            this.uid = copyFrom.uid;
            this.isCaller = copyFrom.isCaller;
            this.startTs = copyFrom.startTs;
            this.isSuccConnected = copyFrom.isSuccConnected;
            this.connectedTs = copyFrom.connectedTs;
            this.duration = copyFrom.duration;
            this.endType = copyFrom.endType;
            this.errMsg = copyFrom.errMsg;
            this.extInfos = copyFrom.extInfos;
            this.token = copyFrom.token;
            this.sdkVersion = copyFrom.sdkVersion;
        }
    }

    @Override public boolean equals(final Object object) {
        // Identity returns true at once; a null or differently typed argument fails the instanceof
        // test and returns false.
        if (object != this) {
            if (!(object instanceof RoomCallLogReqPB)) {
                return false;
            }
            final RoomCallLogReqPB other = (RoomCallLogReqPB) object;
            // All twelve fields must match under Message's equals helper, which accepts two nulls
            // as equal but not null against a value, so a record with isCaller null differs from
            // one with isCaller false.
            if (equals(this.roomId, other.roomId) && equals(this.uid, other.uid) && equals(this.isCaller, other.isCaller)
                    && equals(this.startTs, other.startTs) && equals(this.isSuccConnected, other.isSuccConnected)
                    && equals(this.connectedTs, other.connectedTs) && equals(this.duration, other.duration)
                    && equals(this.endType, other.endType) && equals(this.errMsg, other.errMsg)
                    && equals(this.extInfos, other.extInfos) && equals(this.token, other.token)
                    && equals(this.sdkVersion, other.sdkVersion)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Stores the value in the field matching the tag and returns this for chaining. An unknown tag
     * is ignored, a null value clears the field, and a value of the wrong type, such as an Integer
     * for TAG_DURATION where a Long is required, throws ClassCastException.
     */
    public RoomCallLogReqPB fillTagValue(int tag, Object object) {
        switch (tag) {
        case TAG_ROOMID:
            this.roomId = (String) object;
            break;
        case TAG_UID:
            this.uid = (String) object;
            break;
        case TAG_ISCALLER:
            this.isCaller = (Boolean) object;
            break;
        case TAG_STARTTS:
            this.startTs = (Long) object;
            break;
        case TAG_ISSUCCCONNECTED:
            this.isSuccConnected = (Boolean) object;
            break;
        case TAG_CONNECTEDTS:
            this.connectedTs = (Long) object;
            break;
        case TAG_DURATION:
            this.duration = (Long) object;
            break;
        case TAG_ENDTYPE:
            this.endType = (String) object;
            break;
        case TAG_ERRMSG:
            this.errMsg = (String) object;
            break;
        case TAG_EXTINFOS:
            this.extInfos = (String) object;
            break;
        case TAG_TOKEN:
            this.token = (String) object;
            break;
        case TAG_SDKVERSION:
            this.sdkVersion = (String) object;
            break;
        }
        return this;
    }

    @Override public int hashCode() {
        // A stored 0 means not yet computed, so a record whose fields are all null recomputes 0 on
        // every call.
        int result = this.hashCode;
        if (result == 0) {
            // Multiplies by 37 and adds each field's hash in tag order, with 0 for null, in int
            // arithmetic that wraps on overflow. A Boolean contributes 1231 for true and 1237 for
            // false. With only duration = 2L set, the six earlier fields add 0, duration gives 2,
            // and the five later null fields each multiply by 37: 2 * 37^5 = 138687914.
            result = this.roomId != null ? this.roomId.hashCode() : 0;
            result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
            result = result * 37 + (this.isCaller != null ? this.isCaller.hashCode() : 0);
            result = result * 37 + (this.startTs != null ? this.startTs.hashCode() : 0);
            result = result * 37 + (this.isSuccConnected != null ? this.isSuccConnected.hashCode() : 0);
            result = result * 37 + (this.connectedTs != null ? this.connectedTs.hashCode() : 0);
            result = result * 37 + (this.duration != null ? this.duration.hashCode() : 0);
            result = result * 37 + (this.endType != null ? this.endType.hashCode() : 0);
            result = result * 37 + (this.errMsg != null ? this.errMsg.hashCode() : 0);
            result = result * 37 + (this.extInfos != null ? this.extInfos.hashCode() : 0);
            result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
            result = result * 37 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
            // Cached for later calls; fields set after this point are not reflected in the hash.
            this.hashCode = result;
        }
        return result;
    }
}
