package com.alibaba.ariver.tools.message;

/**
 * The kinds of message exchanged with the mini-app debugging tools.
 */
public enum MessageType {
    HANDSHAKE,
    HEARTBEAT,
    STARTUP_TIME,
    T2,
    JSAPI_CALL,
    JSAPI_MOCK,
    PAGE_HIDE,
    PAGE_EXIT,
    RESTART_APP,
    WORKER_ERROR,
    HTTP_INJECT_TEST_CONFIG,
    HTTP_INJECT_TEST_FINISH
}
