/*
 * Declares a fixed set of nine drain categories as enum constants.
 */
package com.alipay.mobile.logmonitor.analysis.power;

public enum PowerUsageInfo$DrainType
{
    /**
     * Declaration order sets ordinals, so IDLE is 0 and MEDIASERVER is 8.
     */
    IDLE, CELL, PHONE, WIFI, BLUETOOTH, SCREEN, APP, KERNEL, MEDIASERVER;
}
