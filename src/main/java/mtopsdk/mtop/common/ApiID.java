package mtopsdk.mtop.common;

import java.util.concurrent.Future;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.framework.domain.MtopContext;
import mtopsdk.mtop.MtopProxy;

/** Names one asynchronous call, so that it can be cancelled or sent again. */
public class ApiID {
    private static final String TAG = "mtopsdk.ApiID";

    private volatile Future<?> future;
    private final MtopProxy mtopProxy;
    private final MtopContext mtopContext;

    public ApiID(Future<?> future, MtopProxy mtopProxy) {
        this.future = future;
        this.mtopProxy = mtopProxy;
        this.mtopContext = new MtopContext();
        if (mtopProxy != null) {
            mtopContext.b = mtopProxy.getMtopRequest();
            mtopContext.d = mtopProxy.property;
            mtopContext.e = mtopProxy.getCallback();
        }
    }

    public Future<?> getFuture() {
        return future;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public MtopProxy getMtopProxy() {
        return mtopProxy;
    }

    public MtopContext getMtopContext() {
        return mtopContext;
    }

    /** Stops the call; its listener is not told. Returns false when there is no running call. */
    public boolean cancelApiCall() {
        if (future == null) {
            TBSdkLog.e(TAG, "Future is null, cancel apiCall failed");
            return false;
        }
        if (mtopProxy != null) {
            mtopProxy.cancel();
        }
        future.cancel(true);
        return true;
    }

    /** Sends the same call again and keeps its new future; null when there is nothing to resend. */
    public ApiID retryApiCall() {
        if (mtopProxy == null) {
            return null;
        }
        ApiID apiID = mtopProxy.asyncApiCall();
        if (apiID != null) {
            this.future = apiID.getFuture();
        }
        return this;
    }
}
