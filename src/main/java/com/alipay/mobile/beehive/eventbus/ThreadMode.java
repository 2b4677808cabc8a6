package com.alipay.mobile.beehive.eventbus;

/**
 * The thread a subscriber hears an event on: the main thread, a background thread, or the
 * posting thread itself.
 */
public enum ThreadMode {
    UI,
    BACKGROUND,
    CURRENT
}
