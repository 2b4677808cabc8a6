package com.alipay.mobile.h5container.api;

/** Timing marks of the web container's pages (stand-in). */
public class H5PageData {
    /** When the host last asked the container service for a page (ms). */
    public static long walletServiceStart;
}
