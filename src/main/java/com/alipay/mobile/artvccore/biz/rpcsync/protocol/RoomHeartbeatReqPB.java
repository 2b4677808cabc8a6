/*
 * Carries a room heartbeat request as a Wire protobuf message: requestId, token, uid, roomId,
 * bizName, subBiz, sdkVersion and an integer clientType, bound to tags 1 to 8. Fields are filled
 * by direct assignment or through fillTagValue, which maps each tag number to its field. equals
 * and hashCode both cover all eight fields, and hashCode stores its result in the hashCode field
 * inherited from Message, so all fields should be set before the message is first hashed.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RoomHeartbeatReqPB extends Message {

    /**
     * Zero values for each field type; the fields below are not initialised from them and start as
     * null.
     */
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_UID = "";
    public static final String DEFAULT_ROOMID = "";

    public static final Long DEFAULT_REQUESTID = 0L;
    public static final String DEFAULT_BIZNAME = "";
    public static final String DEFAULT_SUBBIZ = "";
    public static final String DEFAULT_SDKVERSION = "";

    public static final Integer DEFAULT_CLIENTTYPE = 0;
    /**
     protobuf的tag，表示字段对应的tag
     */
    public static final int TAG_REQUESTID = 1;
    public static final int TAG_TOKEN = 2;
    public static final int TAG_UID = 3;
    public static final int TAG_ROOMID = 4;

    public static final int TAG_BIZNAME = 5;
    public static final int TAG_SUBBIZ = 6;
    public static final int TAG_SDKVERSION = 7;
    public static final int TAG_CLIENTTYPE = 8;

    /**
     * 请求标识
     */
    @ProtoField(tag = TAG_REQUESTID, type = Message.Datatype.INT64)
    public Long requestId;

    /**
     * token
     */
    @ProtoField(tag = TAG_TOKEN, type = Message.Datatype.STRING)
    public String token;

    /**
     * 用户ID
     *
     */
    @ProtoField(tag = TAG_UID, type = Message.Datatype.STRING)
    public String uid;

    /**
     * 房间ID
     */
    @ProtoField(tag = TAG_ROOMID, type = Message.Datatype.STRING)
    public String roomId;

    /**
     * bizName
     */
    @ProtoField(tag = TAG_BIZNAME, type = Message.Datatype.STRING)
    public String bizName;

    /**
     * subBiz
     */
    @ProtoField(tag = TAG_SUBBIZ, type = Message.Datatype.STRING)
    public String subBiz;

    /**
     * 版本号
     */
    @ProtoField(tag = TAG_SDKVERSION, type = Message.Datatype.STRING)
    public String sdkVersion;

    /**
     * 客户端类型
     */
    @ProtoField(tag = TAG_CLIENTTYPE, type = Message.Datatype.INT32)
    public Integer clientType;

    /**
     * Leaves every field null until it is assigned or filled by tag.
     */
    public RoomHeartbeatReqPB() {
    }

    /**
     * 根据已有对象创建新对象
     *
     * @param copyFrom 已有对象
     */
    public RoomHeartbeatReqPB(RoomHeartbeatReqPB copyFrom) {
        // A null source yields an empty message. Only references are copied; the String, Long and
        // Integer fields are immutable, so the copy shares no mutable state with its source.
        super();
        if (copyFrom != null) {
            this.requestId = copyFrom.requestId;
            this.token = copyFrom.token;
            this.uid = copyFrom.uid;
            this.roomId = copyFrom.roomId;
            this.bizName = copyFrom.bizName;
            this.subBiz = copyFrom.subBiz;
            this.sdkVersion = copyFrom.sdkVersion;
            this.clientType = copyFrom.clientType;
        }
    }

    @Override public boolean equals(final Object object) {
        // Identity returns true at once; a null or differently typed argument fails the instanceof
        // test and returns false.
        if (object != this) {
            if (!(object instanceof RoomHeartbeatReqPB)) {
                return false;
            }
            final RoomHeartbeatReqPB other = (RoomHeartbeatReqPB) object;
            // All eight fields must match under Message's equals helper, which treats two nulls as
            // equal and null against a value as unequal.
            if (equals(this.requestId, other.requestId) && equals(this.token, other.token) && equals(this.uid, other.uid)
                    && equals(this.roomId, other.roomId) && equals(this.bizName, other.bizName) && equals(this.subBiz, other.subBiz)
                    && equals(this.sdkVersion, other.sdkVersion) && equals(this.clientType, other.clientType)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Stores the value in the field matching the tag and returns this for chaining. An unknown tag
     * changes nothing, a null value clears the field, and a wrong type, such as a Long for
     * TAG_CLIENTTYPE, throws ClassCastException.
     */
    public RoomHeartbeatReqPB fillTagValue(int tag, Object object) {
        switch (tag) {
        case TAG_REQUESTID:
            this.requestId = (Long) object;
            break;
        case TAG_TOKEN:
            this.token = (String) object;
            break;
        case TAG_UID:
            this.uid = (String) object;
            break;
        case TAG_ROOMID:
            this.roomId = (String) object;
            break;
        case TAG_BIZNAME:
            this.bizName = (String) object;
            break;
        case TAG_SUBBIZ:
            this.subBiz = (String) object;
            break;
        case TAG_SDKVERSION:
            this.sdkVersion = (String) object;
            break;
        case TAG_CLIENTTYPE:
            this.clientType = (Integer) object;
            break;
        }
        return this;
    }

    @Override public int hashCode() {
        // A stored 0 means not yet computed, so a message whose fields are all null recomputes 0
        // on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Multiplies by 37 and adds each field's hash in tag order, with 0 for null, wrapping
            // on int overflow. With only clientType = 2 set, the seven earlier fields leave 0 and
            // the last step gives 0 * 37 + 2 = 2.
            result = this.requestId != null ? this.requestId.hashCode() : 0;
            result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
            result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
            result = result * 37 + (this.roomId != null ? this.roomId.hashCode() : 0);
            result = result * 37 + (this.bizName != null ? this.bizName.hashCode() : 0);
            result = result * 37 + (this.subBiz != null ? this.subBiz.hashCode() : 0);
            result = result * 37 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
            result = result * 37 + (this.clientType != null ? this.clientType.hashCode() : 0);
            // Cached for later calls; fields changed after this point are not reflected in the
            // returned hash.
            this.hashCode = result;
        }
        return result;
    }
}
