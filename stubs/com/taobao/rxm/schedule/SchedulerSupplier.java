// Stand-in for the image pipeline's reactive core: the schedulers of the pipeline's stages (com.taobao.rxm.schedule).
package com.taobao.rxm.schedule;

public interface SchedulerSupplier {
    Scheduler forDecode();

    Scheduler forCpuBound();

    Scheduler forNetwork();
}
