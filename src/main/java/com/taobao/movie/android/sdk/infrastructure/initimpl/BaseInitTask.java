/*
 * Wraps one application startup step so it can join a dependency-ordered startup graph. Subclasses
 * supply run() and getTaskType(). createAlphaTask builds the inner AlphaRunTask, and its c() later
 * calls run(). tryInitialize records each caller and, once enough callers have arrived, adds this
 * task and its dependencies' tasks to the supplied builder, at most once. createAlphaTask must be
 * called on this task and on every dependency before tryInitialize, or null tasks are handed to
 * the builder. Tasks are equal when their names match.
 */
package com.taobao.movie.android.sdk.infrastructure.initimpl;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.alpha.l;
import com.alibaba.android.alpha.n;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.appinfo.util.CollectionUtil;
import com.taobao.movie.appinfo.util.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseInitTask {

    /**
     * When set, each non-abstract method except the constructor passes its receiver and arguments
     * to this object's ipc$dispatch and returns that result instead of running its own body.
     */
    public static transient volatile IpChange $ipChange;

    public Application application;

    /**
     * When null or empty, run() executes in whatever process the task runs in; otherwise only in
     * the process with exactly this name.
     */
    public String processName;

    public n alphaTask;

    public boolean ready;

    /**
     * Names of tasks this one depends on, kept free of duplicates by addDependencies and looked up
     * by name in the map given to getDependencyTasks.
     */
    private List<String> dependencies = new ArrayList();

    public List<String> callers = new ArrayList();

    /**
     * Set once the task has been handed to a builder, so later tryInitialize calls neither add
     * callers nor rebuild.
     */
    public boolean dispatched;

    public BaseInitTask(Application application) {
        this.application = application;
    }

    public abstract int getTaskType();

    public abstract void run();

    @NonNull
    public String getTaskName() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Two subclasses with the same simple name get the same name and so compare equal.
            return getClass().getSimpleName();
        }
        return (String) ipChange.ipc$dispatch("d.()Ljava/lang/String;", new Object[]{this});
    }

    public n getAlphaTask() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return this.alphaTask;
        }
        return (n) ipChange.ipc$dispatch("e.()Lcom/alibaba/android/alpha/n;", new Object[]{this});
    }

    public int getPriority() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Zero unless a subclass overrides it; createAlphaTask applies this value to the task
            // it builds.
            return 0;
        }
        return ((Number) ipChange.ipc$dispatch("f.()I", new Object[]{this})).intValue();
    }

    public boolean tryInitialize(String caller, l.b builder, Map<String, BaseInitTask> map) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            if (!this.dispatched) {
                if (!this.callers.contains(caller)) {
                    this.callers.add(caller);
                }
                // Recomputed on each call until dispatched; the check compares counts, so it only
                // turns true as callers accumulate.
                this.ready = checkDependencies();
                if (this.ready) {
                    // Adds the task, then its dependencies' tasks, in a single chained call;
                    // dispatched is set only after this succeeds.
                    builder.a(getAlphaTask()).a(getDependencyTasks(map));
                    this.dispatched = true;
                }
            }
            return this.ready;
        }
        return ((Boolean) ipChange.ipc$dispatch("a.(Ljava/lang/String;Lcom/alibaba/android/alpha/l$b;Ljava/util/Map;)Z", new Object[]{this, caller, builder, map})).booleanValue();
    }

    public n[] getDependencyTasks(Map<String, BaseInitTask> map) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // The array always has one slot per dependency name; a name missing from the map
            // leaves a null slot.
            n[] tasks = new n[this.dependencies.size()];
            for (int i = 0; i < this.dependencies.size(); i++) {
                BaseInitTask baseInitTask = map.get(this.dependencies.get(i));
                if (baseInitTask != null) {
                    tasks[i] = baseInitTask.getAlphaTask();
                }
            }
            return tasks;
        }
        return (n[]) ipChange.ipc$dispatch("a.(Ljava/util/Map;)[Lcom/alibaba/android/alpha/n;", new Object[]{this, map});
    }

    private boolean checkDependencies() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Example: dependencies [A, B] and callers [A] gives 2 <= 1, false; after caller B
            // arrives it is 2 <= 2, true. No dependencies, or no callers yet, also returns true.
            return CollectionUtil.isEmpty(this.dependencies) || CollectionUtil.isEmpty(this.callers) || this.dependencies.size() <= this.callers.size();
        }
        return ((Boolean) ipChange.ipc$dispatch("i.()Z", new Object[]{this})).booleanValue();
    }

    /**
     * Inner class, so each instance reaches its enclosing task's processName, run() and name.
     */
    public class AlphaRunTask extends n {
        public static transient volatile IpChange $ipChange;

        @Override
        public void c() {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                // Run only in the configured process, or in any process when none is configured
                if (!TextUtils.isEmpty(BaseInitTask.this.processName) && TextUtils.equals(BaseInitTask.this.processName, BaseInitTask.this.getProcessName())) {
                    BaseInitTask.this.run();
                } else if (TextUtils.isEmpty(BaseInitTask.this.processName)) {
                    BaseInitTask.this.run();
                }
                // Logged after the check, whether or not run() executed.
                LogUtil.log("init-run", BaseInitTask.this.getTaskName());
                return;
            }
            ipChange.ipc$dispatch("c.()V", new Object[]{this});
        }

        public AlphaRunTask(String name, boolean flag) {
            super(name, flag);
        }
    }

    private String getProcessName() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Finds this process's name by matching its pid against the running process list;
            // returns null if the list is empty or has no match, which makes a configured
            // processName fail to match.
            int myPid = Process.myPid();
            // Reads the application from InitContext, not from this task's application field.
            ActivityManager activityManager = (ActivityManager) InitContext.application.getSystemService("activity");
            if (CollectionUtil.isEmpty(activityManager.getRunningAppProcesses())) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                if (runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName;
                }
            }
            return null;
        }
        return (String) ipChange.ipc$dispatch("j.()Ljava/lang/String;", new Object[]{this});
    }

    public BaseInitTask addDependencies(String... names) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Duplicate names are ignored, and insertion order is kept for getDependencyTasks.
            for (String name : names) {
                if (!this.dependencies.contains(name)) {
                    this.dependencies.add(name);
                }
            }
            return this;
        }
        return (BaseInitTask) ipChange.ipc$dispatch("a.([Ljava/lang/String;)Lcom/taobao/movie/android/sdk/infrastructure/initimpl/BaseInitTask;", new Object[]{this, names});
    }

    public List<String> getDependencies() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Returns the live list, so changes made by the caller alter what checkDependencies
            // and getDependencyTasks see.
            return this.dependencies;
        }
        return (List) ipChange.ipc$dispatch("g.()Ljava/util/List;", new Object[]{this});
    }

    public n createAlphaTask() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // With the default isMainProcessOnly() of true, the flag passed here is false.
            this.alphaTask = new AlphaRunTask(getTaskName(), !isMainProcessOnly());
            this.alphaTask.a(getPriority());
            return this.alphaTask;
        }
        return (n) ipChange.ipc$dispatch("h.()Lcom/alibaba/android/alpha/n;", new Object[]{this});
    }

    public boolean isMainProcessOnly() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            return true;
        }
        return ((Boolean) ipChange.ipc$dispatch("c.()Z", new Object[]{this})).booleanValue();
    }

    @Override
    public int hashCode() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Tasks that are equal by name always get the same hash; the sum may overflow and
            // wrap, which is harmless for hashing.
            return BaseInitTask.class.hashCode() + getTaskName().hashCode();
        }
        return ((Number) ipChange.ipc$dispatch("hashCode.()I", new Object[]{this})).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Compares only names, so tasks of different subclasses that share a name count as
            // equal.
            return obj != null && (obj instanceof BaseInitTask) && TextUtils.equals(((BaseInitTask) obj).getTaskName(), getTaskName());
        }
        return ((Boolean) ipChange.ipc$dispatch("equals.(Ljava/lang/Object;)Z", new Object[]{this, obj})).booleanValue();
    }

    /**
     * Source retention means the annotation is discarded at compile time and cannot be read at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InitAction {
    }
}
