/*
 * Singleton that replays stored offline requests once the device is back online. Requests are
 * persisted through OfflineRequestQueue. A dedicated looper thread owns OfflineHandler, which is
 * woken 3 seconds after a network recovery, every 5 minutes by wakeUpTask, or 2 minutes after a
 * user switch. On each wake-up the handler drains the queue in order, running each call on a
 * single low-priority thread with a 20-second wait, and stops at the first failure. handler is
 * assigned on the looper thread, so callers check it for null first.
 */
package mtopsdk.mtop.offline;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import anetwork.channel.http.NetworkStatusHelper;
import anetwork.channel.monitor.INetworkStatusListener;
import anetwork.channel.monitor.Monitor;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

public class OfflineRequestManager implements INetworkStatusListener {

	private static final String TAG = "mtopsdk.OfflineRequestManager";

	private static final int WAKE_UP_BY_NETWORK_STATUS = 1;
	private static final int WAKE_UP_BY_TIMER = 2;
	/**
	 * 300000 ms, the period of the repeating wake-up.
	 */
	private static final long WAKE_UP_TIMER_INTERVAL = 5 * 60 * 1000;
	/**
	 * 120000 ms delay before replaying after a user switch.
	 */
	private static final long WAKE_UP_USER_SWITCH_INTERVAL = 2 * 60 * 1000;
	private volatile static OfflineRequestManager instance = null;
	OfflineRequestQueue offlineRequestQueue = null;
	/**
	 * Last status seen, seeded at construction so the first callback has something to compare
	 * against.
	 */
	private NetworkStatusHelper.NetworkStatus networkStatus = NetworkStatusHelper.getStatus();
	/**
	 * A single worker means replayed calls never overlap, and handleMessage waits on each one
	 * before taking the next.
	 */
	private ExecutorService singleThreadExecutor = null;
	OfflineHandler handler;

