package com.taobao.tao.purchase.tools;

/**
 * The server environment the purchase flow talks to: daily (test), pre-release or online.
 */
public enum EnvironmentScene {
    DAILY,
    PRE,
    ONLINE
}
