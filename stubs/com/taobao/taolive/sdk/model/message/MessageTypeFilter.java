package com.taobao.taolive.sdk.model.message;

/** Stand-in for the live SDK's message filter: which message types a listener takes. */
public interface MessageTypeFilter {
    boolean filter(int type);
}
