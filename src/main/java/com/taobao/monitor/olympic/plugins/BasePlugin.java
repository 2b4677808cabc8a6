/*
 * Gives every plugin a run-once guard: execute calls onExecute only when condition holds, then
 * records the concrete class so later instances of that class skip it.
 */
package com.taobao.monitor.olympic.plugins;

import androidx.annotation.Keep;

import com.taobao.monitor.olympic.common.Switcher;

import java.util.HashSet;
import java.util.Set;

@Keep
public abstract class BasePlugin implements Plugin {

    private static Set<Class> sRunOnceSet = new HashSet<>();

    @Override
    public final void execute() {
        runOnceOnly();
    }

    private void runOnceOnly() {
        // 如果已经运行过这个插件
        if (sRunOnceSet.contains(this.getClass())) {
            return;
        }

        // A false condition records nothing, so a later execute tries again; an onExecute that
        // throws still counts as run.
        if (condition()) {
            try {
                onExecute();
            } catch (Throwable e) {
                // 忽略插件执行异常
            }
            sRunOnceSet.add(this.getClass());
        }
    }

    /**
     * 具备执行条件
     */
    protected boolean condition() {
        return Switcher.getBoolean(this.getClass().getSimpleName(), true);
    }

    /**
     * 执行插件的具体逻辑
     */
    protected abstract void onExecute();

}
