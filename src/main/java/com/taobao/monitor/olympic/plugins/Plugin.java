package com.taobao.monitor.olympic.plugins;

/**
 * A monitor plugin: execute() starts it.
 */
public interface Plugin {

    void execute();
}
