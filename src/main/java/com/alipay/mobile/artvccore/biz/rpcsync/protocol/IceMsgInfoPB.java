/*
 * Defines a Wire protobuf message with one repeated string field at tag 1. The copy constructor
 * passes the source list through Message.copyOf, and fillTagValue passes an incoming List through
 * Message.immutableCopyOf. equals and hashCode delegate to the list.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class IceMsgInfoPB extends Message {
    public static final int TAG_ICEMSGS = 1;
    public static final List<String> DEFAULT_ICEMSGS = Collections.emptyList();

    @ProtoField(tag = 1, label = Label.REPEATED, type = Datatype.STRING)
    public List<String> iceMsgs;

    public IceMsgInfoPB() {
    }

    public IceMsgInfoPB(IceMsgInfoPB source) {
        super();
        if (source != null) {
            this.iceMsgs = Message.copyOf(source.iceMsgs);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof IceMsgInfoPB)) {
            return false;
        }

        IceMsgInfoPB iceMsgInfoPB = (IceMsgInfoPB) object;

        return equals(this.iceMsgs, iceMsgInfoPB.iceMsgs);
    }

    public IceMsgInfoPB fillTagValue(int i, Object o) {
        switch (i) {
            case 1:
                this.iceMsgs = Message.immutableCopyOf((List) o);
                return this;
            default:
                return this;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list hashes to 1, the value List.hashCode gives an empty list. That makes the
            // all-null message hash 1, which is nonzero and so stays cached.
            hashCode = this.iceMsgs != null ? this.iceMsgs.hashCode() : 1;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
