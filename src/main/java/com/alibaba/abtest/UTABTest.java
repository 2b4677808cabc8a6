/*
 * Starts the A/B test runtime once per process by storing the Context in the shared ABRuntime
 * singleton and scheduling two background tasks. BackgroundInit loads configs, registers
 * data-event handlers, opens the database, loads the environment and then picks the API method.
 * BackgroundDelayedInit runs 5000 ms later and retries the environment load if it is still unset.
 * Both tasks end in applyApiMethod, which copies the manager's chosen API method into the runtime.
 * All state passes through ABRuntime, so the order in which the tasks run decides what each one
 * sees.
 */
package com.alibaba.abtest;

import android.content.Context;

import com.alibaba.abtest.config.ABEnvironment;
import com.alibaba.abtest.event.EventType;
import com.alibaba.abtest.internal.ABApiMethod;
import com.pnf.dex2jar2;

import unnamed.ABHandler;
import unnamed.ExperimentDataHandler;
import unnamed.FeatureDataHandler;
import unnamed.UserDataHandler;
import unnamed.ABRuntime;
import unnamed.DefaultABHandler;
import unnamed.ABDatabase;
import unnamed.ABPreconditions;
import unnamed.ABExecutor;
import unnamed.ABConfigs;
import unnamed.ABEnvironmentLoader;
import unnamed.ABLog;
import unnamed.ABInitializer;

public final class UTABTest {
    private static boolean initialized = false;
    private static final ABHandler defaultHandler = new DefaultABHandler();


    /**
     * 初始化ABTest
     *
     * @param context context
     */
    public static synchronized void initialize(Context context) {
        // The flag is static, so a second call in the same process only logs a warning and
        // schedules no further tasks.
        if (isInitialized()) {
            ABLog.w("UTABTest", "Has been initialized");
            return;
        }

        ABLog.setDebugEnabled(false);

        long start = System.currentTimeMillis();

        // The context is checked before it is stored in the shared runtime that both background
        // tasks read.
        ABPreconditions.checkNotNull(context, "context is null");

        ABRuntime.getInstance().setContext(context);

        ABExecutor.execute(new BackgroundInit());

        // This delayed pass is always scheduled. If BackgroundInit has set the environment by
        // then, the pass only logs the properties.
        ABExecutor.executeDelayed(new BackgroundDelayedInit(), 5000L);

        initialized = true;

        ABLog.d("UTABTest", "The initialize method takes " + (System.currentTimeMillis() - start) + "ms");
    }

    static class BackgroundInit implements Runnable {
        private BackgroundInit() {}

        @Override
        public void run() {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            ABLog.d("UTABTest", "开始后台初始化任务");
            // Configs are set before the handlers and the database, so later steps can read them
            // from the runtime.
            ABRuntime.getInstance().setDebugConfigs(ABConfigs.getDebugConfigs());

            ABRuntime.getInstance().setBaseConfigs(ABConfigs.getBaseConfigs());

            //初始化数据事件处理器
            ABRuntime.getInstance().getEventManager().registerHandler(EventType.ExperimentData, new ExperimentDataHandler());
            ABRuntime.getInstance().getEventManager().registerHandler(EventType.FeatureData, new FeatureDataHandler());
            ABRuntime.getInstance().getEventManager().registerHandler(EventType.User, new UserDataHandler());

            //初始化数据库
            try {
                // If the database fails, the API method manager is told to use its default and
                // this task stops. Environment loading and applyApiMethod are left to the delayed
                // task that initialize scheduled.
                ABDatabase.initialize();
            } catch (Throwable e) {
                ABLog.i("UTABTest", "初始化数据库失败", e);
                ABRuntime.getInstance().getApiMethodManager().setUseDefault(true);
                return;
            }

            // Runs only after the database opened successfully.
            ABRuntime.getInstance().cleanApiMethods();

            ABInitializer.initialize();

            //加载环境
            ABEnvironment productEnvironment = ABEnvironmentLoader.loadEnvironment();

            // On success the API method is applied at once. On failure a second delayed pass is
            // queued in addition to the one scheduled by initialize.
            if (productEnvironment != null) {
                ABRuntime.getInstance().setEnvironment(productEnvironment);

                ABLog.i("UTABTest", "当前环境：" + ABRuntime.getInstance().getEnvironment());

                applyApiMethod();
            } else {
                //如果环境加载失败，则延迟重试一次
                ABExecutor.executeDelayed(new BackgroundDelayedInit(), 5000L);
            }

            ABLog.d("UTABTest", "结束后台初始化任务");
        }
    }

    static class BackgroundDelayedInit implements Runnable {
        private BackgroundDelayedInit() {}

        @Override
        public void run() {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            ABLog.print(ABRuntime.getInstance().getProperties());

            ABEnvironment prodEnvironment = ABRuntime.getInstance().getEnvironment();
            // An environment already set, by BackgroundInit or by an earlier delayed pass, makes
            // this pass a no-op apart from the property log.
            if (prodEnvironment != null){
                return;
            }

            //加载环境
            ABEnvironment productEnvironment = ABEnvironmentLoader.loadEnvironment();

            if (productEnvironment != null) {
                ABRuntime.getInstance().setEnvironment(productEnvironment);

                ABLog.i("UTABTest", "当前环境：" + ABRuntime.getInstance().getEnvironment());
            }

            // Runs even when the retried load returns null again, so the API method is still
            // refreshed.
            applyApiMethod();
        }
    }

    /**
     * update must come before getApiMethod, so the runtime receives the method the manager has
     * just recomputed.
     */
    private static void applyApiMethod() {
        ABRuntime.getInstance().getApiMethodManager().update();
        ABApiMethod method = ABRuntime.getInstance().getApiMethodManager().getApiMethod();
        ABRuntime.getInstance().setApiMethod(method);
    }

    public static boolean isInitialized() {
        return initialized;
    }

}
