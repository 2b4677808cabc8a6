package com.taobao.android.job.core.task;

/**
 * Getting the result of a scheduled launcher task failed (the wait was interrupted or the task's
 * run ended abnormally).
 */
public class TaskExecutionException extends Exception {

    public TaskExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
