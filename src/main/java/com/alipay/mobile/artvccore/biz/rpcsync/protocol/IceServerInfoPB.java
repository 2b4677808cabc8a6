/*
 * Defines a Wire protobuf message holding two repeated IceServerPB lists: stunServers at tag 1 and
 * turnServers at tag 2. Lists come in through the copy constructor via Message.copyOf, or by tag
 * through fillTagValue via Message.immutableCopyOf. equals compares both lists, and hashCode
 * combines them and caches the result in the inherited hashCode field.
 */
package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class IceServerInfoPB extends Message {
    public static final int TAG_STUNSERVERS = 1;
    public static final int TAG_TURNSERVERS = 2;
    public static final List<IceServerPB> DEFAULT_STUNSERVERS = Collections.emptyList();
    public static final List<IceServerPB> DEFAULT_TURNSERVERS = Collections.emptyList();

    @ProtoField(label = Label.REPEATED, tag = 1)
    public List<IceServerPB> stunServers;
    @ProtoField(label = Label.REPEATED, tag = 2)
    public List<IceServerPB> turnServers;

    public IceServerInfoPB() {
    }

    public IceServerInfoPB(IceServerInfoPB source) {
        super();
        if (source != null) {
            this.stunServers = Message.copyOf(source.stunServers);
            this.turnServers = Message.copyOf(source.turnServers);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof IceServerInfoPB)) {
            return false;
        }

        IceServerInfoPB iceServerInfoPB = (IceServerInfoPB) object;

        return equals(this.stunServers, iceServerInfoPB.stunServers)
                && equals(this.turnServers, iceServerInfoPB.turnServers);
    }

    /**
     * Tag 1 fills stunServers and tag 2 fills turnServers. Any other tag is ignored. o must be a
     * List or the cast throws ClassCastException, and its element types are not checked here.
     */
    public IceServerInfoPB fillTagValue(int i, Object o) {
        switch (i) {
            case 1:
                this.stunServers = Message.immutableCopyOf((List) o);
                return this;
            case 2:
                this.turnServers = Message.immutableCopyOf((List) o);
                return this;
            default:
                return this;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list counts as 1, the same as an empty list's List.hashCode. With both lists
            // null or empty the hash is 1 * 37 + 1 = 38.
            hashCode = (this.stunServers != null ? this.stunServers.hashCode() : 1) * 37;
            if (this.turnServers != null) {
                hashCode += this.turnServers.hashCode();
            } else {
                hashCode += 1;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
