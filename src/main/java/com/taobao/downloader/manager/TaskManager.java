/*
 * Schedules downloads for the requests stored in the DataSource. Requests are merged per Task,
 * filtered by status and network, sorted, and narrowed by the selector. The result becomes start,
 * stop and cancel messages sent to observers such as DownloadManager. New tasks, modifyTask, a
 * network change and each download result all call scheduleRefresh, which runs rebuildTaskList and
 * then syncTasks on the TaskExecutor, so refreshes run one at a time. rebuildTaskList fills
 * selectedTasks, pendingCancels and pendingStops; syncTasks uses them and then replaces
 * runningTasks with the selector's choice. Results return through StartDownloadTask callbacks,
 * which notify each request's listener and schedule another refresh.
 */
package com.taobao.downloader.manager;

import android.content.Context;

import com.taobao.downloader.manager.task.DataSource;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.manager.task.NetworkStatus;
import com.taobao.downloader.manager.task.Pair;
import com.taobao.downloader.manager.task.Task;
import com.taobao.downloader.manager.task.TaskParam;
import com.taobao.downloader.manager.task.TaskSelector;
import com.taobao.downloader.manager.task.TaskSorter;
import com.taobao.downloader.manager.task.UnifiedTask;
import com.taobao.downloader.util.Log;
import com.taobao.downloader.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;

public class TaskManager extends Observable implements NetworkManager.NetworkChangeListener {

    private List<Task> selectedTasks = new ArrayList<Task>(); // 选中最优的可以运行的任务列表
    private List<Task> runningTasks = new ArrayList<Task>(); // 正在运行中的任务列表
    /**
     * Holds tasks whose failed request had callbackCondition 2; rebuildTaskList skips them until
     * onNetworkChanged clears the set. It is written from result callbacks while refreshes read
     * it, hence the synchronized wrapper.
     */
    Set<Task> blockedTasks = Collections.synchronizedSet(new HashSet<Task>());

    /**
     * Both lists are cleared and refilled on every rebuildTaskList and consumed by syncTasks in
     * the same refresh.
     */
    List<Pair> pendingCancels = new ArrayList<Pair>(); // 需要取消的任务
    List<Pair> pendingStops = new ArrayList<Pair>(); // 需要停止的任务
    DataSource dataSource = new DataSource();
    private TaskSorter sorter = new TaskSorter();
    private TaskExecutor executor = new TaskExecutor();
    private TaskSelector selector = new TaskSelector();
    private NetworkManager networkManager;

    public TaskManager(Context ctx) {
        networkManager = new NetworkManager(ctx);
        networkManager.setListener(this);
    }

    public void addTasks(List<Task> tasks, TaskParam param) {
        // Without a caller-given item list, the order of the passed tasks is used; rebuildTaskList
        // later takes a task's position in this list as its order.
        if (null == param.itemList) {
            param.itemList = new ArrayList<>();
            for (Task task : tasks) {
                param.itemList.add(task.item);
            }
        }
        dataSource.add(tasks, param);
        scheduleRefresh();
    }

