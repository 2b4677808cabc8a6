/*
 * Wraps a Runnable so that running it records diagnostics: the thread it ran on, how long it
 * waited after submission (lag) and how long it ran (cost). obtain and obtainRunnable create or
 * reuse a wrapper, and setters hold the submit time, pool type and other values that run reads.
 * run picks a branch from the inner task's type and from AnalysedRunnableManager, and may bracket
 * the task with TaskControlManager start and end. In its logging branches it writes a trace line,
 * notifies the ITaskListener and may pass a sample to TaskPerfMonitor. getInnerName finds a
 * readable task name, looking inside FutureTask by reflection.
 */
package com.alipay.mobile.framework.pipeline.analysis;

import android.os.Looper;
import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.MpaasClassInfo;
import com.alipay.mobile.framework.aop.AopIgnore;
import com.alipay.mobile.framework.aop.RunningCapsule;
import com.alipay.mobile.framework.pipeline.ITaskListener;
import com.alipay.mobile.framework.pipeline.TaskControlManager;
import com.alipay.mobile.framework.pipeline.TaskDiagnosisManager;
import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;
import com.alipay.tianyan.mobilesdk.TianyanLoggingHolder;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

@MpaasClassInfo(ExportJarName="unknown", Level="framework", Product=":android-phone-mobilesdk-framework")
public class AnalysedRunnable implements AopIgnore, Runnable {

    @MpaasClassInfo(ExportJarName="unknown", Level="framework", Product=":android-phone-mobilesdk-framework")
    public interface AnalysedIgnore {

    }

    public static Runnable obtainRunnable(Runnable runnable) {
        // Tasks marked AnalysedIgnore are returned unwrapped.
        if (runnable instanceof AnalysedIgnore) {
            return runnable;
        }
        return obtain(runnable);
    }

    public static AnalysedRunnable obtain(Runnable runnable) {
        // An existing wrapper is returned as is, so wrapping twice does not nest wrappers.
        if (runnable instanceof AnalysedRunnable) {
            return (AnalysedRunnable) runnable;
        }
        // Coloring is fixed at creation from the current TaskControlManager state; needColoring
        // can change it later.
        return new AnalysedRunnable(runnable, TaskControlManager.needColoring());
    }

    public static String getFinalInnerName(Runnable runnable) {
        if (runnable instanceof AnalysedRunnable) {
            return ((AnalysedRunnable) runnable).getFinalInnerName();
        }
        if (runnable == null) {
            return "";
        }
        return runnable.getClass().getName();
    }

    private Runnable inner;
    private boolean printLag = true;
    private boolean coloringEnabled;
    /**
     * Uptime in milliseconds, compared with SystemClock.uptimeMillis in run; 0 means unset.
     */
    private volatile long submitTime;  // 提交时间
    private String originThreadName;
    private String taskName;
    private String bizType;
    private String threadPoolType;
    private boolean delayed;

    private int taskWeight;

    private Collection<Integer> tidCollection;

    public AnalysedRunnable(Runnable inner) {
        this(inner, false);
    }

    private AnalysedRunnable(Runnable inner, boolean needColoring) {
        if (inner == null) {
            throw new IllegalArgumentException("inner is null");
        }
        this.inner = inner;
        this.coloringEnabled = needColoring;
    }

    public void setInner(Runnable inner) { this.inner = inner; }

    public void setOriginThreadName(String originThreadName) { this.originThreadName = originThreadName; }

    public String getOriginThreadName() {
        return originThreadName;
    }

    public void setSubmitTime(long submitTime) {
        // Only the first submit time is kept; later calls are ignored until run resets the field
        // to 0 after logging.
        if (this.submitTime == 0) {
            this.submitTime = submitTime;
        }
    }

    public void setTaskName(String name) { taskName = name; }
    public String getTaskName() { return taskName; }

    public void setBizType(String bizType) { this.bizType = bizType; }
    public String getBizType() { return bizType; }

    public void setTaskWeight(int weight) { taskWeight = weight; }
    public int getTaskWeight() { return taskWeight; }

    public void setThreadPoolType(String threadPoolType) { this.threadPoolType = threadPoolType; }
    public String getThreadPoolType() { return threadPoolType; }

    public void needColoring(boolean needColoring) {
        this.coloringEnabled = needColoring;
    }

    public void setDelayed(boolean delayed) { this.delayed = delayed; }
    public boolean isDelayed() { return delayed; }

    public void printLag(boolean printLag) { this.printLag = printLag; }

