/*
 * Forwards cache-hit callbacks to the wrapped listener when that listener implements the cache
 * callback, and marks the proxy as having delivered a cached result.
 */
package mtopsdk.mtop.common.listener;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.common.MtopCacheEvent;
import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopListener;

public class MtopCacheListenerProxy extends MtopBaseListenerProxy implements MtopCallback.MtopCacheListener {

    private static final String TAG = "MtopCacheListenerProxy";

    public MtopCacheListenerProxy(MtopListener listener) {
        super(listener);
    }


    @Override
    public void onCached(MtopCacheEvent event, Object context) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Nothing happens unless the wrapped listener implements MtopCacheListener; the inherited
        // isCached flag is set to true only after that listener returns without throwing.
        if(listener != null && listener instanceof MtopCallback.MtopCacheListener){
            ((MtopCallback.MtopCacheListener)listener).onCached(event, context);
            super.isCached = true;
        }
    }

}
