/*
 * Carries a response status as a code, a message text and a request id, held as a Wire protobuf
 * message with tags 1 to 3. The copy constructor, equals, tag-driven fillTagValue and a cached
 * hashCode give it the same value behavior as the request messages in this package.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BaseRespPB extends Message {
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_REQUESTID = Long.valueOf(0);
    public static final int TAG_CODE = 1;
    public static final int TAG_MSG = 2;
    public static final int TAG_REQUESTID = 3;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer code;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String msg;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public Long requestId;

    public BaseRespPB() {}

    /**
     * Copies the three field references. A null base yields a message with all fields null.
     */
    public BaseRespPB(final BaseRespPB base) {
        super();

        if (base == null) {
            return;
        }

        this.code = base.code;
        this.msg = base.msg;
        this.requestId = base.requestId;
    }

    @Override
    public boolean equals(final Object other) {
        boolean result = true;
        if (other == this) {
            return true;
        } else if (!(other instanceof BaseRespPB)) {
            return false;
        } else {
            final BaseRespPB that = (BaseRespPB) other;
            // The fields are compared in tag order and the first mismatch makes the result false;
            // all three must match for true.
            if (!this.equals(this.code, that.code) || !this.equals(this.msg, that.msg)
                    || !this.equals(this.requestId, that.requestId)) {
                result = false;
            }
            return result;
        }
    }

    /**
     * Unknown tags fall through to the default branch and leave the message unchanged. A value of
     * the wrong type throws ClassCastException.
     */
    public BaseRespPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                this.code = ((Integer) value);
                break;
            case 2:
                this.msg = ((String) value);
                break;
            case 3:
                this.requestId = ((Long) value);
                break;
            default:

                break;
        }

        return this;
    }

    public int hashCode() {
        // Computes (codeHash * 37 + msgHash) * 37 + requestIdHash, with null counting as 0, and
        // caches it. For code 1, msg null and requestId 5 that is (37 + 0) * 37 + 5 = 1374.
        int hash = this.hashCode;
        if (hash == 0) {
            int result;
            if (this.code != null) {
                result = this.code.hashCode();
            } else {
                result = 0;
            }

            result *= 37;
            int msgHash;
            if (this.msg != null) {
                msgHash = this.msg.hashCode();
            } else {
                msgHash = 0;
            }

            result = (result + msgHash) * 37;
            if (this.requestId != null) {
                // The hash variable is reused for requestId's hash here and is replaced by the
                // full result before returning.
                hash = this.requestId.hashCode();
            } else {
                hash = 0;
            }

            result += hash;
            this.hashCode = result;
            hash = result;
        }

        return hash;
    }

}
