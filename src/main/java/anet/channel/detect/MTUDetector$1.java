/*
 * Listens for network status changes and hands each one to the detect-task pool as an
 * MTUDetector$1$1, so detection runs off the notifying thread.
 */
package anet.channel.detect;

import anet.channel.status.NetworkStatusHelper;
import anet.channel.thread.ThreadPoolExecutorFactory;

class MTUDetector$1
	implements NetworkStatusHelper.INetworkStatusChangeListener
{
	final MTUDetector detector;

	MTUDetector$1(MTUDetector detector)
	{
		this.detector = detector;
	}

	public void onNetworkStatusChanged(final NetworkStatusHelper.NetworkStatus networkStatus)
	{
		ThreadPoolExecutorFactory.submitDetectTask(new MTUDetector$1$1(this, networkStatus));
	}
}
