/*
 * Holds a module's return value and, when run, delivers it as a success to the callback's channel
 * result, printing rather than rethrowing any error.
 */
package com.alibaba.unikraken.basic.base.module;

class ModuleSuccessRunnableOne implements Runnable {

    final ModuleCallback callback;
    final Object ret;

    ModuleSuccessRunnableOne(ModuleCallback callback, Object ret) {
        this.callback = callback;
        this.ret = ret;
    }

    @Override
    public void run() {
        try {
            callback.result.success(ret);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
