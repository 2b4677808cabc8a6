package com.alibaba.ariver.kernel.common.service.executor;

/**
 * The kinds of thread a task of the mini-app container runs on.
 */
public enum ExecutorType {
    UI, URGENT_DISPLAY, URGENT, NORMAL, IO, NETWORK, IDLE
}
