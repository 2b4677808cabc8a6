package com.youku.arch.apm.core;

/**
 * Runs APM work off the caller's thread.
 */
public interface ApmAsyncExecutor {

    void execute(Runnable command);

    void executeDelay(Runnable command, long delay);
}
