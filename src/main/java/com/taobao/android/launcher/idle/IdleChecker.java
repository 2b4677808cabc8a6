/*
 * Runs a task after main-thread scheduling, at most once per process. The first runWhenIdle call
 * wins the atomic flag, and later calls are dropped along with their tasks. On the main thread, a
 * config value decides whether to register an IdleFrameCallback with Choreographer or to run the
 * task immediately. It relies on LauncherRuntime.init having run.
 */
package com.taobao.android.launcher.idle;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.Choreographer;

import androidx.annotation.NonNull;

import com.taobao.android.launcher.common.LauncherRuntime;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ConfigHelper;

/**
 * IdleChecker 利用 Choreographer 的 FrameCallback 回调，来判断主
 * 线程的空闲情况
 *
 */
public class IdleChecker {
    // 只能 schedule 一次
    private static final AtomicBoolean scheduled = new AtomicBoolean(false);
    private static final String TAG = "Sche-LifeCycle";
    /**
     * 判断主线程空闲情况，并执行 idleTask
     */
    public static void runWhenIdle(@NonNull Runnable idleTask) {
        // 只能 schedule 一次
        if (scheduled.compareAndSet(false, true)) {
            // Posting moves the Choreographer access onto the main thread, because
            // Choreographer.getInstance() is bound to the calling thread's Looper.
            LauncherRuntime.postToMain(new Runnable() {
                @SuppressLint("ObsoleteSdkInt")
                @Override
                public void run() {
                    // The nanoTime start is taken when the posted runnable runs, not when
                    // runWhenIdle was called.
                    IdleFrameCallback frameCallback = new IdleFrameCallback(System.nanoTime(), idleTask);
                    //是否关闭降级
                    boolean idleCheckSwitchOn = !"1"
                            .equals(ConfigHelper.getConfig("boost_external_link_host_long_link_downgrade"));
                    // Only a config value equal to "1" turns the check off. A null or any other
                    // value leaves it on.
                    Log.e(TAG, "idle check switch is " + idleCheckSwitchOn);
                    // When off, idleTask runs directly without waiting for an idle frame.
                    if (idleCheckSwitchOn) {
                        Choreographer.getInstance().postFrameCallback(frameCallback);
                    } else {
                        idleTask.run();
                    }
                }
            });
        }
    }
}
