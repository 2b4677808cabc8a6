/*
 * Wraps one start-up job so it can join a task graph once its named dependencies allow, and then
 * run only in the process it is bound to. A subclass supplies run() and getType(). createTask()
 * must be called before scheduling, because getTask() hands out the task field and that field
 * stays null until then. schedule() records each distinct requester, registers this task together
 * with the tasks its dependency names resolve to in the given map, and after that returns true
 * without doing anything. When the task fires, RunTask compares targetProcess with the current
 * process name, found through ActivityManager, before calling run().
 */
package com.taobao.movie.android.inittask.basetask;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.alpha.Task;
import com.alibaba.android.alpha.j;
import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.CollectionUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.LogUtil;

public abstract class BaseInitTask {

    /**
     * When set, each method in this class passes its arguments to this object's ipc$dispatch and
     * returns that result instead of running its own body; while it is null, the code after each
     * check runs.
     */
    public static transient volatile IpChange $ipChange;
    /**
     * Set once schedule() has registered the task; any later schedule() call returns true at once
     * and ignores its arguments.
     */
    public boolean registered;
    /**
     * Distinct names passed to schedule(); its size is compared with the dependency count to
     * decide readiness.
     */
    public List<String> requesters = new ArrayList();
    public Task task;
    /**
     * Process name the work is bound to; when empty, RunTask runs the work in every process.
     */
    public String targetProcess;
    /**
     * Dependency task names, kept free of duplicates by dependsOn().
     */
    private List<String> dependencies = new ArrayList();
    public Application application;
    public boolean dependenciesMet;

    public BaseInitTask(Application application) {
        this.application = application;
    }

