/*
 * Holds a small reply message for Wire protobuf encoding: roomId, uid, an integer replyType and
 * sdkVersion, tied to tags 1 to 4. fillTagValue fills fields by those tags, equals and hashCode
 * both cover all four fields, and the hash is cached in the inherited hashCode field after it is
 * first computed.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReplyReqPB extends Message {

    public static final String DEFAULT_ROOMID = "";
    public static final String DEFAULT_UID = "";
    public static final String DEFAULT_SDKVERSION = "";

    /**
     * Fields start null rather than at these defaults, so a message built with the no-argument
     * constructor has replyType null, not 0.
     */
    public static final Integer DEFAULT_REPLYTYPE = 0;

    /**
     protobuf的tag，表示字段对应的tag
     */
    public static final int TAG_ROOMID = 1;
    public static final int TAG_UID = 2;
    public static final int TAG_REPLYTYPE = 3;
    public static final int TAG_SDKVERSION = 4;

    /**
     * roomId
     */
    @ProtoField(tag = TAG_ROOMID, type = Message.Datatype.STRING)
    public String roomId;

    /**
     * 响应用户uid
     */
    @ProtoField(tag = TAG_UID, type = Message.Datatype.STRING)
    public String uid;

    /**
     * 响应类型
     */
    @ProtoField(tag = TAG_REPLYTYPE, type = Message.Datatype.INT32)
    public Integer replyType;

    @ProtoField(tag = TAG_SDKVERSION, type = Message.Datatype.STRING)
    public String sdkVersion;

    public ReplyReqPB() {
    }

    /**
     * 根据已有对象创建新对象
     *
     * @param copyFrom 已有对象
     */
    public ReplyReqPB(ReplyReqPB copyFrom) {
        // A null source leaves all four fields null instead of throwing.
        super();
        if (copyFrom != null) {
            this.roomId = copyFrom.roomId;
            this.uid = copyFrom.uid;
            this.replyType = copyFrom.replyType;
            this.sdkVersion = copyFrom.sdkVersion;
        }
    }

    @Override public boolean equals(final Object object) {
        if (object != this) {
            if (!(object instanceof ReplyReqPB)) {
                return false;
            }
            final ReplyReqPB other = (ReplyReqPB) object;
            // Compared with Message's equals helper, under which a null field equals only another
            // null field.
            if (equals(this.roomId, other.roomId) && equals(this.uid, other.uid) && equals(this.replyType, other.replyType)
                    && equals(this.sdkVersion, other.sdkVersion)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Unknown tags are ignored and leave the message unchanged. A value of the wrong boxed type,
     * for example a Long for TAG_REPLYTYPE, throws ClassCastException.
     */
    public ReplyReqPB fillTagValue(int tag, Object object) {
        switch (tag) {
        case TAG_ROOMID:
            this.roomId = (String) object;
            break;
        case TAG_UID:
            this.uid = (String) object;
            break;
        case TAG_REPLYTYPE:
            this.replyType = (Integer) object;
            break;
        case TAG_SDKVERSION:
            this.sdkVersion = (String) object;
            break;
        }
        return this;
    }

    @Override public int hashCode() {
        // 0 means not cached yet; once a hash is stored, later field changes do not alter the
        // result.
        int result = this.hashCode;
        if (result == 0) {
            // With only replyType = 1 set: roomId and uid add 0, replyType gives 0 * 37 + 1 = 1,
            // and the null sdkVersion gives 1 * 37 + 0 = 37.
            result = this.roomId != null ? this.roomId.hashCode() : 0;
            result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
            result = result * 37 + (this.replyType != null ? this.replyType.hashCode() : 0);
            result = result * 37 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
