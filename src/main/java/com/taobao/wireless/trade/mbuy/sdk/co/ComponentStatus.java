package com.taobao.wireless.trade.mbuy.sdk.co;

/** How a component shows: as usual, greyed out, or not at all. */
public enum ComponentStatus {
    NORMAL, DISABLE, HIDDEN
}
