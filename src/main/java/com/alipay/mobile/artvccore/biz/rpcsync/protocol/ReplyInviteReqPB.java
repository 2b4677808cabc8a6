/*
 * Holds a request message, encoded through the Wire protobuf library, that carries a user's reply
 * to an invitation: requestId, bizName, subBiz, uid, roomId, sdkVersion, inviter and an integer
 * reply. Each field is bound to a protobuf tag by @ProtoField, and the same TAG_ constants drive
 * fillTagValue, so a caller can fill the message by direct assignment or tag by tag. equals and
 * hashCode both cover all eight fields. hashCode caches its result in the hashCode field inherited
 * from Message, so every field should be set before the object is first hashed or placed in a hash
 * collection.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReplyInviteReqPB extends Message {

    /**
     * Zero values for each field type. The instance fields below are not initialised from these
     * constants, so a new message starts with every field null rather than at these defaults.
     */
    public static final String DEFAULT_ROOMID = "";
    public static final String DEFAULT_SDKVERSION = "";
    public static final String DEFAULT_INVITER = "";

    public static final Long DEFAULT_REQUESTID = 0L;
    public static final String DEFAULT_BIZNAME = "";
    public static final String DEFAULT_SUBBIZ = "";
    public static final String DEFAULT_UID = "";

    public static final Integer DEFAULT_REPLY = 0;

    /**
     protobuf的tag，表示字段对应的tag
     */
    public static final int TAG_REQUESTID = 1;
    public static final int TAG_BIZNAME = 2;
    public static final int TAG_SUBBIZ = 3;
    public static final int TAG_UID = 4;

    public static final int TAG_ROOMID = 5;
    public static final int TAG_SDKVERSION = 6;
    public static final int TAG_INVITER = 7;
    public static final int TAG_REPLY = 8;

    /**
     * 请求标识
     */
    @ProtoField(tag = TAG_REQUESTID, type = Message.Datatype.INT64)
    public Long requestId;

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
     * 登录用户id
     */
    @ProtoField(tag = TAG_UID, type = Message.Datatype.STRING)
    public String uid;

    /**
     * 房间ID
     */
    @ProtoField(tag = TAG_ROOMID, type = Message.Datatype.STRING)
    public String roomId;

    /**
     * sdkVersion
     */
    @ProtoField(tag = TAG_SDKVERSION, type = Message.Datatype.STRING)
    public String sdkVersion;

    /**
     * 发起者id
     */
    @ProtoField(tag = TAG_INVITER, type = Message.Datatype.STRING)
    public String inviter;

    /**
     * 用户选择
     */
    @ProtoField(tag = TAG_REPLY, type = Message.Datatype.INT32)
    public Integer reply;

    /**
     * Leaves every field null; values are set afterwards by assignment or through fillTagValue.
     */
    public ReplyInviteReqPB() {
    }

    /**
     * 根据已有对象创建新对象
     *
     * @param copyFrom 已有对象
     */
    public ReplyInviteReqPB(ReplyInviteReqPB copyFrom) {
        // A null source yields an empty message instead of throwing. Only references are copied,
        // and every field is a String or boxed number, both immutable, so the copy shares no
        // mutable state with its source.
        super();
        if (copyFrom != null) {
            this.requestId = copyFrom.requestId;
            this.bizName = copyFrom.bizName;
            this.subBiz = copyFrom.subBiz;
            this.uid = copyFrom.uid;
            this.roomId = copyFrom.roomId;
            this.sdkVersion = copyFrom.sdkVersion;
            this.inviter = copyFrom.inviter;
            this.reply = copyFrom.reply;
        }
    }

    @Override public boolean equals(final Object object) {
        // The same instance returns true at once; a null or differently typed argument fails the
        // instanceof test and returns false.
        if (object != this) {
            if (!(object instanceof ReplyInviteReqPB)) {
                return false;
            }
            final ReplyInviteReqPB other = (ReplyInviteReqPB) object;
            // Message's equals helper treats two nulls as equal, so two messages that both leave a
            // field unset still match on that field.
            if (equals(this.requestId, other.requestId) && equals(this.bizName, other.bizName)
                    && equals(this.subBiz, other.subBiz) && equals(this.uid, other.uid) && equals(this.roomId, other.roomId)
                    && equals(this.sdkVersion, other.sdkVersion) && equals(this.inviter, other.inviter)
                    && equals(this.reply, other.reply)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Stores a value under the field whose tag matches and returns this so calls can be chained.
     * An unknown tag matches no case and changes nothing, a null value clears the field, and a
     * value of the wrong type, such as an Integer for TAG_REQUESTID, throws ClassCastException.
     */
    public ReplyInviteReqPB fillTagValue(int tag, Object object) {
        switch (tag) {
        case TAG_REQUESTID:
            this.requestId = (Long) object;
            break;
        case TAG_BIZNAME:
            this.bizName = (String) object;
            break;
        case TAG_SUBBIZ:
            this.subBiz = (String) object;
            break;
        case TAG_UID:
            this.uid = (String) object;
            break;
        case TAG_ROOMID:
            this.roomId = (String) object;
            break;
        case TAG_SDKVERSION:
            this.sdkVersion = (String) object;
            break;
        case TAG_INVITER:
            this.inviter = (String) object;
            break;
        case TAG_REPLY:
            this.reply = (Integer) object;
            break;
        }
        return this;
    }

    @Override public int hashCode() {
        // A stored 0 means not yet computed, so a message whose fields are all null recomputes 0
        // on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null, in int
            // arithmetic that wraps on overflow. With only reply = 1 set, every earlier field adds
            // 0 and the last step gives 0 * 37 + 1 = 1.
            result = this.requestId != null ? this.requestId.hashCode() : 0;
            result = result * 37 + (this.bizName != null ? this.bizName.hashCode() : 0);
            result = result * 37 + (this.subBiz != null ? this.subBiz.hashCode() : 0);
            result = result * 37 + (this.uid != null ? this.uid.hashCode() : 0);
            result = result * 37 + (this.roomId != null ? this.roomId.hashCode() : 0);
            result = result * 37 + (this.sdkVersion != null ? this.sdkVersion.hashCode() : 0);
            result = result * 37 + (this.inviter != null ? this.inviter.hashCode() : 0);
            result = result * 37 + (this.reply != null ? this.reply.hashCode() : 0);
            // Cached for later calls; any field changed after this point is not reflected in the
            // returned hash.
            this.hashCode = result;
        }
        return result;
    }
}
