/*
 * Defines a one-method callback type whose implementations are invoked through run.
 */
package com.taobao.movie.android.commonui.component.tasks;

public interface ResumeTask {
    /**
     * Takes no arguments and returns nothing, so any effect comes from side effects.
     */
    void run();
}
