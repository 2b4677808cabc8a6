package com.alipay.android.phone.fulllinktracker.api.msg.linkexception;

import com.squareup.wire.ProtoEnum;

/**
 * Log level of a link exception message (LinkExceptionPB.logLevel); High is its default.
 */
public enum LinkLogLevelPB implements ProtoEnum {
    High(1);

    private final int value;

    LinkLogLevelPB(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
