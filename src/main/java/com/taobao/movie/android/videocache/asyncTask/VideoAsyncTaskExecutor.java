/*
 * Runs video background work on a shared thread pool, ordered by priority, limited by per-group
 * parallel caps, with a watchdog for tasks that run too long. execute wraps each
 * BaseVideoAsyncTaskFuture in a BaseVideoAsyncTaskRunnable. Self-executing tasks get their own
 * thread; the rest are inserted into the priority-sorted waiting list, and scheduleNext starts at
 * most one of them. executeTask moves a task to the running list, submits it to the pool, arms a
 * timeout message on a private handler thread and bumps the per-priority and per-tag counters. A
 * finishing task posts a message back, and the handler calls scheduleNext, which releases that
 * task and starts the next; a timeout message instead moves the task into the capped timeout list.
 * All lists and counters are changed under the instance monitor.
 */
package com.taobao.movie.android.videocache.asyncTask;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.SparseIntArray;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.security.InvalidParameterException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LogUtil;

/**
 * 智能调度器
 */
public class VideoAsyncTaskExecutor implements Executor {

    /**
     * Hook field: in every method, when InstrumentAPI.support accepts the hook for that method's
     * id, the call is forwarded to it and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 基准线程池大小
     */
    private static final int CORE_POOL_SIZE = 7;
    /**
     * 实际线程池大小，超过此数值的任务将被忽略并删除
     */
    private static final int MAXIMUM_POOL_SIZE = 256;
    /**
     * 超过基准线程池大小,空闲时间超过此时间后，超过的线程将结束
     */
    private static final int KEEP_ALIVE = 30;
    /**
     * 任务最长执行时间，超过将被cancel(假的，只是从执行队列中忽略，并不真的回收页)
     */
    private static final int TASK_MAX_TIME = 3 * 60 * 1000;
    /**
     * Message code for the watchdog; the task is the message object, so removeMessages with both
     * code and task drops only that task's pending timer.
     */
    private static final int TASK_MAX_TIME_ID = 1;
    /**
     * Message code posted by a pooled task after its run ends; the handler passes the task to
     * scheduleNext, which releases it before starting another.
     */
    private static final int TASK_RUN_NEXT_ID = 2;

    /**
     * 单例指针
     */
    private static volatile VideoAsyncTaskExecutor sInstance = null;

