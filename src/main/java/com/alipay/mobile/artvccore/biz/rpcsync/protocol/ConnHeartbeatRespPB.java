/*
 * Holds a three-field Wire protobuf message with a request id, a status code and a message text,
 * filled by tag and compared by value with a cached hash. The same three names appear in
 * BaseRespPB under different tags (requestId is 1 here and 3 there), so the two classes do not
 * share a wire layout.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ConnHeartbeatRespPB extends Message {


    public static final Long DEFAULT_REQUESTID = 0l;
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";

    public static final int TAG_CODE = 2;
    public static final int TAG_MSG = 3;
    public static final int TAG_REQUESTID = 1;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public Long requestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer code;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String msg;

    public ConnHeartbeatRespPB() {
    }

    /**
     * Shallow copy of the three fields. A null source yields an all-null message.
     */
    public ConnHeartbeatRespPB(final ConnHeartbeatRespPB other) {
        super();
        if (other == null) {
            return;
        }
        this.requestId = other.requestId;
        this.code = other.code;
        this.msg = other.msg;
    }

    public boolean equals(final Object other2) {
        if (other2 == this) {
            return true;
        }
        if (!(other2 instanceof ConnHeartbeatRespPB)) {
            return false;
        }
        final ConnHeartbeatRespPB other = (ConnHeartbeatRespPB) other2;
        return this.equals(this.requestId, other.requestId)
                && this.equals(this.code, other.code) && this.equals(this.msg, other.msg);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Hashes in tag order: for requestId 1, code 0 and msg null, the result is (1 * 37 +
            // 0) * 37 + 0 = 1369. It is cached once non-zero.
            i = (this.requestId != null ? this.requestId.hashCode() : 0);
            i = i * 37 + (this.code != null ? this.code.hashCode() : 0);
            i = i * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    /**
     * Unknown tags are ignored, and a wrong value type throws ClassCastException.
     */
    public ConnHeartbeatRespPB fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.requestId = (Long) object;
                break;
            case 2:
                this.code = (Integer) object;
                break;
            case 3:
                this.msg = (String) object;
                break;
        }
        return this;
    }
}
