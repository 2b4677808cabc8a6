/*
 * Parser used when no cache status applies: it writes one info log and leaves the ResponseSource
 * unchanged.
 */
package mtopsdk.mtop.cache.handler;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.ResponseSource;

public class EmptyCacheParser implements ICacheParser{

    private static final String TAG = "mtopsdk.EmptyCacheParser";


    @Override
    public void parse(ResponseSource responseSource) {
	H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
   	
	TBSdkLog.i(TAG, "[parse]EmptyCacheParser parse called");
    }

}
