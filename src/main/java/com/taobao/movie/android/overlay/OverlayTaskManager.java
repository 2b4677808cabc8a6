/*
 * Singleton that keeps one OverlayTaskQueue and one OverlayTaskExecutor per classify type, and
 * drives the executors through java.util.Observable. push files each task into the queue for its
 * classify value, and run or runByType loads a queue into its executor and starts it. Executors
 * are registered as observers, so abort and runNext reach them as TaskEvents. While blocking, run
 * and runByType start nothing; update clears the flag on a BlockTask success event and calls run
 * again.
 */
package com.taobao.movie.android.overlay;

import android.util.SparseArray;

import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.util.Observable;
import java.util.Observer;

public class OverlayTaskManager extends Observable implements Observer {

    private static final String TAG = "OverlayTaskManager";
    /**
     * Created eagerly; the private constructor leaves this as the only instance.
     */
    private static final OverlayTaskManager overlayTaskManager = new OverlayTaskManager();

    /**
     * Keyed by task.classify(); a queue is created on the first push for that value and lives
     * until abort, abortTaskClassify or reset drops it.
     */
    private SparseArray<OverlayTaskQueue> queues = new SparseArray<>();
    /**
     * One executor per type, reused across runs; only reset discards them.
     */
    private SparseArray<OverlayTaskExecutor> executors = new SparseArray<>();

    /**
     * Set from outside through setBlocking, and cleared by setBlocking(false) or a BlockTask
     * success event in update.
     */
    private boolean isBlocking = false;

    static final int FLAG_NEXT = 1;
    static final int FLAG_ABORT = 2;

    private OverlayTaskManager() {

    }

    public static OverlayTaskManager getInstance() {
        return overlayTaskManager;
    }

    /**
     * The abort event is sent before deleteObservers so every registered executor still receives
     * it; executors stay in the map and are reused by the next runByType.
     */
    public void abort() {
        notifyObservers(new TaskEvent(FLAG_ABORT));
        deleteObservers();
        queues.clear();
    }

    /**
     * Drops only the queues whose type is listed in TaskClassify.types, so an OVERLAY queue
     * survives.
     */
    public void abortTaskClassify() {
        notifyObservers(new TaskEvent(FLAG_ABORT));
        deleteObservers();
        int[] types = TaskClassify.types;
        for (int type : types) {
            if (queues.get(type) != null) {
                queues.delete(type);
            }
        }
    }

    /**
     * Observable notifies nobody unless the changed flag is set, so both overrides set it first to
     * make every call reach the observers.
     */
    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }

    @Override
    public void notifyObservers() {
        setChanged();
        super.notifyObservers();
    }

    public OverlayTaskManager push(OverlayTask task) {
        return push(task, true);
    }

    public OverlayTaskManager push(OverlayTask task, boolean sort) {
        ShawshankLog.a(TAG, "push:" + task);
        // A null task is ignored.
        if (task != null && queues != null) {
            OverlayTaskQueue taskQueue = queues.get(task.classify());
            if (taskQueue == null) {
                taskQueue = new OverlayTaskQueue();
                queues.put(task.classify(), taskQueue);
            }
            taskQueue.push(task, sort);
        }
        return this;
    }

    public void remove(OverlayTask task) {
        if (task != null && queues != null) {
            OverlayTaskQueue taskQueue = queues.get(task.classify());
            if (taskQueue != null) {
                taskQueue.remove(task);
            }
        }
    }

    /**
     * Unlike abort, sends no event to the executors, and it also discards the executors and resets
     * the BlockTask flag.
     */
    public void reset() {
        deleteObservers();
        queues.clear();
        executors.clear();
        BlockTask.getInstance().resetFlag();
    }

    public void run() {
        ShawshankLog.c(TAG, "run: isBlocking = " + isBlocking);
        if (isBlocking) return;
        ShawshankLog.c(TAG, "running ");
        // 按顺序启用不同种类的任务
        if (queues.size() == 1 && queues.get(TaskClassify.OVERLAY) != null) {
            runByType(TaskClassify.OVERLAY);
        } else {
            int[] types = TaskClassify.types;
            for (int type : types) {
                if (queues.get(type) != null) {
                    ShawshankLog.c(TAG, "run : type=" + type);
                    runByType(type);
                }
            }
        }
    }

    /**
     * Returns the stored executor, which may be null, even when blocked or when the queue is
     * missing or empty.
     */
    public OverlayTaskExecutor runByType(int type) {
        OverlayTaskQueue queue = queues.get(type);
        OverlayTaskExecutor executor = executors.get(type);
        if (isBlocking) return executor;
        if (queue != null && !queue.isEmpty()) {
            if (executor == null) {
                executor = new OverlayTaskExecutor(type);
                executors.put(type, executor);
            }
            // Observable ignores an observer that is already added, and re-adding here is needed
            // after abort or reset has deleted the observers.
            addObserver(executor);
            // execute runs only when load reports true.
            if (executor.load(queue)) {
                executor.execute();
            }
        }
        return executor;
    }

    /**
     * Every registered executor receives this event together with the type.
     */
    public void runNext(int type) {
        notifyObservers(new TaskEvent(FLAG_NEXT, type));
    }

    public void setBlocking(boolean blocking) {
        isBlocking = blocking;
    }

    @Override
    public void update(Observable o, Object arg) {
        ShawshankLog.c(TAG, "update: " + arg);
        // Any other argument, or a SmoothEvent without the success flag, is ignored.
        if (arg instanceof BlockTask.SmoothEvent) {
            BlockTask.SmoothEvent event = (BlockTask.SmoothEvent) arg;
            if (event.flag == BlockTask.getInstance().getSuccessFlag()) {
                if (isBlocking) isBlocking = false;
                run();
            }
        }
    }

    /**
     * The single-argument constructor leaves type at 0, which is how abort events are built.
     */
    class TaskEvent {
        int flag;
        int type;

        public TaskEvent(int flag) {
            this.flag = flag;
        }

        public TaskEvent(int flag, int type) {
            this.flag = flag;
            this.type = type;
        }
    }
}
