/*
 * Runs on a detect-task thread after a network change, skipping the NO and NONE statuses and
 * otherwise starting MTU detection for the network's unique id.
 */
package anet.channel.detect;

import anet.channel.status.NetworkStatusHelper;
import anet.channel.util.ALog;

class MTUDetector$1$1
	implements Runnable
{
	final MTUDetector$1 this$1;
	final NetworkStatusHelper.NetworkStatus val$networkStatus;

	MTUDetector$1$1(MTUDetector$1 param1, NetworkStatusHelper.NetworkStatus paramNetworkStatus)
	{
		this.this$1 = param1;
		this.val$networkStatus = paramNetworkStatus;
	}

	public void run()
	{
		// Any Throwable is logged here instead of thrown, so a detection failure does not escape
		// the pool task.
		try {
			// Nothing to detect without a network
			if ((this.val$networkStatus == NetworkStatusHelper.NetworkStatus.NO) || (this.val$networkStatus == NetworkStatusHelper.NetworkStatus.NONE)) {
				return;
			}
			MTUDetector.startDetect(this.this$1.detector, NetworkStatusHelper.getUniqueId(this.val$networkStatus));
		} catch (Throwable localThrowable) {
			ALog.error("anet.MTUDetector", "MTU detecet fail.", null, localThrowable);
		}
	}
}