    /**
     * Returns the current process name found by findProcessName(), or null when no running process
     * matches this pid.
     */
    public static String processNameOf(BaseInitTask baseInitTask) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (String) ipChange.ipc$dispatch("9accda5e", new Object[]{baseInitTask});
        }
        return baseInitTask.findProcessName();
    }

    @NonNull
    public String getName() {
        IpChange ipChange = $ipChange;
        // Defaults to the subclass's simple name, which also drives equals() and hashCode(), so
        // two instances of one subclass compare equal.
        return (ipChange == null || !(ipChange instanceof IpChange)) ? getClass().getSimpleName() : (String) ipChange.ipc$dispatch("43881515", new Object[]{this});
    }

    public Task getTask() {
        IpChange ipChange = $ipChange;
        // Null until createTask() has run.
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.task : (Task) ipChange.ipc$dispatch("3539e642", new Object[]{this});
    }

    public abstract void run();

    public boolean isMainThreadOnly() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // By default the task is marked main-thread only, so createTask() passes false as the
            // second constructor argument.
            return true;
        }
        return ((Boolean) ipChange.ipc$dispatch("5889b6e", new Object[]{this})).booleanValue();
    }

    public int getPriority() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? 0 : ((Number) ipChange.ipc$dispatch("5b2e1e0", new Object[]{this})).intValue();
    }

    public abstract int getType();

    public boolean schedule(String str, j.b bVar, Map<String, BaseInitTask> map) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return ((Boolean) ipChange.ipc$dispatch("d4a42a70", new Object[]{this, str, bVar, map})).booleanValue();
        } else if (this.registered) {
            return true;
        } else {
            // Each caller is counted once, so a repeat call from the same requester cannot tip
            // readiness.
            if (!this.requesters.contains(str)) {
                this.requesters.add(str);
            }
            // With dependencies [A, B], a first call from X tests 2 <= 1, gets false and returns
            // false; a later call from Y makes two requesters, 2 <= 2 holds, and the task is
            // registered with its dependency tasks.
            this.dependenciesMet = areDependenciesReady();
            if (this.dependenciesMet) {
                // getDependencyTasks reads getTask() of each dependency, so any dependency whose
                // createTask() has not yet run contributes a null entry.
                bVar.a(getTask()).a(getDependencyTasks(map));
                this.registered = true;
            }
            return this.dependenciesMet;
        }
    }

    public Task[] getDependencyTasks(Map<String, BaseInitTask> map) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (Task[]) ipChange.ipc$dispatch("dcf37d3a", new Object[]{this, map});
        }
        // Slots follow dependency order; a name missing from the map leaves null in its slot, so
        // [A, B] with only A mapped gives [taskA, null].
        Task[] taskArr = new Task[this.dependencies.size()];
        for (int i = 0; i < this.dependencies.size(); i++) {
            BaseInitTask baseInitTask = map.get(this.dependencies.get(i));
            if (baseInitTask != null) {
                taskArr[i] = baseInitTask.getTask();
            }
        }
        return taskArr;
    }

    private boolean areDependenciesReady() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return ((Boolean) ipChange.ipc$dispatch("5dd2874", new Object[]{this})).booleanValue();
        }
        // An empty dependency list or an empty requester list counts as ready; otherwise only the
        // counts are compared, not which names made the requests.
        if (!CollectionUtil.isEmpty(this.dependencies) && !CollectionUtil.isEmpty(this.requesters)) {
            return this.dependencies.size() <= this.requesters.size();
        }
        return true;
    }

    private String findProcessName() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (String) ipChange.ipc$dispatch("6aaa74cf", new Object[]{this});
        }
        int myPid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) ContextHolder.context.getSystemService("activity");
        // Null when the system reports no running processes.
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

    public List<String> getDependencies() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? this.dependencies : (List) ipChange.ipc$dispatch("d0410f19", new Object[]{this});
    }

    public BaseInitTask dependsOn(String... strArr) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return (BaseInitTask) ipChange.ipc$dispatch("65f0d451", new Object[]{this, strArr});
        }
        // A name already present is skipped, and returning this lets calls be chained.
        for (String str : strArr) {
            if (!this.dependencies.contains(str)) {
                this.dependencies.add(str);
            }
        }
        return this;
    }

    public Task createTask() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Replaces any earlier task; the second argument is the inverse of isMainThreadOnly(),
            // and getPriority() is handed to the new task.
            this.task = new RunTask(getName(), !isMainThreadOnly());
            this.task.a(getPriority());
            return this.task;
        }
        return (Task) ipChange.ipc$dispatch("91f78f5f", new Object[]{this});
    }

    @Override
    public int hashCode() {
        IpChange ipChange = $ipChange;
        // Derived from getName() only, matching equals().
        return (ipChange == null || !(ipChange instanceof IpChange)) ? BaseInitTask.class.hashCode() + getName().hashCode() : ((Number) ipChange.ipc$dispatch("53a9ab15", new Object[]{this})).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            return ((Boolean) ipChange.ipc$dispatch("6c2a9726", new Object[]{this, obj})).booleanValue();
        } else if (obj == null || !(obj instanceof BaseInitTask) || !TextUtils.equals(((BaseInitTask) obj).getName(), getName())) {
            return false;
        }
        return true;
    }

    /**
     * Source-only marker with no members; it is not kept in compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface InitAction {
    }

    public class RunTask extends Task {
        public static transient volatile IpChange $ipChange;

        public RunTask(String str, boolean z) {
            super(str, z);
        }

        @Override
        public void a() {
            IpChange ipChange = $ipChange;
            if (ipChange == null || !(ipChange instanceof IpChange)) {
                // runs only in the target process, or in every process when none is set
                if (TextUtils.isEmpty(BaseInitTask.this.targetProcess) || !TextUtils.equals(BaseInitTask.this.targetProcess, BaseInitTask.processNameOf(BaseInitTask.this))) {
                    // Reached when targetProcess is empty or names another process; only the empty
                    // case runs the work, so a mismatch skips run().
                    if (TextUtils.isEmpty(BaseInitTask.this.targetProcess)) {
                        BaseInitTask.this.run();
                    }
                } else {
                    BaseInitTask.this.run();
                }
                // Logged after every firing, including when run() was skipped for another process.
                LogUtil.log("init-run", BaseInitTask.this.getName());
                return;
            }
            ipChange.ipc$dispatch("56c6c68", new Object[]{this});
        }

        public static Object ipc$super(RunTask runTask, String str, Object... args) throws InstantReloadException {
            // Always throws, whatever name is given.
            str.hashCode();
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                    str, Integer.valueOf(str.hashCode()), "com/taobao/movie/android/inittask/basetask/BaseInitTask$a"));
        }
    }
}
