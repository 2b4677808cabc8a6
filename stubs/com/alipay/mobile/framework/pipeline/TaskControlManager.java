// Stand-in for the mPaaS framework's start-up task control (no package registry serves it):
// no start-up pipeline runs here, so there is nothing to hold back.
package com.alipay.mobile.framework.pipeline;

public final class TaskControlManager {
    private static final TaskControlManager INSTANCE = new TaskControlManager();

    private TaskControlManager() {
    }

    public static TaskControlManager getInstance() {
        return INSTANCE;
    }

    public void suppressStart() {
    }

    public void suppressEnd() {
    }

    public void start() {
    }

    public void end() {
    }
}
