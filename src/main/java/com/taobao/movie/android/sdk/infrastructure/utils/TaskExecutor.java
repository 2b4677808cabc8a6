/*
 * Runs Runnables on a static fixed pool of six threads and hands back their Future. If that pool
 * has been shut down, submit first replaces it with a fresh six-thread pool.
 */
package com.taobao.movie.android.sdk.infrastructure.utils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor {
    private static transient IpChange $ipChange;

    private static ExecutorService executor = Executors.newFixedThreadPool(6);


    public static Future submit(Runnable runnable){
        if(AndroidInstantRuntime.support($ipChange,"-358284519")){
            return (Future)$ipChange.ipc$dispatch("-358284519",new Object[]{runnable});

        }
        if(executor.isShutdown()){
            executor = Executors.newFixedThreadPool(6);
        }
        // For a Runnable, the returned Future's get yields null once the task completes.
        return executor.submit(runnable);
    }

}
