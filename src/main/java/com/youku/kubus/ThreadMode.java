/*
 * Four thread choices a Subscribe handler can name; POSTING is default.
 */
package com.youku.kubus;

public enum ThreadMode {
    POSTING, MAIN, BACKGROUND, ASYNC
}
