/*
 * Shared base for leak-detecting plugins: builds HA_MEM_LEAK violation records, caches reflective
 * access to the Application's mLoadedApk field, and posts work onto the Global handler.
 */
package com.taobao.monitor.olympic.plugins.memleak;

import android.app.Application;

import com.taobao.monitor.olympic.common.Global;
import com.taobao.monitor.olympic.plugins.BasePlugin;
import com.taobao.monitor.olympic.utils.ObjectInvoker;

import unnamed.ViolationInfo;

/**
 * 用于检测内存泄露的插件基类
 */
public abstract class ContextLeakedPlugin extends BasePlugin {

    /**
     * Static, so one cached invoker serves every subclass and every instance.
     */
    private static ObjectInvoker loadedApk;

    protected ViolationInfo buildError(String message, Throwable violation) {
        ViolationInfo.Builder builder = new ViolationInfo.Builder("HA_MEM_LEAK");
        builder.setThrowable(violation);
        builder.setDescription(message);
        return builder.build();
    }

    protected ObjectInvoker getLoadedApkInvoker() {
        // Resolved lazily on first call; Global's context must be an Application or the cast
        // throws.
        if (loadedApk == null) {
            loadedApk = ObjectInvoker.wrap((Application) Global.getInstance().getContext()).field("mLoadedApk");
        }
        return loadedApk;
    }

    protected void runTask(Runnable runnable) {
        Global.getInstance().getHandler().post(runnable);
    }
}
