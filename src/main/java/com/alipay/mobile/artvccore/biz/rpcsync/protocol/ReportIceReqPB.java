/*
 * Carries an ICE report as a Wire protobuf message: the iceMsg text together with roomId, uid,
 * token, requestId, sdkVersion, bizName, subBiz, peer and sessionId, bound to tags 1 to 10. Values
 * reach the fields either by direct assignment or through fillTagValue, which maps a tag number to
 * its field. equals compares all ten fields, and hashCode combines them in tag order and then
 * caches the result in the hashCode field inherited from Message, so all fields should be set
 * before the message is first hashed.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportIceReqPB extends Message {

    /**
     * Zero values for each field type; the fields below are not initialised from them and start as
     * null.
     */
    public static final String DEFAULT_ROOMID = "";
    public static final String DEFAULT_UID = "";
    public static final String DEFAULT_ICEMSG = "";
    public static final String DEFAULT_TOKEN = "";

    public static final Long DEFAULT_REQUESTID = 0L;
    public static final String DEFAULT_SDKVERSION = "";
    public static final String DEFAULT_BIZNAME = "";
    public static final String DEFAULT_SUBBIZ = "";
    public static final String DEFAULT_PEER = "";

    public static final String DEFAULT_SESSIONID = "";

    /**
     protobuf的tag，表示字段对应的tag
     */
    public static final int TAG_ROOMID = 1;
    public static final int TAG_UID = 2;
    public static final int TAG_ICEMSG = 3;
    public static final int TAG_TOKEN = 4;

    public static final int TAG_REQUESTID = 5;
    public static final int TAG_SDKVERSION = 6;
    public static final int TAG_BIZNAME = 7;
    public static final int TAG_SUBBIZ = 8;
    public static final int TAG_PEER = 9;

    public static final int TAG_SESSIONID = 10;

    /**
     * 房间ID
     */
    @ProtoField(tag = TAG_ROOMID, type = Message.Datatype.STRING)
    public String roomId;

    /**
     * 登录用户id
     */
    @ProtoField(tag = TAG_UID, type = Message.Datatype.STRING)
    public String uid;

    /**
     * ice信息
     */
    @ProtoField(tag = TAG_ICEMSG, type = Message.Datatype.STRING)
    public String iceMsg;

    /**
     * token
     */
    @ProtoField(tag = TAG_TOKEN, type = Message.Datatype.STRING)
    public String token;

    /**
     * 请求标识
     */
    @ProtoField(tag = TAG_REQUESTID, type = Message.Datatype.INT64)
    public Long requestId;

    /**
     * sdkVersion
     */
    @ProtoField(tag = TAG_SDKVERSION, type = Message.Datatype.STRING)
    public String sdkVersion;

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
     * 对端id
     */
    @ProtoField(tag = TAG_PEER, type = Message.Datatype.STRING)
    public String peer;

    /**
     * 会话ID
     */
    @ProtoField(tag = TAG_SESSIONID, type = Message.Datatype.STRING)
    public String sessionId;

    /**
     * Leaves all ten fields null until they are assigned or filled by tag.
     */
    public ReportIceReqPB() {
    }

    /**
     * 根据已有对象创建新对象
     *
     * @param copyFrom 已有对象
     */
    public ReportIceReqPB(ReportIceReqPB copyFrom) {
        // A null source yields an empty message. Only references are copied; every field holds a
        // String or a Long, both immutable, so the new message shares no mutable state with the
        // old.
        super();
        if (copyFrom != null) {
            this.roomId = copyFrom.roomId;
            this.uid = copyFrom.uid;
            this.iceMsg = copyFrom.iceMsg;
            this.token = copyFrom.token;
            this.requestId = copyFrom.requestId;
            this.sdkVersion = copyFrom.sdkVersion;
            this.bizName = copyFrom.bizName;
            this.subBiz = copyFrom.subBiz;
            this.peer = copyFrom.peer;
            this.sessionId = copyFrom.sessionId;
        }
    }

    @Override public boolean equals(final Object object) {
        // Identity returns true at once; a null or differently typed argument fails the instanceof
        // test and returns false.
        if (object != this) {
            if (!(object instanceof ReportIceReqPB)) {
                return false;
            }
            final ReportIceReqPB other = (ReportIceReqPB) object;
            // All ten fields must match under Message's equals helper, which treats two nulls as
            // equal, so a message with an unset peer equals only another with peer unset.
            if (equals(this.roomId, other.roomId) && equals(this.uid, other.uid) && equals(this.iceMsg, other.iceMsg)
                    && equals(this.token, other.token) && equals(this.requestId, other.requestId)
                    && equals(this.sdkVersion, other.sdkVersion) && equals(this.bizName, other.bizName)
                    && equals(this.subBiz, other.subBiz) && equals(this.peer, other.peer) && equals(this.sessionId, other.sessionId)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Assigns the value to the field matching the tag and returns this for chaining. An unknown
     * tag changes nothing, a null value clears the field, and a mismatched type, such as a String
     * for TAG_REQUESTID, throws ClassCastException.
     */
    public ReportIceReqPB fillTagValue(int tag, Object object) {
        switch (tag) {
        case TAG_ROOMID:
            this.roomId = (String) object;
            break;
        case TAG_UID:
            this.uid = (String) object;
            break;
        case TAG_ICEMSG:
            this.iceMsg = (String) object;
            break;
        case TAG_TOKEN:
            this.token = (String) object;
            break;
        case TAG_REQUESTID:
            this.requestId = (Long) object;
            break;
        case TAG_SDKVERSION:
            this.sdkVersion = (String) object;
            break;
        case TAG_BIZNAME:
            this.bizName = (String) object;
            break;
        case TAG_SUBBIZ:
            this.subBiz = (String) object;
            break;
        case TAG_PEER:
            this.peer = (String) object;
            break;
        case TAG_SESSIONID:
            this.sessionId = (String) object;
            break;
        }
        return this;
    }

    @Override public int hashCode() {
        // A stored 0 means not yet computed; a message whose fields are all null therefore yields
        // 0 and recomputes it on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Multiplies by 37 and adds the next field's hash, with 0 for null, wrapping on int
            // overflow. With only requestId = 5L set, the four earlier fields add 0, requestId
            // gives 5, and the five later null fields each multiply by 37: 5 * 37^5 = 346719785.
            result = this.roomId != null ? this.roomId.hashCode() : 0;
            result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
            result = result * 37 + (this.iceMsg != null ? this.iceMsg.hashCode() : 0);
            result = result * 37 + (this.token != null ? this.token.hashCode() : 0);
            result = result * 37 + (this.requestId != null ? this.requestId.hashCode() : 0);
            result = result * 37 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
            result = result * 37 + (this.bizName != null ? this.bizName.hashCode() : 0);
            result = result * 37 + (this.subBiz != null ? this.subBiz.hashCode() : 0);
            result = result * 37 + (this.peer != null ? this.peer.hashCode() : 0);
            result = result * 37 + (this.sessionId != null ? this.sessionId.hashCode() : 0);

            // Cached for later calls; fields changed after this point do not change the returned
            // value.
            this.hashCode = result;
        }
        return result;
    }
}
