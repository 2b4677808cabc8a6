/*
 * Remote network service that sends requests over SPDY and falls back to plain HTTP when a
 * redirect must be degraded. syncSend blocks on the future returned by asyncSend. asyncSend wraps
 * an ATask in a FutureResult whose delegate can later be swapped for the HTTP request's future.
 * The remaining methods forward long-lived connection requests and message listeners to the
 * persistent engine and the listener registry.
 */
package anetwork.channel.anet;

import android.content.Context;
import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableFuture;
import anetwork.channel.aidl.ParcelableMsgListener;
import anetwork.channel.aidl.ParcelableNetworkListener;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.aidl.RemoteNetwork;
import anetwork.channel.degrade.FutureResult;
import anetwork.channel.entity.RequestConfig;
import anetwork.channel.http.HttpNetworkDelegate;
import anetwork.channel.http.NetworkSdkSetting;
import anetwork.channel.persistent.PersistentEngine;
import anetwork.channel.persistent.RemoteMessageListenerCenter;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.common.util.TBSdkLog;

public class ANetworkDelegate extends RemoteNetwork.Stub {
	private final String TAG = "ANet.ANetworkDelegate";
	
	RemoteNetwork.Stub httpNetwork = null;
	
	public ANetworkDelegate(Context context) {
		// Settings are initialized before the HTTP fallback delegate is built from the same
		// context.
		NetworkSdkSetting.init(context);
		httpNetwork = new HttpNetworkDelegate(context);
	}

	@Override
	public NetworkResponse syncSend(ParcelableRequest request)
			  {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		NetworkResponse ret = null;
		ParcelableFuture future = asyncSend(request, null);
		try {
			// Waits with 20*1000 = 20000 as the limit; any exception, a timeout included, is
			// printed and null is returned.
			ret = future.get(20*1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}

	@Override
	public ParcelableFuture asyncSend(final ParcelableRequest request,
									  final ParcelableNetworkListener callback) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Requests through this delegate are always configured for SPDY version 3.
		RequestConfig config = new RequestConfig(request, RequestConfig.PROTOCOL_SPDY_3);
		final FutureResult result = new FutureResult(null);
		// The task starts at once via async(), and its future becomes the first delegate of the
		// returned result.
		result.setDelegate(new ATask(config, null, null, new RedirectDegradableListener(callback){
			@Override
			public boolean onDegradeRedirect() throws RemoteException {
				H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
				boolean ret = false;
				if(httpNetwork!=null){
					// The same request is resent over HTTP with the listener held by this wrapper,
					// and refreshDelegate makes callers of the already returned future see the
					// HTTP result instead.
					ParcelableFuture future = httpNetwork.asyncSend(request, listener);
					result.refreshDelegate(future);
					// True tells the caller the degrade was handled; false is returned when there
					// is no HTTP delegate.
					ret = true;
				}
				return ret;
			}			
		}).async());
		
		return result;
	}

	/*
	 * ---------------------------来自长连接部分的-----------------------------------
	 */
	/* (non-Javadoc)
	 * @see anetwork.channel.aidl.RemoteNetwork#initPersistentRequest(anetwork.channel.aidl.ParcelableRequest)
	 */
	@Override
	public void initPersistentRequest(ParcelableRequest request)
			throws RemoteException {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		TBSdkLog.d(TAG, "[initPersistentRequest]");
		// The request is queued with the persistent engine rather than sent directly.
		PersistentEngine.addTask(new RequestConfig(request, RequestConfig.PROTOCOL_SPDY_3));
	}

	/* (non-Javadoc)
	 * @see anetwork.channel.aidl.RemoteNetwork#registerPersistentLinkListener(anetwork.channel.aidl.ParcelableMsgListener, java.lang.String)
	 */
	@Override
	public void registerPersistentLinkListener(
			ParcelableMsgListener msgListener, String linkUrl)
			throws RemoteException {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// The listener is registered against linkUrl; removal below takes only the listener.
		RemoteMessageListenerCenter.addListener(msgListener, linkUrl);
	}

	/* (non-Javadoc)
	 * @see anetwork.channel.aidl.RemoteNetwork#unRegisterPersistentLinkListener(anetwork.channel.aidl.ParcelableMsgListener)
	 */
	@Override
	public void unRegisterPersistentLinkListener(
			ParcelableMsgListener msgListener) throws RemoteException {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		RemoteMessageListenerCenter.removeListener(msgListener);
	}	
}
