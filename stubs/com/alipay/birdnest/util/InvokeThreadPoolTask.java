// Stand-in for a thread-pool task wrapper of an outside SDK (no package registry serves it): a task only runs when its owner calls it.
package com.alipay.birdnest.util;

public class InvokeThreadPoolTask {
    /** Runs the task body for an earlier result; there is no body here. */
    public void a(TaskResult result) {
    }

    public static class TaskResult {
    }
}
