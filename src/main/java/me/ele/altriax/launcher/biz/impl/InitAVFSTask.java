/*
 * Runs one start-up step: it obtains an object from AVFSAdapterManager.g() and calls c with the
 * application, leaving params unread.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import com.taobao.alivfsadapter.AVFSAdapterManager;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * Typed with Object, unlike every other task in this document, each of which names a delegate
 * interface.
 */
public class InitAVFSTask extends DelegateTask<Object> {

    /**
     * 任务。如果该任务需要额外配置参数，请传入你需要的参数；
     *
     * @param application 上下文
     * @param params      参数列表，需要使用的时候请自己从里面获取，需要使用的时候请提前声明好；
     */
    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> params) {
        // Nothing catches here, so any exception from g() or c propagates out of delegateInit.
        AVFSAdapterManager.g().c(application);
    }

    @Override
    public String getTaskName() {
        // A literal matching the class name.
        return "InitAVFSTask";
    }
}
