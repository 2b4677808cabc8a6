/*
 * Declares a launcher task whose delegateInit ignores both arguments and does nothing.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.MLauncheDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * MLauncheDelegate is used as a type argument by this task alone in this document.
 */
public class InitBizServiceTask extends DelegateTask<MLauncheDelegate> {
    /**
     * 获取任务名称，用于该任务的标记；
     */
    @Override
    public String getTaskName() {
        // A literal matching the simple class name, kept in step only by hand.
        return "InitBizServiceTask";
    }

    /**
     * 任务。如果该任务需要额外配置参数，请传入你需要的参数；
     *
     * @param application 上下文
     * @param params      参数列表，需要使用的时候请自己从里面获取，需要使用的时候请提前声明好；
     */
    @Override
    public void delegateInit(@NonNull Application application, @NonNull HashMap<String, Object> params) {
    }
}
