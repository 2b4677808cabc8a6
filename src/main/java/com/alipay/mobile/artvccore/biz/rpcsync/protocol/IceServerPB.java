package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;

/**
 * Nested message of the RTC sync protocol. No caller reads or sets a field of it here, so it
 * carries none.
 */
public final class IceServerPB extends Message {

    public IceServerPB() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IceServerPB;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
