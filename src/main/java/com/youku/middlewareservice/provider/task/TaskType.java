package com.youku.middlewareservice.provider.task;

/**
 * The kind of work a task does, which picks the pool it runs on.
 */
public enum TaskType {
    NORMAL, CPU, IO
}