    /**
     * Numbers pool threads from 1 upward: the first is "BaseVideoAsyncTask #1", the next "#2",
     * because getAndIncrement returns the value before incrementing.
     */
    private static ThreadFactory sThreadFactory = new ThreadFactory() {
        private static transient ISurgeon $surgeonFlag;
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Thread) surgeon.surgeon$dispatch("1", new Object[]{this, r});
            }
            return new Thread(r, "BaseVideoAsyncTask #" + mCount.getAndIncrement());
        }
    };
    /**
     * A SynchronousQueue holds nothing, so the pool below hands each runnable to an idle thread or
     * creates a new one, even beyond the 7 core threads, up to 256; past that, DiscardPolicy drops
     * the runnable without running it or raising an error.
     */
    private static BlockingQueue<Runnable> sPoolWorkQueue = new SynchronousQueue<Runnable>();
    /**
     * 非核心线程存活时间30秒，超过30秒未使用的非核心线程将会回收
     */
    public static final Executor THREAD_POOL_EXECUTOR =
            new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
                    sPoolWorkQueue, sThreadFactory, new ThreadPoolExecutor.DiscardPolicy());

    // 任务按优先级区分
    private volatile int mRunningSuperHightTaskNum = 0;
    /**
     * Running counts per priority 1 to 4, raised in executeTask and lowered in removeRunningTask;
     * scheduleNext compares the sum of the high, middle and low counts with CORE_POOL_SIZE, while
     * the super-high count only triggers a log line. Other priority values are not counted.
     */
    private volatile int mRunningHightTaskNum = 0;
    private volatile int mRunningMiddleTaskNum = 0;
    private volatile int mRunningLowTaskNum = 0;

    // 区分可以并行的任务
    private final SparseIntArray mParallelMap = new SparseIntArray();

    /**
     * Kept sorted by descending priority by insertTask, with equal priorities in arrival order, so
     * scheduleNext can scan from the front.
     */
    private final LinkedList<BaseVideoAsyncTaskRunnable> mWaitingTasks = new LinkedList<BaseVideoAsyncTaskRunnable>();// 准备可以执行的任务队列
    /**
     * Tasks submitted to the pool that have not yet been released by scheduleNext or moved out by
     * the watchdog.
     */
    private final LinkedList<BaseVideoAsyncTaskRunnable> mRunningTasks = new LinkedList<BaseVideoAsyncTaskRunnable>();// 正在运行的任务队列
    /**
     * Tasks whose watchdog fired while still running; they no longer hold priority or tag slots,
     * and stay here until their run ends or they are evicted once the list holds more than 242.
     */
    private final LinkedList<BaseVideoAsyncTaskRunnable> mTimeOutTasks = new LinkedList<BaseVideoAsyncTaskRunnable>();// 超时的任务队列，该队列中的任务将被隔离

    /**
     * Started in the constructor; every timeout and run-next message runs on this one thread, one
     * after another.
     */
    private HandlerThread sHandlerThread = null;
    private Handler mHandler = null;

    /**
     * Package-private, so instances come from getInstance; each construction starts a new handler
     * thread.
     */
    VideoAsyncTaskExecutor() {
        sHandlerThread = new HandlerThread("VideoAsyncTaskExecutor");
        sHandlerThread.start();
        mHandler = new Handler(sHandlerThread.getLooper()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void handleMessage(Message msg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, msg});
                    return;
                }
                // Messages with other codes, or whose object is not a task runnable, are ignored.
                super.handleMessage(msg);

                // Timeout messages go to taskTimeOut; run-next messages pass the finished task to
                // scheduleNext so its slots are freed before the next task is chosen.
                if (msg.what == TASK_MAX_TIME_ID && msg.obj != null
                        && msg.obj instanceof BaseVideoAsyncTaskRunnable) {
                    taskTimeOut((BaseVideoAsyncTaskRunnable) msg.obj);
                } else if (msg.what == TASK_RUN_NEXT_ID && msg.obj != null
                        && msg.obj instanceof BaseVideoAsyncTaskRunnable) {
                    scheduleNext((BaseVideoAsyncTaskRunnable) msg.obj);
                }
            }

        };
    }

    /**
     * 判断任务是否可以并行执行
     *
     * @param taskNumRunning 正在执行的同组任务数
     * @param task 待执行的任务
     */
    private boolean canParallelExecute(int taskNumRunning, BaseVideoAsyncTaskRunnable task) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Boolean) surgeon.surgeon$dispatch("10",
                    new Object[]{this, taskNumRunning, task});
        }
        if (task == null) {
            return false;
        }

        // Limit by type: SERIAL allows 1 running task in the same tag group, TWO_PARALLEL 2,
        // THREE_PARALLEL 3, FOUR_PARALLEL 4, CUSTOM_PARALLEL getExcuteNum (1 when no parallel
        // settings exist); any other type, including MAX_PARALLEL, has no limit. Example:
        // TWO_PARALLEL with 2 already running gives false, with 1 gives true.
        if (task.getParallelType() == VideoAsyncTaskParallel.VideoAsyncTaskParallelType.SERIAL) {
            if (taskNumRunning < 1) {
                return true;
            }
        } else if (task.getParallelType() == VideoAsyncTaskParallel.VideoAsyncTaskParallelType.TWO_PARALLEL) {
            if (taskNumRunning < 2) {
                return true;
            }
        } else if (task.getParallelType() == VideoAsyncTaskParallel.VideoAsyncTaskParallelType.THREE_PARALLEL) {
            if (taskNumRunning < 3) {
                return true;
            }
        } else if (task.getParallelType() == VideoAsyncTaskParallel.VideoAsyncTaskParallelType.FOUR_PARALLEL) {
            if (taskNumRunning < 4) {
                return true;
            }
        } else if (task.getParallelType() == VideoAsyncTaskParallel.VideoAsyncTaskParallelType.CUSTOM_PARALLEL) {
            int maxParallelNum = task.getExcuteNum();
            if (taskNumRunning < maxParallelNum) {
                return true;
            }
        } else {// MAX_PARALLEL
            return true;
        }
        return false;
    }

    public static void clearInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[0]);
            return;
        }
        // Only drops the shared reference; the next getInstance builds a fresh executor with new
        // lists and a new handler thread, while the old instance keeps its own state.
        sInstance = null;
    }

    /**
     * 执行任务，从等待队列移除，并且加入执行队列
     */
    private synchronized void executeTask(BaseVideoAsyncTaskRunnable task) {
        // Holding the monitor matters here: a task that finishes at once posts its run-next
        // message, but the handler's scheduleNext must wait for this lock, so the counters below
        // are always raised before that task can be released.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, task});
            return;
        }
        if (task == null) {
            return;
        }

        mRunningTasks.add(task);
        mWaitingTasks.remove(task);

        // Submitted before the watchdog is armed; the watchdog fires TASK_MAX_TIME (180000 ms)
        // later unless removeRunningTask cancels it first.
        THREAD_POOL_EXECUTOR.execute(task);

        mHandler.sendMessageDelayed(mHandler.obtainMessage(TASK_MAX_TIME_ID, task), TASK_MAX_TIME);

        switch (task.getPriority()) {
            case 1:
                mRunningLowTaskNum++;
                break;
            case 2:
                mRunningMiddleTaskNum++;
                break;
            case 3:
                mRunningHightTaskNum++;
                break;
            case 4:
                mRunningSuperHightTaskNum++;

                // Super-high tasks are not held back by pool counts in scheduleNext, so this only
                // logs once 7 or more are running.
                if (mRunningSuperHightTaskNum >= CORE_POOL_SIZE) {
                    LogUtil.log("",
                            "SuperHight Task too much num = " + mRunningSuperHightTaskNum);
                }
                break;
        }

        // Tag 0 means no parallel group and is never counted; any other tag's count is what
        // canParallelExecute checks.
        int tag = task.getParallelTag();
        if (tag != 0) {
            int num = mParallelMap.get(tag, 0);
            mParallelMap.put(tag, ++num);
        }
    }

    public static VideoAsyncTaskExecutor getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (VideoAsyncTaskExecutor) surgeon.surgeon$dispatch("4", new Object[0]);
        }

        // Double-checked creation: sInstance is volatile, so a thread that sees it non-null also
        // sees the fully built executor.
        if (VideoAsyncTaskExecutor.sInstance == null) {
            synchronized (VideoAsyncTaskExecutor.class) {
                if (VideoAsyncTaskExecutor.sInstance == null) {
                    VideoAsyncTaskExecutor.sInstance = new VideoAsyncTaskExecutor();
                }
            }
        }

        return VideoAsyncTaskExecutor.sInstance;
    }

    private synchronized int getQueueTaskNum(LinkedList<BaseVideoAsyncTaskRunnable> queue,
            String key, VideoUniqueId id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (Integer) surgeon.surgeon$dispatch("20", new Object[]{this, queue, key, id});
        }

        // Matching rule: with a key, a task matches when its tag equals id.getId() and its key
        // equals the key; with a null key, the tag alone must match and id 0 matches nothing.
        // Cancelled tasks are not counted. Example: id 5 with null key counts every live task
        // tagged 5.
        if (queue == null) {
            return 0;
        }

        if (id == null) {
            return 0;
        }

        int taskNum = 0;
        int tag = id.getId();
        String k;
        int t;

        for (BaseVideoAsyncTaskRunnable task : queue) {
            t = task.getTag();
            k = task.getKey();
            if ((key != null && t == tag && key.equals(k)) || (key == null && tag != 0 && t == tag)) {
                if (task.getTask() != null && !task.getTask().isCancelled()) {
                    taskNum++;
                }
            }
        }

        return taskNum;
    }

    private synchronized void insertTask(BaseVideoAsyncTaskRunnable task) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, task});
            return;
        }
        if (task == null) {
            return;
        }

        // 找到插入点
        int pos = 0;
        // Finds the first task with a lower priority and inserts before it; if none, pos ends at
        // the list size and the task is appended. Example: priorities [4,3,3,1] and a new 3 gives
        // pos 3, after both 3s and before the 1. An empty list gives pos 0.
        for (int i = 0, size = mWaitingTasks.size(); i < size; i++) {
            if (mWaitingTasks.get(i).getPriority() < task.getPriority()) {
                pos = i;
                break;
            }
            pos = i + 1;
        }

        mWaitingTasks.add(pos, task);
    }

    private synchronized void removeRunningTask(BaseVideoAsyncTaskRunnable task) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, task});
            return;
        }
        if (task == null) {
            return;
        }

        // A timed-out task already gave up its counters and tag slot when taskTimeOut called this
        // method before marking it, so now it only leaves the timeout list.
        if (task.isTimeout()) {
            mTimeOutTasks.remove(task);
        } else {
            mRunningTasks.remove(task);
            mHandler.removeMessages(TASK_MAX_TIME_ID, task);

            switch (task.getPriority()) {
                case 1:
                    mRunningLowTaskNum--;
                    break;
                case 2:
                    mRunningMiddleTaskNum--;
                    break;
                case 3:
                    mRunningHightTaskNum--;
                    break;
                case 4:
                    mRunningSuperHightTaskNum--;
                    break;
            }

            int tag = task.getParallelTag();
            if (tag != 0) {
                // A missing tag reads as 0. Example: count 1 becomes 0 and the entry is deleted;
                // count 0 becomes -1, is deleted and logged.
                int count = mParallelMap.get(tag);
                count--;
                if (count <= 0) {
                    mParallelMap.delete(tag);
                } else {
                    mParallelMap.put(tag, count);
                }
                if (count < 0) {
                    LogUtil.log("", "removeTask error < 0");
                }
            }
        }
    }

    private synchronized void removeTask(LinkedList<BaseVideoAsyncTaskRunnable> queue,
            boolean cancel, VideoUniqueId id, String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, queue, cancel, id, key});
            return;
        }
        // Same matching rule as getQueueTaskNum. Every match is cancelled; the cancel flag only
        // decides whether it is also unlinked, which callers use for the waiting list, leaving
        // running and timed-out tasks to be removed when their run ends.
        if (id == null) {
            return;
        }

        int tag = id.getId();
        String k;
        int t;

        Iterator<BaseVideoAsyncTaskRunnable> iterator = queue.iterator();
        while (iterator.hasNext()) {
            BaseVideoAsyncTaskRunnable task = iterator.next();
            t = task.getTag();
            k = task.getKey();
            if ((key != null && t == tag && key.equals(k)) || (key == null && tag != 0 && t == tag)) {
                if (cancel) {
                    iterator.remove();
                }
                task.cancelTask();
            }
        }
    }

    /**
     * 任务超时处理
     */
    private synchronized void taskTimeOut(BaseVideoAsyncTaskRunnable task) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, task});
            return;
        }

        // Called while the task is not yet marked timed out, so removeRunningTask takes its
        // running branch and frees the priority and tag slots.
        removeRunningTask(task);

        if (!task.isCancelled()) {
            task.setTimeout(true);
            mTimeOutTasks.add(task);// 放入超时队列，该队列容量有限制，超过上限，移除第一个无用的

            // Checked after adding, so the list never holds more than 242; the oldest entry is
            // taken off the front and cancelled.
            if (mTimeOutTasks.size() > 242) {
                BaseVideoAsyncTaskRunnable t = mTimeOutTasks.poll();
                if (t != null) {
                    t.cancelTask();
                }
            }
        } else {
            // A cancelled task is dropped here: it is in none of the lists afterwards.
            LogUtil.log("", "task TimeOut but it's cancelled()");
        }

        // A null argument makes the release step a no-op, so this call only fills the slot just
        // freed.
        scheduleNext(null);
    }

    @Override
    public synchronized void execute(final Runnable command) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, command});
            return;
        }

        // Any other Runnable is silently ignored.
        if (!(command instanceof BaseVideoAsyncTaskFuture))
            return;

        BaseVideoAsyncTaskFuture<?> future = (BaseVideoAsyncTaskFuture<?>) command;

        // The constructor throws InvalidParameterException when the future or its task is null.
        BaseVideoAsyncTaskRunnable taskImpl = new BaseVideoAsyncTaskRunnable(future) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }

                try {
                    try {
                        // Maps priority to thread niceness: 4 gives -2, 3 gives -1, 2 the default,
                        // anything else background; a failure to set it is printed and the task
                        // still runs.
                        if (getPriority() == 4) {
                            android.os.Process.setThreadPriority(-2);
                        } else if (getPriority() == 3) {
                            android.os.Process.setThreadPriority(-1);
                        } else if (getPriority() == 2) {
                            android.os.Process
                                    .setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                        } else {
                            android.os.Process
                                    .setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    runTask();
                } finally {
                    // In finally, so the run-next message is posted even when runTask throws;
                    // self-executing tasks skip it because they were never scheduled. The 1 ms
                    // delay puts the release on the handler thread instead of the pool thread.
                    if (!isSelfExecute()) {
                        mHandler.sendMessageDelayed(
                                mHandler.obtainMessage(TASK_RUN_NEXT_ID, this), 1);
                    }
                }
            }
        };

        // Self-executing tasks get a dedicated thread and bypass the lists, counters, tag limits
        // and watchdog.
        if (taskImpl.isSelfExecute()) {
            new Thread(taskImpl, "self-" + taskImpl.toString()).start();
        } else {
            insertTask(taskImpl);
            scheduleNext(null);
        }
    }

    public int getTaskNum(VideoUniqueId id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (Integer) surgeon.surgeon$dispatch("18", new Object[]{this, id});
        }
        // A null key means tasks match by tag only.
        return getTaskNum(null, id);
    }

    /**
     * 删除所有等待队列与执行队列中的任务
     */
    public synchronized void removeAllTask(VideoUniqueId id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, id});
            return;
        }
        // A null key removes every task whose tag matches the id.
        removeAllTask(id, null);
    }

    /**
     * 删除所有等待队列中的任务
     */
    public synchronized void removeAllWaitingTask(VideoUniqueId id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, id});
            return;
        }
        // A null key removes every waiting task whose tag matches the id.
        removeAllWaitingTask(id, null);
    }

    /**
     * 删除等待队列中的任务
     */
    public synchronized void removeWaitingTask(BaseVideoAsyncTask<?, ?, ?> task) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, task});
            return;
        }

        // Compares the wrapped task by reference and unlinks only the first match; the task is not
        // cancelled.
        Iterator<BaseVideoAsyncTaskRunnable> iterator = mWaitingTasks.iterator();
        while (iterator.hasNext()) {
            BaseVideoAsyncTaskRunnable t = iterator.next();
            if (t != null && t.getTask() == task) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * 任务触发调度逻辑
     */
    protected synchronized void scheduleNext(BaseVideoAsyncTaskRunnable task) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, task});
            return;
        }
        // 首先进行释放
        removeRunningTask(task);

        // Scans in priority order and starts at most one task per call; each execute and each
        // finished task makes another call.
        for (int i = 0; i < mWaitingTasks.size(); i++) {
            BaseVideoAsyncTaskRunnable item = mWaitingTasks.get(i);
            int tag = item.getParallelTag();

            // 先判断类型对应的线程是否足够
            switch (item.getPriority()) {
                // Super-high tasks without a tag start at once regardless of pool counts; with a
                // tag they skip the count check and go to the parallel test.
                case 4:
                    if (tag == 0) {// 不在乎tag的SuperHight型任务优先立即执行
                        executeTask(item);
                        return;// 每执行一次只能执行一个任务，防止拿走其他类型的任务
                    }
                    break;
                // With CORE_POOL_SIZE 7, priority 3 needs fewer than 7 running tasks of priorities
                // 1 to 3, priority 2 fewer than 6, priority 1 fewer than 5. Example: with 6
                // running, a priority 3 task may start but the first priority 2 task reached ends
                // the scan. A return here stops the whole scan, so later, lower-priority tasks
                // also wait.
                case 3:
                    if (mRunningHightTaskNum + mRunningMiddleTaskNum + mRunningLowTaskNum >= CORE_POOL_SIZE) {
                        return;// 已经不够用了直接结束该遍历
                    }
                    break;
                case 2:
                    if (mRunningHightTaskNum + mRunningMiddleTaskNum + mRunningLowTaskNum >= CORE_POOL_SIZE - 1) {
                        return;// 已经不够用了直接结束该遍历
                    }
                    break;
                case 1:
                    if (mRunningHightTaskNum + mRunningMiddleTaskNum + mRunningLowTaskNum >= CORE_POOL_SIZE - 2) {
                        return;// 已经不够用了直接结束该遍历
                    }
                    break;
            }

            // The group count comes from mParallelMap; when the group is full the scan moves on,
            // so a blocked tagged task does not hold back tasks behind it.
            if (canParallelExecute(mParallelMap.get(tag), item)) {// 可以达到并行的最大任务数，从等待队列中删除，并加入执行队列
                executeTask(item);
                return;// 每执行一次只能执行一个任务，防止拿走其他类型的任务
            }
        }
    }

    public synchronized BaseVideoAsyncTask<?, ?, ?> searchActivTask(String taskKey) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            return (BaseVideoAsyncTask<?, ?, ?>) surgeon.surgeon$dispatch("26",
                    new Object[]{this, taskKey});
        }
        // Looks only in the running list and returns the first non-cancelled task with that key.
        return searchTask(mRunningTasks, taskKey);
    }

    public synchronized LinkedList<BaseVideoAsyncTask<?, ?, ?>> searchAllTask(VideoUniqueId id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (LinkedList<BaseVideoAsyncTask<?, ?, ?>>) surgeon.surgeon$dispatch("22",
                    new Object[]{this, id});
        }
        // A null key means tag-only matching across all three lists.
        return searchAllTask(id, null);
    }

    /**
     * 查找某个任务，应该只有一个任务，直到找到返回
     */
    public synchronized BaseVideoAsyncTask<?, ?, ?> searchTask(String taskKey) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (BaseVideoAsyncTask<?, ?, ?>) surgeon.surgeon$dispatch("21",
                    new Object[]{this, taskKey});
        }
        // Searches waiting, then running, then timed-out tasks and returns the first non-cancelled
        // match, or null.
        BaseVideoAsyncTask<?, ?, ?> task = null;
        task = searchTask(mWaitingTasks, taskKey);
        if (task == null) {
            task = searchTask(mRunningTasks, taskKey);
        }
        if (task == null) {
            task = searchTask(mTimeOutTasks, taskKey);
        }
        return task;
    }

    public synchronized BaseVideoAsyncTask<?, ?, ?> searchWaitingTask(String taskKey) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (BaseVideoAsyncTask<?, ?, ?>) surgeon.surgeon$dispatch("24",
                    new Object[]{this, taskKey});
        }
        // Only the waiting list; null when no live task has that key.
        return searchTask(mWaitingTasks, taskKey);
    }

    public String toLogString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Counts as waiting/running/timed out, for example "3/2/0".
        return mWaitingTasks.size() + "/" + mRunningTasks.size() + "/" + mTimeOutTasks.size();
    }

    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "mWaitingTasks = " + mWaitingTasks.size() + " mRunningTasks = "
                + mRunningTasks.size() + " mTimeOutTasks = " + mTimeOutTasks.size();
    }

    /**
     * 获取等待队列、执行队列与超时队列中的任务的数量
     */
    public int getTaskNum(String key, VideoUniqueId id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (Integer) surgeon.surgeon$dispatch("19", new Object[]{this, key, id});
        }

        // Not synchronized itself, so each of the three counts is taken under the lock separately
        // and the lists may change between them.
        return getQueueTaskNum(mWaitingTasks, key, id) + getQueueTaskNum(mRunningTasks, key, id)
                + getQueueTaskNum(mTimeOutTasks, key, id);
    }

    public synchronized LinkedList<BaseVideoAsyncTask<?, ?, ?>> searchAllTask(VideoUniqueId id,
            String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (LinkedList<BaseVideoAsyncTask<?, ?, ?>>) surgeon.surgeon$dispatch("23",
                    new Object[]{this, id, key});
        }
        // Results are joined in waiting, running, timed-out order; the returned list is never null
        // but may be empty.
        LinkedList<BaseVideoAsyncTask<?, ?, ?>> tasks = new LinkedList<BaseVideoAsyncTask<?, ?, ?>>();
        LinkedList<BaseVideoAsyncTask<?, ?, ?>> result = null;
        result = searchAllTask(mWaitingTasks, id, key);
        if (result != null) {
            tasks.addAll(result);
        }
        result = searchAllTask(mRunningTasks, id, key);
        if (result != null) {
            tasks.addAll(result);
        }
        result = searchAllTask(mTimeOutTasks, id, key);
        if (result != null) {
            tasks.addAll(result);
        }
        return tasks;
    }

    public synchronized LinkedList<BaseVideoAsyncTask<?, ?, ?>> searchWaitingTask(
            VideoUniqueId id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (LinkedList<BaseVideoAsyncTask<?, ?, ?>>) surgeon.surgeon$dispatch("25",
                    new Object[]{this, id});
        }
        // Tag-only matching over the waiting list; returns an empty list instead of null.
        LinkedList<BaseVideoAsyncTask<?, ?, ?>> tasks = new LinkedList<>();
        LinkedList<BaseVideoAsyncTask<?, ?, ?>> result = null;
        result = searchAllTask(mWaitingTasks, id, null);
        if (result != null) {
            tasks.addAll(result);
        }
        return tasks;
    }

    public synchronized void removeAllTask(VideoUniqueId id, String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, id, key});
            return;
        }
        // Waiting tasks are unlinked and cancelled; running and timed-out ones are only cancelled
        // and stay listed until their run ends.
        removeAllWaitingTask(id, key);
        removeTask(mRunningTasks, false, id, key);
        removeTask(mTimeOutTasks, false, id, key);
    }

    public synchronized void removeAllWaitingTask(VideoUniqueId id, String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, id, key});
            return;
        }
        removeTask(mWaitingTasks, true, id, key);
    }

    public synchronized BaseVideoAsyncTask<?, ?, ?> searchTask(
            LinkedList<BaseVideoAsyncTaskRunnable> queue, String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (BaseVideoAsyncTask<?, ?, ?>) surgeon.surgeon$dispatch("27",
                    new Object[]{this, queue, key});
        }
        // A null queue or key gives null; a match is a non-null task key equal to the key, and
        // cancelled tasks are skipped.
        if (queue == null) {
            return null;
        }

        if (key == null) {
            return null;
        }

        for (BaseVideoAsyncTaskRunnable task : queue) {
            String k = task.getKey();
            if (k != null && k.equals(key)) {
                if (!task.getTask().isCancelled()) {
                    return task.getTask();
                }
            }
        }

        return null;
    }

    public synchronized LinkedList<BaseVideoAsyncTask<?, ?, ?>> searchAllTask(
            LinkedList<BaseVideoAsyncTaskRunnable> queue, VideoUniqueId id, String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            return (LinkedList<BaseVideoAsyncTask<?, ?, ?>>) surgeon.surgeon$dispatch("28",
                    new Object[]{this, queue, id, key});
        }
        // Returns null for a null queue or id, which the callers check; otherwise a new list of
        // live tasks matched by the getQueueTaskNum rule.
        if (queue == null) {
            return null;
        }

        if (id == null) {
            return null;
        }

        int tag = id.getId();
        String k;
        int t;

        LinkedList<BaseVideoAsyncTask<?, ?, ?>> tasks = new LinkedList<BaseVideoAsyncTask<?, ?, ?>>();
        for (BaseVideoAsyncTaskRunnable task : queue) {
            t = task.getTag();
            k = task.getKey();
            if ((key != null && t == tag && key.equals(k)) || (key == null && tag != 0 && t == tag)) {
                if (task.getTask() != null && !task.getTask().isCancelled()) {
                    tasks.add(task.getTask());
                }
            }
        }
        return tasks;
    }

    /**
     * Wraps one future and reads every scheduling property from its task on each call. When the
     * task has no parallel settings the defaults are tag 0, type MAX_PARALLEL and execute number
     * 1, so such tasks are never limited by a group.
     */
    public static abstract class BaseVideoAsyncTaskRunnable implements Runnable {
        private static transient ISurgeon $surgeonFlag;

        private BaseVideoAsyncTaskFuture<?> mVideoAsyncTaskFuture = null;

        /**
         * Rejecting a missing future or task here lets every getter below call getTask without a
         * null check.
         */
        public BaseVideoAsyncTaskRunnable(BaseVideoAsyncTaskFuture<?> future) {
            if (future == null || future.getTask() == null) {
                throw new InvalidParameterException("parameter is null");
            }
            this.mVideoAsyncTaskFuture = future;
        }

        public void cancelTask() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            // Cancels through the future; isCancelled reads the same future.
            mVideoAsyncTaskFuture.cancelTask();
        }

        public int getExcuteNum() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "12")) {
                return (Integer) surgeon.surgeon$dispatch("12", new Object[]{this});
            }
            // Used only by CUSTOM_PARALLEL; without parallel settings the limit is 1.
            if (this.mVideoAsyncTaskFuture.getTask().getParallel() != null) {
                return this.mVideoAsyncTaskFuture.getTask().getParallel().getExecuteNum();
            }
            return 1;
        }

        public String getKey() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "10")) {
                return (String) surgeon.surgeon$dispatch("10", new Object[]{this});
            }
            return this.mVideoAsyncTaskFuture.getTask().getKey();
        }

        public int getParallelTag() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "9")) {
                return (Integer) surgeon.surgeon$dispatch("9", new Object[]{this});
            }
            // 0 means no group, which executeTask and removeRunningTask skip.
            if (this.mVideoAsyncTaskFuture.getTask().getParallel() != null) {
                return this.mVideoAsyncTaskFuture.getTask().getParallel().getTag();
            }
            return 0;
        }

        public VideoAsyncTaskParallel.VideoAsyncTaskParallelType getParallelType() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "11")) {
                return (VideoAsyncTaskParallel.VideoAsyncTaskParallelType) surgeon
                        .surgeon$dispatch("11", new Object[]{this});
            }
            // With no parallel settings, canParallelExecute always allows the task.
            if (this.mVideoAsyncTaskFuture.getTask().getParallel() != null) {
                return this.mVideoAsyncTaskFuture.getTask().getParallel().getType();
            }
            return VideoAsyncTaskParallel.VideoAsyncTaskParallelType.MAX_PARALLEL;
        }

        public int getPriority() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
            }
            // Values 1 to 4 are used by the counters, thresholds and thread niceness.
            return this.mVideoAsyncTaskFuture.getTask().getPriority();
        }

        public int getTag() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "8")) {
                return (Integer) surgeon.surgeon$dispatch("8", new Object[]{this});
            }
            return this.mVideoAsyncTaskFuture.getTask().getTag();
        }

        public BaseVideoAsyncTask<?, ?, ?> getTask() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                return (BaseVideoAsyncTask<?, ?, ?>) surgeon.surgeon$dispatch("4", new Object[]{this});
            }
            return this.mVideoAsyncTaskFuture.getTask();
        }

        public boolean isCancelled() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            return this.mVideoAsyncTaskFuture.isCancelled();
        }

        public boolean isSelfExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "13")) {
                return (Boolean) surgeon.surgeon$dispatch("13", new Object[]{this});
            }
            // Read by execute to pick a dedicated thread instead of the pool.
            return this.mVideoAsyncTaskFuture.getTask().isSelfExecute();
        }

        public boolean isTimeout() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
            }
            // The flag lives on the task, so setTimeout in taskTimeOut is seen here when
            // removeRunningTask later releases the task.
            return this.mVideoAsyncTaskFuture.getTask().isTimeout();
        }

        public void runTask() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // Only OutOfMemoryError is caught and printed; other throwables leave run, whose
            // finally still posts the run-next message.
            try {
                this.mVideoAsyncTaskFuture.run();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        public void setTimeout(boolean timeout) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, timeout});
                return;
            }
            // Set only by taskTimeOut; it sends the later release to the timeout list.
            this.mVideoAsyncTaskFuture.getTask().setTimeout(timeout);
        }
    }
}
