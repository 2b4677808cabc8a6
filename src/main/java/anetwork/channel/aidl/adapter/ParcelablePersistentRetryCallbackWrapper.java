/*
 * Exposes an IRetryCallback through the Binder stub so another process can ask it for a retry URL.
 * Each request is forwarded to the wrapped callback, and null is returned when no callback was
 * supplied.
 */
package anetwork.channel.aidl.adapter;

import android.os.RemoteException;

import anetwork.channel.aidl.ParcelablePersistentRetryHandler;
import anetwork.channel.persistent.IRetryCallback;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.common.util.TBSdkLog;

public class ParcelablePersistentRetryCallbackWrapper extends
		ParcelablePersistentRetryHandler.Stub {
	private static final String TAG = "ANet.ParcelablePersistentRetryCallbackWrapper";
	private IRetryCallback retryCallback;

	public ParcelablePersistentRetryCallbackWrapper(
			IRetryCallback retryCallback) {
		this.retryCallback = retryCallback;
	}

	@Override
	public String getRetryUrl() throws RemoteException {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
          // With no callback there is no URL to offer, so the miss is logged and null is returned.
          if(retryCallback != null) {
        	  return retryCallback.getRetryURL();
          }else {	  
			  TBSdkLog.i(TAG, "retrycallback:"+retryCallback);
          }
		return null;
	}

}
