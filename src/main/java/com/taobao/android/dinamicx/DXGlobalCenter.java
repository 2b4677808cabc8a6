package com.taobao.android.dinamicx;

/**
 * Process-wide settings of DinamicX. globalConfig holds the global switch bits; nothing sets them
 * in this app, so it is 0.
 */
public class DXGlobalCenter {

    public static int globalConfig;
}
