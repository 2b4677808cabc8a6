/*
 * When run, reports the stored return value as a success on the callback's result; exceptions from
 * that call are printed and swallowed.
 */
package com.alibaba.unikraken.basic.base.module;

class ModuleSuccessRunnableTwo implements Runnable {

    final ModuleCallback callback;
    final Object ret;

    ModuleSuccessRunnableTwo(ModuleCallback callback, Object ret) {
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
