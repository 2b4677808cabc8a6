package com.taobao.monitor.impl.data;

/** A measurement that runs from execute until stop. */
public interface IExecutor {
    void execute();

    void stop();
}
