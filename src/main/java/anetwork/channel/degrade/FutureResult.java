/*
 * Stands in for a ParcelableFuture whose real future can be replaced while callers hold it, so a
 * wait that began on the first transport ends on the HTTP resend. setDelegate only swaps the
 * target, while refreshDelegate also sets delegateRefreshed, which get checks after its wait
 * returns. The cancel and status methods forward to whatever delegate is current and return false
 * when there is none.
 */
package anetwork.channel.degrade;

import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableFuture;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.common.util.TBSdkLog;

/**
 * <p>{@link ParcelableFuture}的代理,实现SPDY的降级
 *
 */
public class FutureResult extends ParcelableFuture.Stub {

    private static final String TAG = "ANet.FutureResult";
    public ParcelableFuture delegate;
    /**
     * Volatile so a refresh made on another thread is seen by a thread blocked in get.
     */
    volatile boolean delegateRefreshed = false;

    private FutureResult() {
    }

    public FutureResult(ParcelableFuture delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(ParcelableFuture delegate) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        this.delegate = delegate;
    }

    public void refreshDelegate(ParcelableFuture delegate) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        TBSdkLog.i(TAG, "[refreshDelegate]");
        this.delegateRefreshed = true;
        this.setDelegate(delegate);
    }


    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        boolean result = false;
        if (delegate != null) {
            try {
                // Only a RemoteException is caught here; it is printed and false is returned.
                result = delegate.cancel(mayInterruptIfRunning);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    @Override
    public boolean isCancelled() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        boolean result = false;
        if (delegate != null) {
            try {
                result = delegate.isCancelled();
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    public boolean isDone() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        boolean result = false;
        if (delegate != null) {
            try {
                result = delegate.isDone();
            } catch (Exception e) {
            }
        }
        return result;
    }


    @Override
    public NetworkResponse get(long timeoutMs) throws RemoteException {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if(delegate == null){
            return null;
        }
        NetworkResponse result = delegate.get(timeoutMs);
        // If the delegate was swapped during the wait, the flag is cleared and get runs again on
        // the new delegate with the full timeout. With one swap, a 20000 ms wait from syncSend can
        // last up to 40000 ms.
        if(delegateRefreshed) {
            delegateRefreshed = false;
            result = this.get(timeoutMs);
        }
        return result;
    }


}
