/*
 * Shared base for the leak plugins. It builds violation records tagged with the HA_MEM_LEAK
 * module, lazily creates one reflective accessor to the Application's mLoadedApk field, and posts
 * work to the MonitorContext handler.
 */
package com.taobao.monitor.olympic.plugins.memleak;

import android.app.Application;

import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.plugins.BasePlugin;

import unnamed.Reflector;
import unnamed.ViolationInfo;

public abstract class LeakPluginBase extends BasePlugin {

    private static final String MEMLEAK_MODULE = "HA_MEM_LEAK";

    /**
     * Static, so once created a single accessor is shared by every subclass instance.
     */
    private static Reflector loadedApk;

    /**
     * 创建根据ViolationInfo :
     * 积攒信息的内容
     * record
     */
    protected ViolationInfo buildError(String msg, Throwable throwable) {
        ViolationInfo violationInfo = new ViolationInfo
                .Builder(MEMLEAK_MODULE)
                .setThrowable(throwable)
                .setDescription(msg)
                .build();
        return violationInfo;
    }

    /**
     * Application 中 mLoadedApk 的反射访问器，首次调用时创建
     */
    protected Reflector getLoadedApkInvoker() {
        // Created on first call; the MonitorContext context must be an Application.
        if (loadedApk == null) {
            loadedApk = Reflector.of((Application) MonitorContext.getInstance().getContext()).getField("mLoadedApk");
        }
        return loadedApk;
    }

    //运行一个task
    protected void runTask(Runnable task) {
        MonitorContext.getInstance().getHandler().post(task);
    }
}
