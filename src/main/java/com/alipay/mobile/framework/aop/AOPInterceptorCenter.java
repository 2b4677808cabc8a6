/*
 * Tracks tasks handed to threads, executors, timers and handlers, and brackets their runs with
 * timing and task-control calls. coloringIfNeed creates or updates a RunningCapsule for a
 * submitted task in the shared runningCapsules map, keyed by the task's hashCode.
 * startColoringChecked and endColoringChecked, wrapped around the run by the Thread.run
 * interceptor here and by PointAroundPerfInterceptor, read that capsule. So a task only gets timed
 * if coloringIfNeed saw it first. Every capsule change happens while synchronized on the task
 * object, and any Throwable is swallowed, with only the first ten logged.
 */
package com.alipay.mobile.framework.aop;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alipay.dexaop.Chain;
import com.alipay.dexaop.ChainInterceptor;
import com.alipay.dexaop.DexAOPCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.captain.CaptainTrigger;
import com.alipay.mobile.framework.pipeline.TaskControlManager;
import com.alipay.mobile.framework.pipeline.analysis.AnalysedCallable;
import com.alipay.mobile.framework.pipeline.analysis.AnalysedRunnableManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

public class AOPInterceptorCenter {

    //counting error
    static AtomicInteger errorLogCount         = new AtomicInteger(0);

    /**
     * Compared by identity with Looper.myLooper(), so work running on the main thread is never
     * timed.
     */
    private static Looper mainLooper = Looper.getMainLooper();

    /**
     * Keyed by hashCode rather than identity, so two distinct tasks with equal hash codes share
     * one capsule.
     */
    static Map<Integer, RunningCapsule> runningCapsules = new ConcurrentHashMap<>();

    /**
     * Resolved lazily and cached; concurrent first calls may each look it up, and every write
     * stores the same Field.
     */
    private static volatile Field futureCallableField = null;

    private static volatile Field asyncTaskFutureField = null;

    /**
     * Each point listed here gets the one shared ColoringPerfInterceptor instance registered in
     * init.
     */
    private static final List<String> proxyPointNames = Arrays.asList(
            "timerScheduleProxy",                   // Timer#schedule
            "timerScheduleAtFixedRateProxy",
            "asyncTaskStaticExecuteProxy",          //AsyncTask 的静态 execute 入口
            "scheduledAtFixedRateProxy",            //线程池的几个Submit方法
            "scheduledWithFixedDelayProxy",
            "completionServiceSubmitProxy"
    );

