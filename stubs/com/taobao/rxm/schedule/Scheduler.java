// Stand-in for the image pipeline's reactive core: a place to run scheduled steps (com.taobao.rxm.schedule).
package com.taobao.rxm.schedule;

public interface Scheduler {
    void schedule(ScheduledAction action);
}
