/*
 * A task that takes no input and returns nothing, unrelated to java.util.concurrent.Executor.
 */
package com.taobao.monitor.terminator;

public interface Executor {

    void execute();

}