    @Override
    public void run() {
        // Reading the field once keeps the whole run on one task even if setInner is called
        // meanwhile.
        Runnable inner = this.inner;
        if (inner == null) {
            return;
        }
        String innerName = getInnerName(inner);  // 获取真实的任务名

        long start = SystemClock.uptimeMillis();
        boolean needsLog = false;
        try {
            if (coloringEnabled) {
                TaskControlManager.getInstance().start();
            }

            // A nested wrapper receives this wrapper's origin thread and submit time and does its
            // own timing, so needsLog stays false and this wrapper writes no log entry of its own.
            if (inner instanceof AnalysedRunnable) {
                ((AnalysedRunnable) inner).setOriginThreadName(originThreadName);
                ((AnalysedRunnable) inner).setSubmitTime(submitTime);
                inner.run();
            } else if (inner instanceof AnalysedIgnore) {
                recordCurrentTid();
                inner.run();
            } else if (AnalysedRunnableManager.isWorking()) {
                // On the main thread the task is recorded as a sub-section of the main-task
                // diagnosis. On other threads it goes through AnalysedRunnableManager, which also
                // receives the lag start - submitTime.
                boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
                if (isMainThread) {  // 主线程
                    TianyanLoggingDelegator.IMainTaskDiagnosis mainTaskDiagnosis
                            = TianyanLoggingHolder.getInstance().getMainTaskDiagnosis();
                    if (mainTaskDiagnosis != null) {
                        mainTaskDiagnosis.startSubSection(innerName);
                    }
                } else {
                    AnalysedRunnableManager.startRecord(innerName);
                }
                needsLog = true;
                try {
                    recordCurrentTid();
                    inner.run();
                } finally {
                    if (isMainThread) {
                        TianyanLoggingDelegator.IMainTaskDiagnosis mainTaskDiagnosis
                                = TianyanLoggingHolder.getInstance().getMainTaskDiagnosis();
                        if (mainTaskDiagnosis != null) {
                            mainTaskDiagnosis.endSubSection(innerName);
                        }
                    } else {
                        AnalysedRunnableManager.endRecord(innerName, start - submitTime);
                    }
                }
            } else {
                needsLog = true;
                recordCurrentTid();
                inner.run();
            }
        } finally {
            // end runs in finally, so a coloring scope that was started is closed even when the
            // task throws.
            if (coloringEnabled) {
                TaskControlManager.getInstance().end();
            }

            if (needsLog) {
                long end = SystemClock.uptimeMillis();

                // Example: a task submitted at uptime 1000, started at 1250 and finished at 1300
                // gives lag 250 and cost 50. With printLag off, lag is 0.
                long lag = printLag ? start - submitTime : 0;
                long cost = end - start;

                String threadPoolType = getThreadPoolType();
                String originThreadName = getOriginThreadName();
                // A task becomes a report capsule only if it is not delayed, has printLag on and
                // passes TaskPerfMonitor's sampling for its pool type.
                if (!isDelayed() && printLag && TaskPerfMonitor.getInstance().enable(threadPoolType)) {
                    RunningCapsule capsule = new RunningCapsule();
                    capsule.delayTime = lag;
                    capsule.costTime = cost;
                    capsule.threadPoolType = threadPoolType;
                    capsule.taskName = innerName;
                    TaskPerfMonitor.getInstance().addTaskToReport(capsule);
                }

                LoggerFactory.getTraceLogger().info("CaptainY",
                        "lag = " + lag + ", cost = " + cost + ", ori_thd = " + originThreadName + ", delayed = " + isDelayed() + " -- " + innerName);
                ITaskListener listener = TaskDiagnosisManager.getTaskListener();
                if (listener != null) {
                    listener.onTaskFinish(lag , cost, innerName, Thread.currentThread().getName());
                }

                // Resetting lets setSubmitTime accept a fresh time if the same wrapper is run
                // again.
                submitTime = 0;
            }
        }
    }

    @Override
    public String toString() {
        return String.valueOf(inner);
    }

    public Runnable getInner() {
        return inner;
    }

    public Runnable getFinalInner() {
        // Follows getInner through nested wrappers to the first object that is not an
        // AnalysedRunnable; that object is null if setInner was given null.
        Runnable tmp = inner;
        while (tmp instanceof AnalysedRunnable) {
            tmp = ((AnalysedRunnable) tmp).getInner();  // 逐层获取真实的runnable
        }
        return tmp;
    }

    public static String getInnerName(Runnable runnable) {
        if (runnable == null) {
            return "";
        }
        try {
            if (runnable instanceof FutureTask) {
                // The callable Field is looked up lazily and cached in a volatile static, which
                // later calls reuse.
                if (callableField == null) {
                    Field field = FutureTask.class.getDeclaredField("callable");
                    if (field != null) {
                        field.setAccessible(true);
                    }
                    callableField = field;
                }
                if (callableField != null) {
                    Callable callable = (Callable)callableField.get(runnable);
                    if (callable != null) {
                        String callableClassName = callable.getClass().getName();
                        // ExecutorService.submit stores a plain Runnable inside FutureTask as an
                        // Executors RunnableAdapter, and that adapter's task field gives the class
                        // of the submitted Runnable. Other callables are named by their own class.
                        // If the adapter's task is null, the code falls through to the wrapper's
                        // class name.
                        if (callableClassName.contains("Executors$RunnableAdapter")) {
                            if (runnableAdapterClass == null) {
                                runnableAdapterClass = Class.forName("java.util.concurrent.Executors$RunnableAdapter");
                            }
                            if (taskField == null) {
                                taskField = runnableAdapterClass.getDeclaredField("task");
                            }
                            if (taskField != null) {
                                taskField.setAccessible(true);
                            }

                            Runnable taskRunnable = (Runnable)taskField.get(callable);
                            if (taskRunnable != null) {
                                return taskRunnable.getClass().getName();
                            }
                        } else {
                            return callable.getClass().getName();
                        }
                    }
                }
            }

            // Tasks whose class name contains OrderedExecutor$Task are named by their toString
            // rather than their class.
            if (runnable.getClass().getName().contains("OrderedExecutor$Task")) {
                return runnable.toString();
            }

            return runnable.getClass().getName();
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("AnalysedRunnable", "this is not crash, just print", t);
            return "";
        }
    }

    private static Class<?> runnableAdapterClass = null;
    private static Field taskField = null;
    private static volatile Field callableField = null;


    public String getFinalInnerName() {
        Runnable finalInner = getFinalInner();
        if (finalInner == null) {
            return "";
        }
        return getInnerName(finalInner);
    }

    public void setTidCollection(Collection<Integer> tidCollection) {
        this.tidCollection = tidCollection;
    }

    /**
     * Adds the running thread's id to the collection given to setTidCollection. Does nothing when
     * none is set, and errors from add are ignored.
     */
    private void recordCurrentTid() {
        if (tidCollection == null) {
            return;
        }
        try {
            tidCollection.add(android.os.Process.myTid());
        } catch (Throwable e) {
        }
    }

}
