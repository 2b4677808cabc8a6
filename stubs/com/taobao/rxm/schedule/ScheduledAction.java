// Stand-in for the image pipeline's reactive core: a scheduled step (com.taobao.rxm.schedule).
package com.taobao.rxm.schedule;

public abstract class ScheduledAction implements Runnable {
    public void reset() {
    }
}