    public static void init() {
        ColoringPerfInterceptor coloringInterceptor = new ColoringPerfInterceptor();
        for (String name : proxyPointNames) {
            DexAOPCenter.registerPointInterceptor(name, coloringInterceptor);
        }

        WrapAsyncTaskInterceptor wrapAsyncTaskInterceptor = new WrapAsyncTaskInterceptor();
        // Both AsyncTask execute entries share one WrapAsyncTaskInterceptor, registered with the
        // same priority value.
        DexAOPCenter.registerPointInterceptor("asyncTaskExecuteProxy", wrapAsyncTaskInterceptor, (short)10_000);
        DexAOPCenter.registerPointInterceptor("asyncTaskExecuteOnExecutorProxy", wrapAsyncTaskInterceptor, (short)10_000);

        // A callback removed from a Handler will not run, so its pending coloring count is
        // released here. For example, a callback colored on two submits has count 2; one removal
        // leaves 1 and keeps the entry, and a second removal drops it. The call always proceeds,
        // even after an error.
        DexAOPCenter.registerPointInterceptor("hanlerRemoveCallbacksProxy", new ChainInterceptor() {
            @Override
            public Object intercept(Chain chain) {
                try {
                    Object callBackObj = chain.getParams()[0];
                    if (callBackObj != null && !(callBackObj instanceof AopIgnore)) {
                        synchronized (callBackObj) {
                            int key = callBackObj.hashCode();
                            RunningCapsule capsule = runningCapsules.get(key);
                            if (capsule != null) {
                                capsule.coloringCount--;
                                if (capsule.coloringCount <= 0) {
                                    runningCapsules.remove(key);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    if (errorLogCount.getAndIncrement() < 10) {
                        LoggerFactory.getTraceLogger().error("AOPInterceptorCenter", e);
                    }
                }
                return chain.proceed();
            }
        });

        DexAOPCenter.registerPointInterceptor("java_lang_Thread_run_proxy", new ChainInterceptor() {
            @Override
            public Object intercept(Chain chain) {
                Object instance = chain.getInstance();
                if (needColoringCheck(instance)) {
                    try {
                        startColoringChecked(instance);
                        return chain.proceed();
                    } finally {
                        // Runs in finally so the capsule is closed and TaskControlManager.end() is
                        // balanced even when run() throws.
                        endColoringChecked(instance);
                    }
                } else {
                    return chain.proceed();
                }
            }
        });
    }

    /**
     * Before execute proceeds, replaces the callable inside the AsyncTask's mFuture with an
     * AnalysedCallable wrapping the original, named after the task class and stamped with the
     * submit time, so the executor runs the wrapped version. If anything fails, the task is left
     * unchanged and still executes.
     */
    private static class WrapAsyncTaskInterceptor implements ChainInterceptor {
        @Override
        public Object intercept(Chain chain) {
            try {
                AsyncTask task = (AsyncTask) chain.getInstance();
                if (task != null) {
                    if (asyncTaskFutureField == null) {
                        asyncTaskFutureField = AsyncTask.class.getDeclaredField("mFuture");
                        asyncTaskFutureField.setAccessible(true);
                    }
                    FutureTask taskFuture = (FutureTask)asyncTaskFutureField.get(task);
                    if (futureCallableField == null) {
                        futureCallableField = FutureTask.class.getDeclaredField("callable");
                        futureCallableField.setAccessible(true);
                    }
                    AnalysedCallable analysedCallable = AnalysedCallable.obtain((Callable) futureCallableField.get(taskFuture));
                    analysedCallable.setCustomTaskName(task.getClass().getName());
                    analysedCallable.setSubmitTime(SystemClock.uptimeMillis());
                    futureCallableField.set(taskFuture, analysedCallable);
                }
            } catch (Throwable e) {
                if (errorLogCount.getAndIncrement() < 10) {
                    LoggerFactory.getTraceLogger().error("AOPInterceptorCenter", e);
                }
            }

            return chain.proceed();
        }
    }


    /**
     * False for null, for AopIgnore objects, and until CaptainTrigger.sAfterLaunchStartup is set.
     */
    static boolean needColoringCheck(Object instance) {
        return instance != null && !(instance instanceof AopIgnore) && CaptainTrigger.sAfterLaunchStartup;
    }

    /**
     * Does nothing on the main thread or when no capsule exists. TaskControlManager.start() is
     * called only when coloringCount > 0, the same condition endColoringChecked uses for its end()
     * call.
     */
    static void startColoringChecked(Object instance) {
        try {
            if (mainLooper != Looper.myLooper()) {
                synchronized (instance) {
                    RunningCapsule capsule = runningCapsules.get(instance.hashCode());
                    if (capsule != null) {
                        capsule.runTime = SystemClock.uptimeMillis();
                        AnalysedRunnableManager.startRecord(instance.getClass().getName());
                        if (capsule.coloringCount > 0) {
                            TaskControlManager.getInstance().start();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            if (errorLogCount.getAndIncrement() < 10) {
                LoggerFactory.getTraceLogger().error("AOPInterceptorCenter", e);
            }
        }
    }

    static void endColoringChecked(Object instance) {
        // Repeats the needColoringCheck test because this is called from finally blocks whose
        // start call was made under the same check.
        if (instance != null && !(instance instanceof AopIgnore) && CaptainTrigger.sAfterLaunchStartup) {
            try {
                if (mainLooper != Looper.myLooper()) {
                    synchronized (instance) {
                        int runnableId = instance.hashCode();
                        RunningCapsule capsule = runningCapsules.get(runnableId);
                        if (capsule != null) {
                            capsule.endTime = SystemClock.uptimeMillis();
                            // calculate() must run before delayTime is read for endRecord.
                            capsule.calculate();
                            AnalysedRunnableManager.endRecord(instance.getClass().getName(), capsule.delayTime);
                            if (capsule.coloringCount > 0) {
                                TaskControlManager.getInstance().end();
                                // One colored submit is consumed per run. A capsule at 1 reaches 0
                                // and is removed, while one at 2 (submitted twice) stays for the
                                // next run. A capsule created while coloring was not needed has
                                // count 0 and is removed without calling end().
                                capsule.coloringCount--;
                                if (capsule.coloringCount <= 0) {
                                    runningCapsules.remove(runnableId);
                                }
                            } else {
                                runningCapsules.remove(runnableId);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                if (errorLogCount.getAndIncrement() < 10) {
                    LoggerFactory.getTraceLogger().error("AOPInterceptorCenter", e);
                }
            }
        }
    }

    /**
     * Only records anything after launch startup and when neither object is AopIgnore. A Handler
     * bound to the main looper is skipped entirely.
     */
    static void coloringIfNeed(Object runnableInstance, Object invoker) {
        if (invoker != null && runnableInstance != null && CaptainTrigger.sAfterLaunchStartup
                && !(runnableInstance instanceof AopIgnore)
                && !(invoker instanceof AopIgnore)) {
            try {
                if (runnableInstance instanceof Handler) {
                    Looper looper = ((Handler)runnableInstance).getLooper();
                    if (mainLooper == looper) {
                        return;
                    }
                }
                synchronized (invoker) {
                    boolean needColoring = TaskControlManager.needColoring();
                    int key = invoker.hashCode();
                    RunningCapsule capsule = runningCapsules.get(key);
                    // A repeat submit of a task still in the map adds one coloring count when
                    // needed and marks doubleSubmit, keeping the first submit time and origin
                    // thread.
                    if (capsule != null) {
                        if (needColoring) {
                            capsule.coloringCount ++;
                        }
                        capsule.doubleSubmit = true;
                    } else {
                        capsule = new RunningCapsule();

                        capsule.originThreadName = Thread.currentThread().getName();

                        if (needColoring) {
                            // The count stays 0 when coloring is not needed, but the capsule is
                            // still stored so timing is recorded.
                            capsule.coloringCount = 1;
                        }
                        capsule.taskName = invoker.getClass().getName();
                        // a FutureTask is named after the callable it wraps, when one is found
                        if (invoker instanceof FutureTask) {
                            try {
                                if (futureCallableField == null) {
                                    futureCallableField = FutureTask.class.getDeclaredField("callable");
                                    futureCallableField.setAccessible(true);
                                }
                                Callable callable = (Callable) futureCallableField.get(invoker);
                                if (callable != null) {
                                    capsule.taskName = callable.getClass().getName();
                                }
                            } catch (Throwable e) {

                            }
                        }
                        capsule.submitTime = SystemClock.uptimeMillis();
                        runningCapsules.put(key, capsule);
                    }
                }
            } catch (Throwable e) {
                if (errorLogCount.getAndIncrement() < 10) {
                    LoggerFactory.getTraceLogger().error("AOPInterceptorCenter", e);
                }
            }
        }
    }
}
