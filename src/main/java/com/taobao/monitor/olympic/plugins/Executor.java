package com.taobao.monitor.olympic.plugins;

/**
 * A monitor task that starts its work on execute().
 */
public interface Executor {

    void execute();
}