    final void scheduleRefresh() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long timeStart = System.currentTimeMillis();
                rebuildTaskList();
                long timeSortList = System.currentTimeMillis();
                Log.d("tm", " perf time sort list {}", timeSortList - timeStart);
                syncTasks();
                long timeSync = System.currentTimeMillis();
                Log.d("tm", " perf time total {}", timeSync - timeStart);
            }
        });
    }

    final void rebuildTaskList() {
        selectedTasks.clear();
        pendingCancels.clear();
        pendingStops.clear();
        final List<UnifiedTask> unifiedTasks = new ArrayList<UnifiedTask>();
        dataSource.iterateAll(new DataSource.TaskHandler() {
            @Override
            public void handle(final Task source, TaskParam param) {
                if (blockedTasks.contains(source)) {
                    return;
                }
                // All requests for this task are read straight from taskMap, so the param passed
                // to the handler is not used here.
                List<TaskParam> params = dataSource.taskMap.get(source);
                if (null == params) {
                    Log.w("tm", "task map value is null");
                    return;
                }
                UnifiedTask unifiedTask = null;
                for (TaskParam p : params) {
                    if (isDisabled(p)) {
                        Log.d("tm", "remove task {}", p);
                        pendingCancels.add(new Pair(source, p));
                        continue;
                    }
                    // A paused request creates no UnifiedTask and adds no priority, but it still
                    // gets a stop entry if the task fails the network check.
                    if (1 == p.status) {
                        continue;
                    } else {
                        if (null == unifiedTask) {
                            unifiedTask = new UnifiedTask();
                            unifiedTask.task = source;
                        }
                    }
                    // foreground is ORed across the task's active requests, so a single foreground
                    // request makes the whole task foreground; nothing in this method sets it back
                    // to false.
                    source.foreground = source.foreground | p.userParam.foreground;
                    // The highest-priority request supplies order, network and param, and on a tie
                    // the first one seen wins because of >=. Example: priorities 3, 5, 5 give the
                    // task priority 5, taken from the second request.
                    if (unifiedTask.priority >= p.userParam.priority) {
                        continue;
                    }
                    unifiedTask.priority = p.userParam.priority;
                    // indexOf returns -1 if the item is missing from this request's item list.
                    unifiedTask.order = p.itemList.indexOf(source.item);
                    unifiedTask.network = p.userParam.network;
                    source.param = p.userParam;
                }
                // Null when every request is paused or disabled. Such a task is not selected, and
                // if it was running, the second loop of stopStaleTasks stops it.
                if (null == unifiedTask) {
                    return;
                }
                // A task that fails the network check yields a stop entry for each of its
                // requests, including paused and disabled ones.
                if (matchesNetwork(unifiedTask)) {
                    unifiedTasks.add(unifiedTask);
                } else {
                    for (TaskParam p : params) {
                        pendingStops.add(new Pair(source, p));
                    }
                }
            }
        });
        // After sorting, selectedTasks holds candidates in run order, and the selector later
        // decides which of them actually run.
        sorter.sort(unifiedTasks);
        for (UnifiedTask task : unifiedTasks) {
            selectedTasks.add(task.task);
        }
    }

    private boolean matchesNetwork(UnifiedTask unifiedTask) {
        int networkStatus = networkManager.getStatus().netType;
        // A task matches when its network mask contains every bit of the current netType. Example:
        // mask 6 with netType 4 gives 6 & 4 = 4, a match; netType 1 gives 0, no match; netType 0
        // matches any mask.
        return (unifiedTask.network & networkStatus) == networkStatus;
    }

    private boolean isDisabled(TaskParam p) {
        return (2 == p.status);
    }

    final void syncTasks() {
        // Starting runs first and checks the old runningTasks to skip tasks already started.
        // runningTasks is replaced only at the end, so cancel and stop also see the set from
        // before this pass.
        List<Task> newRunningTasks = startNewTasks();
        cancelPendingTasks();
        stopStaleTasks(newRunningTasks);
        runningTasks.clear();
        runningTasks.addAll(newRunningTasks);
    }

    private List<Task> startNewTasks() {
        List<Task> runTasks = selector.select(selectedTasks);
        for (final Task task : runTasks) {
            // Only tasks not already running get a start message; running ones keep their current
            // downloader.
            if (!runningTasks.contains(task)) {
                DownloadTask.StartDownloadTask startTask = new DownloadTask.StartDownloadTask() {
                    @Override
                    public void onProgress(final long progress) {
                        Log.d("tm", " on dm progress {}  {}", task, progress);
                        dataSource.iterateTask(task, new DataSource.TaskHandler() {
                            @Override
                            public void handle(Task source, TaskParam param) {
                                param.listener.onProgress(progress);
                            }
                        });
                    }
                    @Override
                    public void onResult(final Task result) {
                        Log.d("tm", " on dm result {} ", result);
                        // A result with errorCode -17 is dropped: no listener is called, nothing
                        // is changed and no refresh is scheduled.
                        if (result.errorCode == -17) {
                            return;
                        }
                        final List<Pair> waitingList = new ArrayList<Pair>();
                        dataSource.iterateTask(task, new DataSource.TaskHandler() {
                            @Override
                            public void handle(Task down, TaskParam param) {
                                // Each request's success is read from the stored task;
                                // result.success only decides the finishTask call below.
                                if (down.success) {
                                    param.listener.onResult(down);
                                    return;
                                }
                                // On failure, callbackCondition 0 sets status 2, so the next
                                // refresh reports the request through pendingCancels with -16 and
                                // removes it. Condition 1 reports the failure and removes the
                                // request right after this loop. Condition 2 blocks the task until
                                // the network changes.
                                if (param.userParam.callbackCondition == 0) {
                                    dataSource.modifyStatus(param.taskId, 2);
                                } else if (1 == param.userParam.callbackCondition) {
                                    waitingList.add(new Pair(down, param));
                                } else if (2 == param.userParam.callbackCondition) {
                                    blockedTasks.add(down);
                                }
                            }
                        });
                        // These requests are removed and called back only after iterateTask has
                        // finished, not inside its handler.
                        for (final Pair pair : waitingList) {
                            dataSource.removeTask(pair.task, pair.param);
                            pair.param.listener.onResult(pair.task);
                        }
                        if (result.success) {
                            dataSource.finishTask(result);
                        }
                        // Every kept result schedules a refresh, so the remaining candidates are
                        // selected again.
                        scheduleRefresh();
                    }
                };
                // target must be set before notifyObservers, because DownloadManager.startDownload
                // reads task.target synchronously.
                startTask.target = task;
                // Observable delivers notifyObservers only after setChanged, which is why each
                // message here is preceded by it.
                setChanged();
                notifyObservers(startTask);
                Log.d("tm", " {} task is to start", task.item);
            } else {
                Log.d("tm", " {} task is already running, no need to start again", task.item);
            }
            dataSource.iterateTask(task, new DataSource.TaskHandler() {
                @Override
                public void handle(Task source, TaskParam param) {
                }
            });
        }
        return runTasks;
    }

    private void cancelPendingTasks() {
        // cancel already running task
        for (Pair item : pendingCancels) {
            // A running task is cancelled only if this pass did not select it again. If another
            // active request keeps the task selected, the download continues, but this request
            // still gets its -16 result.
            if (runningTasks.contains(item.task) && !selectedTasks.contains(item.task)) {
                runningTasks.remove(item.task);
                DownloadTask.CancelDownloadTask cancelTask = new DownloadTask.CancelDownloadTask();
                cancelTask.target = item.task;
                setChanged();
                notifyObservers(cancelTask);
                Log.d("tm", " {} task is already running, need to cancel it", item.task.item);
            } else {
                Log.d("tm", " {} task is not running, need to callback it", item.task.item);
            }
            // Each cancelled request gets a failure result with errorCode -16 and is removed from
            // the DataSource, whether or not its download was running.
            Task result = new Task();
            result.errorCode = -16;
            result.success = false;
            result.item = item.task.item;
            item.param.listener.onResult(result);
            dataSource.removeTask(item.task, item.param);
        }
        pendingCancels.clear();
    }

    private void stopStaleTasks(List<Task> allowedTasks) {
        Set<TaskParam> askNetworkSet = new HashSet<TaskParam>();
        // stop task which is not allow to run since of network status
        for (Pair task : pendingStops) {
            // Only tasks running before this pass get a stop message; for a task that is not
            // running, a request with askIfNetworkChange set is collected instead.
            if (runningTasks.contains(task.task)) {
                DownloadTask.StopDownloadTask stopTask = new DownloadTask.StopDownloadTask();
                stopTask.target = task.task;
                setChanged();
                notifyObservers(stopTask);
            } else if (task.param.userParam.askIfNetworkChange) {
                askNetworkSet.add(task.param);
            }
            Log.d("tm", " {} task is not allow running ...", task.task.item);
        }
        // stop task which has run out of allowed task list since of competition
        for (Task runningTask : runningTasks) {
            if (!allowedTasks.contains(runningTask)) {
                DownloadTask.StopDownloadTask stopTask = new DownloadTask.StopDownloadTask();
                stopTask.target = runningTask;
                setChanged();
                notifyObservers(stopTask);
                Log.d("tm", " {} task is to stop...", runningTask.item);
            }
        }
        // ask network whether to change network
        for (TaskParam param : askNetworkSet) {
            Log.d("tm", " to ask if can change network {}", param);
            NetworkSwitchAsker askDialog = new NetworkSwitchAsker(this);

        }
    }

    /**
     * Sets the status of the request with this id (1 pause, 2 cancel) and rebuilds the task list.
     */
    public void modifyTask(int taskId, int status) {
        // The change takes effect in the next refresh, which may run after this method returns.
        dataSource.modifyStatus(taskId, status);
        scheduleRefresh();
    }

    @Override
    public void onNetworkChanged(NetworkStatus status) {
        // A network change lifts every block set by failed downloads, so those tasks are
        // considered again.
        blockedTasks.clear();
        scheduleRefresh();
    }

    /**
     * Runs submitted work one at a time through Utils.execute. While a run is active, only the
     * latest submitted Runnable is kept and earlier pending ones are dropped. Example: submitting
     * A, then B and C while A runs, runs A and then C.
     */
    public static class TaskExecutor {
        Runnable pending;
        boolean running = false;
        public synchronized void execute(final Runnable runnable) {
            if (running) {
                pending = runnable;
            } else {
                running = true;
                Utils.execute(new Runnable() {
                    @Override
                    public void run() {
                        runnable.run();
                        while (true) {
                            Runnable task;
                            // The empty check and the reset of running happen under the lock, so a
                            // concurrent execute either sets pending before this check or sees
                            // running as false and starts a new loop.
                            synchronized (TaskExecutor.this) {
                                if (pending == null) {
                                    running = false;
                                    return;
                                }
                                task = pending;
                                pending = null;
                            }
                            // Pending work runs outside the lock, so execute can keep accepting
                            // new submissions in the meantime.
                            task.run();
                        }
                    }
                });
            }
        }
    }

}
