/*
 * Four task priority levels passed to TaskRunnerProvider's runTask and runDelayedTask.
 */
package com.youku.middlewareservice.provider.task;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
