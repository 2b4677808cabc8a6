/*
 * Runs a wrapped Callable and lets other threads wait on it. get() blocks on a one-shot latch,
 * which is released by call() finishing or by cancel(). Cancelled and done states are both read
 * from RemoteGetterHelper's task registry, keyed by FutureResponse.
 */
package anetwork.channel.aidl.adapter;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import mtopsdk.common.util.TBSdkLog;

public class RequestTask implements Callable {

	private static final String TAG = "ANet.RequestTask";
	/**
	 * Has a count of one, so the first countDown from call() or cancel() releases every waiter,
	 * and later countDowns change nothing.
	 */
	private CountDownLatch locked = new CountDownLatch(1);
	private Callable<?> mCall;

	public RequestTask(Callable<?> call) {
		this.mCall = call;
	}

	public boolean cancel(FutureResponse response) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);

		// Waiters are released before the registry is touched, so get() returns even when response
		// is null.
		locked.countDown();

		if (response != null) {
			return RemoteGetterHelper.removeTask(response);
		}

		return false;
	}

	public boolean isCancelled(FutureResponse response) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Gives the same answer as isDone: true once the response is missing from the registry.
        return !RemoteGetterHelper.containsTask(response);
	}

	public boolean isDone(FutureResponse response) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);

		return !RemoteGetterHelper.containsTask(response);
	}

	public void get() throws InterruptedException {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		locked.await();
	}

	@Override
	public Object call() throws Exception {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
		    TBSdkLog.i(TAG, "[call]");
		Object res = null;

		if (mCall != null) {
			res = mCall.call();
		}

		// This is skipped if mCall.call() throws, so get() then stays blocked until cancel() is
		// called.
		locked.countDown();

		return res;
	}
}
