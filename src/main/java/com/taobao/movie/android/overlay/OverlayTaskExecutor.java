/*
 * Runs one classify group of overlay tasks one after another. load copies tasks from an
 * OverlayTaskQueue into a list and marks the executor running. execute takes the head, starts it,
 * and arms an RxJava timer (3000 ms by default); if that timer fires while the task is still
 * current, the task is marked timed out and the next one starts. As a java.util.Observer, update
 * reacts to OverlayTaskManager.TaskEvent: flag 1 for this classify advances or ends the run, and
 * flag 2 clears it. execute, update and the timer callback all lock the executor itself.
 */
package com.taobao.movie.android.overlay;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.utils.Opt;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class OverlayTaskExecutor implements Observer {

    private static final String TAG = "OverlayTaskExecutor";

    private static transient IpChange $ipChange;

    /**
     * True from a successful load until the list drains or an abort arrives; while true, load
     * refuses a new queue.
     */
    private boolean isRunning;

    /**
     * Last task taken by execute; it is not cleared when the list empties, and the timer compares
     * against it to ignore stale ticks.
     */
    private OverlayTask currentTask;

    /**
     * load adds tasks without holding the monitor that execute and update hold; the copy-on-write
     * list keeps iteration from throwing ConcurrentModificationException.
     */
    private List<OverlayTask> tasks = new CopyOnWriteArrayList();

    /**
     * Matched against TaskEvent.type for flag 1 events; 100 also triggers the hand-over to type
     * 300.
     */
    private int classify;

    /**
     * In milliseconds; a new value from setTaskTimeout applies only to timers armed afterwards.
     */
    private long timeout = 3 * 1000;

    /**
     * Timer of the current task; disposed by execute before the next task starts, and by update
     * when the run ends or aborts.
     */
    private Disposable disposable;

    public OverlayTaskExecutor(int classify) {
        this.classify = classify;
    }

    // Called when the current task did not finish in time: mark it and move on to the next one.
    public static void onTaskTimeout(OverlayTaskExecutor executor, Long tick) {
        if (AndroidInstantRuntime.support($ipChange, "-468666329")) {
            $ipChange.ipc$dispatch("-468666329", new Object[]{executor, tick});
            return;
        }
        // This runs inside the timer callback's synchronized block, and execute re-enters the same
        // monitor, which Java allows.
        OverlayTask task = executor.currentTask;
        if (task != null) {
            task.setTimeout();
        }
        executor.execute();
    }

    // Starts the task and arms the timeout timer for it.
    public static void startTask(OverlayTaskExecutor executor, OverlayTask task) {
        if (AndroidInstantRuntime.support($ipChange, "-404482254")) {
            $ipChange.ipc$dispatch("-404482254", new Object[]{executor, task});
            return;
        }
        try {
            ShawshankLog.log(TAG, "execute[" + executor.toString() + "]: " + task);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Armed before start(): if start() leads straight to execute(), that call disposes this
        // timer instead of this timer overwriting the next task's disposable. Observable.timer
        // emits on RxJava's computation scheduler, so tasks started after a timeout call start()
        // on that thread.
        executor.disposable = Observable.timer(executor.timeout, TimeUnit.MILLISECONDS)
                .subscribe(tick -> {
                    synchronized (executor) {
                        // A tick whose timer was replaced or cancelled while waiting is ignored.
                        if (executor.currentTask == task && executor.disposable != null
                                && !executor.disposable.isDisposed()) {
                            onTaskTimeout(executor, tick);
                        }
                    }
                }, Throwable::printStackTrace);
        task.start();
    }

    public void setTaskTimeout(long timeout) {
        if (AndroidInstantRuntime.support($ipChange, "1029877586")) {
            $ipChange.ipc$dispatch("1029877586", new Object[]{this, Long.valueOf(timeout)});
            return;
        }
        this.timeout = timeout;
    }

    /**
     * Returns false if the queue is empty or a run is already in progress. It only fills the list;
     * nothing starts until execute() is called.
     */
    public boolean load(@NonNull OverlayTaskQueue queue) {
        if (AndroidInstantRuntime.support($ipChange, "-1531333742")) {
            return (boolean) $ipChange.ipc$dispatch("-1531333742", new Object[]{this, queue});
        }
        if (queue.isEmpty() || this.isRunning) {
            ShawshankLog.log(TAG, "load fail,isRunning" + isRunning);
            return false;
        }
        this.isRunning = true;
        ShawshankLog.log(TAG, "加载需要执行的Task[" + classify + "]");
        for (int i = 0; i < queue.size(); i++) {
            OverlayTask task = queue.pop(i);
            ShawshankLog.log(TAG, "load: " + task);
            // Null entries from pop are skipped rather than stored.
            if (task != null) {
                tasks.add(task);
            }
        }
        return true;
    }

    public synchronized void execute() {
        if (AndroidInstantRuntime.support($ipChange, "-973957911")) {
            $ipChange.ipc$dispatch("-973957911", new Object[]{this});
            return;
        }
        // Cancels the previous task's timer so its tick cannot time out the task about to start.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (!tasks.isEmpty()) {
            // Tasks run first-in, first-out in load order.
            currentTask = tasks.remove(0);
            Opt.of(currentTask).subscribe(Opt.<OverlayTask>observe(task -> startTask(this, task)));
        } else {
            // The run ends here without any TaskEvent, and currentTask keeps its old reference.
            this.isRunning = false;
            ShawshankLog.log(TAG, "empty~ execute fail");
        }
    }

    @Override
    public synchronized void update(java.util.Observable observable, Object data) {
        if (AndroidInstantRuntime.support($ipChange, "-374615381")) {
            $ipChange.ipc$dispatch("-374615381", new Object[]{this, observable, data});
        } else if (data instanceof OverlayTaskManager.TaskEvent) {
            OverlayTaskManager.TaskEvent event = (OverlayTaskManager.TaskEvent) data;
            // Flag 1 counts only for this executor's classify, while flag 2 aborts whatever the
            // type; other flags are ignored.
            if (event.flag == 1 && event.type == classify) {
                // No task is left, so the run ends and the current timer is cancelled.
                if (tasks.size() <= 0) {
                    isRunning = false;
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }

                    if (classify == 100) {
                        //这个单例的所有task执行完毕
                        ShawshankLog.log(TAG, "update: [" + this.toString() + "] -> next （OVERLAY）");
                        // When group 100 runs out, group 300 is started through the manager.
                        OverlayTaskManager.getInstance().runByType(300);
                    }
                } else {
                    ShawshankLog.log(TAG, "update: [" + this.toString() + "] -> next");
                    execute();
                }
            } else if (event.flag == 2) {
                ShawshankLog.log(TAG, "update: abort[" + classify + "]");
                // Drops every task not yet started, so a later load begins with an empty list.
                isRunning = false;
                tasks.clear();
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    @Override
    @NonNull
    public String toString() {
        if (AndroidInstantRuntime.support($ipChange, "1345603328")) {
            return (String) $ipChange.ipc$dispatch("1345603328", new Object[]{this});
        }
        // Example: "OverlayTaskExecutor@1f3a[100](size=2) running".
        return this.getClass().getSimpleName() + "@" + Integer.toHexString(this.hashCode()) + "[" + this.classify + "](size=" + tasks.size() + ") " + (this.isRunning ? "running" : "stop");
    }

}
