/*
 * Decides whether an mtop call should be held back instead of sent, and detects when connectivity
 * returns. isNeedOffline combines the API's cache-config offline flag with the current network
 * status and records both checks in OfflineRequestStatistic; isNetworkRecover compares status
 * ordinals around NO.
 */
package mtopsdk.mtop.offline;

import anetwork.channel.http.NetworkStatusHelper;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.MtopProxy;
import mtopsdk.mtop.cache.config.CacheConfigManager;
import mtopsdk.mtop.cache.domain.ApiCacheDo;

public class OfflineHelper {

	//Whether the API supports offline requests and the network is currently offline
	public static boolean isNeedOffline(MtopProxy mtopProxy) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		boolean needOffline = false;
		// The total counter counts every call whose API allows offline handling; the offline
		// counter counts only those that are also held back because the network is down.
		if(isApiSupportOffline(mtopProxy)){
			OfflineRequestStatistic.getInstance().onTotalOpCount();
			if(isNetworkOffline()){
				OfflineRequestStatistic.getInstance().onOfflineOpCount();
				needOffline = true;
			}
		}
		return needOffline;
	}

	public static boolean isNetworkOffline() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return NetworkStatusHelper.getStatus() == NetworkStatusHelper.NetworkStatus.NO;
	}

    private static boolean isApiSupportOffline(MtopProxy mtopProxy) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The lookup uses the request key; an API with no config entry is treated as not
        // offline-capable.
        ApiCacheDo apiCacheDo = CacheConfigManager.getInstance().getApiCacheDoByKey(mtopProxy.getMtopRequest().getKey());
        return apiCacheDo != null && apiCacheDo.offlineOp;
    }

	//is mobile network recovery
	public static boolean isNetworkRecover(NetworkStatusHelper.NetworkStatus preNetworkStatus, NetworkStatusHelper.NetworkStatus currentNetworkStatus) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Recovery means moving from NO, or any status declared before it, to a status declared
		// after it, so the result depends on the enum's declaration order.
		return preNetworkStatus.ordinal() <= NetworkStatusHelper.NetworkStatus.NO.ordinal()
				&& currentNetworkStatus.ordinal() > NetworkStatusHelper.NetworkStatus.NO.ordinal();
	}

}
