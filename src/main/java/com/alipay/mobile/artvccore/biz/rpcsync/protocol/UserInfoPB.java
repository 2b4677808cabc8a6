package com.alipay.mobile.artvccore.biz.rpcsync.protocol;

import com.squareup.wire.Message;

/**
 * Nested message of the RTC sync protocol. No caller reads or sets a field of it here, so it
 * carries none.
 */
public final class UserInfoPB extends Message {

    public UserInfoPB() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserInfoPB;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