	private OfflineRequestManager() {
		TBSdkLog.d(TAG, "OfflineRequestManager constructor");
		offlineRequestQueue = new OfflineRequestQueue();
		// The listener is registered before the looper thread creates handler, so an early
		// callback finds handler null and schedules nothing.
		Monitor.addListener(this);
		singleThreadExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
				Thread thread = new Thread(r);
				thread.setPriority(Thread.MIN_PRIORITY);
				return thread;
			}
		});

		// Looper thread that owns the handler and the periodic wake-up task
		new Thread(new Runnable() {
			@Override
			public void run() {
				H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
				try {
					Looper.prepare();
					handler = new OfflineHandler();
					// Schedules the first timer tick; wakeUpTask reschedules itself from then on.
					handler.postDelayed(wakeUpTask, WAKE_UP_TIMER_INTERVAL);
					Looper.loop();
				} catch (Exception e) {
					TBSdkLog.e(TAG, "fail to start looper thread");
				}
			}
		}).start();
	}

	/**
	 * Double-checked locking; instance is volatile so other threads see a fully constructed
	 * manager.
	 */
	public static OfflineRequestManager getInstance() {
		if (instance == null) {
			synchronized (OfflineRequestManager.class) {
				if (instance == null) {
					instance = new OfflineRequestManager();
				}
			}
		}
		return instance;
	}

	public void userStatusChange() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		Runnable o = new Runnable() {
            @Override
            public void run() {
                H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                // Reloads the queue for the possibly new user, then schedules a replay of that
                // user's stored requests.
                offlineRequestQueue.userStatusChanged();
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(WAKE_UP_BY_TIMER, WAKE_UP_USER_SWITCH_INTERVAL);
                }
            }
        };
        try {
            ThreadPoolExecutor threadPoolExecutor = MtopSDKThreadPoolExecutorFactory.getDefaulThreadPoolExecutor();
            threadPoolExecutor.submit(o);
        } catch (Throwable e) {
            TBSdkLog.e(TAG, "[init]submit userStatusChange to ThreadPool error ---" + e.toString());
        }
	}

	/**
	 * Returns false when the queue is full, the save fails or an exception occurs; in each case
	 * nothing is stored.
	 */
	public boolean addOfflineRequest(MtopProxy mtopInstance) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		boolean result = false;
		try {
			result = offlineRequestQueue.addRequest(mtopInstance);
		} catch (Exception e) {
			TBSdkLog.e(TAG, "Exception happened in add offline request", e);
		}
		return result;
	}

	private MtopProxy retrieveOfflineRequest() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		MtopProxy mtopInstance = null;
		try {
			mtopInstance = offlineRequestQueue.getRequest();
		} catch (Exception e) {
			TBSdkLog.e(TAG, "Exception happened in retrieve offline request", e);
		}
		return mtopInstance;
	}

	private boolean isQueueEmpty() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return this.offlineRequestQueue.isEmpty();
	}

	@Override
	public void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus currentNetworkStatus) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Repeated reports of the same status are ignored.
		if (networkStatus == currentNetworkStatus) {
			return;
		}
		if (OfflineHelper.isNetworkRecover(networkStatus, currentNetworkStatus)) {
			if (!isQueueEmpty() && handler != null) {
				// Nothing is scheduled when the queue is empty; otherwise replay starts after 3
				// seconds.
				handler.sendEmptyMessageDelayed(WAKE_UP_BY_NETWORK_STATUS, 3000);
			}
		}
		// Updated only after the recovery check so that check compares against the previous
		// status.
		networkStatus = currentNetworkStatus;
	}

	@Override
	public void onNetworkQualityChanged() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// do nothing
	}

	Runnable wakeUpTask = new Runnable() {
		@Override
		public void run() {
			H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			try {
				// Reschedules before sending the message so the 5-minute cycle continues; if this
				// throws, the repeat is cancelled.
				handler.postDelayed(this, WAKE_UP_TIMER_INTERVAL);
				handler.sendEmptyMessage(WAKE_UP_BY_TIMER);
			} catch (Exception e) {
				handler.removeCallbacks(this);
				TBSdkLog.e(TAG, "wake up task exec fail");
			}
		}
	};

	class OfflineHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			super.handleMessage(msg);
			if (msg.what == WAKE_UP_BY_NETWORK_STATUS || msg.what == WAKE_UP_BY_TIMER) {
				try {
					// While offline, requests stay queued for the next recovery or timer tick.
					if (OfflineHelper.isNetworkOffline()) {
						//current network is offline
						return;
					}
				} catch (Exception e) {
					return;
				}

				while (true) {
					// null means either the queue is exhausted or a stored request could not be
					// loaded; both end this pass.
					final MtopProxy mtopProxy = retrieveOfflineRequest();
					if (mtopProxy == null) {
						break;
					}

					try {
						// The looper thread blocks here; a timeout or a failure inside the call
						// throws and is counted as a send failure.
						Boolean result = singleThreadExecutor.submit(new Callable<Boolean>() {
							@Override
							public Boolean call() {
								H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
								MtopResponse mtopResponse = mtopProxy.syncApiCall();
								// Only network errors and invalid sessions count as failure; any
								// other response counts as delivered.
								if (!mtopResponse.isNetworkError() && !mtopResponse.isSessionInvalid()) {
									TBSdkLog.d(TAG, "Offline request succeed");
									return true;
								} else {
									if (TBSdkLog.isPrintLog()) {
										TBSdkLog.e(TAG, "Offline request failed" + mtopResponse.toString());
									}
									OfflineRequestStatistic.getInstance().onSendFailCount();
									return false;
								}
							}
						}).get(20, TimeUnit.SECONDS);

						if (result) {
							continue;
						} else{
							// getRequest already removed this request from the queue and the
							// cache, so it is not retried.
							break;
						}

					} catch (Exception e) {
						OfflineRequestStatistic.getInstance().onSendFailCount();
						TBSdkLog.e(TAG, "Exception happened in Offline request", e);
						break;
					}
				}

			}
		}
	}

}
