/*
 * Batches host updates: the first map is stored and an AmdcFetchTask is scheduled 3 seconds later,
 * and later maps merge their "hosts" sets into the stored one. A network status change cancels the
 * pending task and drops the map. Both methods lock on this instance, so they do not interleave.
 */
package unnamed;

import anet.channel.util.NetworkStatusHelper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 延迟3秒合并更新hosts，网络状态发生改变时取消待执行的任务
 */
class DelayedHostsUpdater implements NetworkStatusHelper.NetworkStatusListener {
    private final ScheduledExecutorService scheduler;
    Future<?> refreshTask;
    Map<String, Object> hostsConfig;

    {
        // One worker thread; rejected tasks are discarded without an exception.
        scheduler = new ScheduledThreadPoolExecutor(1, new ThreadPoolExecutor.DiscardPolicy());
    }

    public void updateHosts(Map<String, Object> hosts) {
        synchronized (this) {
            if (hostsConfig != null) {
                ((Set<String>) hostsConfig.get("hosts")).addAll((Set<String>) hosts.get("hosts"));
            } else {
                hostsConfig = hosts;
            }
            // A non-null refreshTask means a fetch is already pending, so bursts within the delay
            // share one task.
            if (refreshTask == null) {
                refreshTask = scheduler.schedule(new AmdcFetchTask(this), 3, TimeUnit.SECONDS);
            }
        }
    }

    @Override
    public void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus networkStatus) {
        synchronized (this) {
            if (refreshTask != null) {
                refreshTask.cancel(true);
                refreshTask = null;
            }
            hostsConfig = null;
        }
    }
}
