/*
 * Declares a launcher task whose delegateInit does nothing with its two arguments.
 */
package me.ele.altriax.launcher.biz.impl;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.HashMap;

import me.ele.altriax.launcher.biz.bridge.delegate.AUSDelegate;
import me.ele.altriax.launcher.biz.impl.base.DelegateTask;

/**
 * AUSDelegate is a different type from the TppAusDelegate slot in DelegateRuntime.
 */
public class InitAUSTask extends DelegateTask<AUSDelegate> {
    /**
     * 获取任务名称，用于该任务的标记；
     */
    @Override
    public String getTaskName() {
        // A fixed literal equal to the class name, kept in step by hand.
        return "InitAUSTask";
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
