/*
 * Reacts to the config-center broadcast for API cache blocks by refreshing the cache configuration
 * held by CacheConfigManager. onReceive filters on the mapped action name and hands the work to
 * the SDK's default thread pool, because the fetch makes a synchronous HTTP request. The
 * background task re-reads the block descriptions from the config center. Each block that is new,
 * or whose version is higher than the one in memory, has its detail downloaded from the block's
 * url, applied to memory and saved locally so the next startup can reload it.
 */
package mtopsdk.mtop.cache.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;
import anetwork.channel.http.HttpNetwork;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.wswitch.business.ConfigContainer;

import java.net.URL;
import java.util.Map;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.cache.domain.ApiCacheBlockConfig;
import mtopsdk.mtop.cache.domain.ApiCacheDetailDo;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

/**
 * 远程配置中心广播接收器：用于 Mtop API 接口缓存功能的参数配置
 */
public class CacheConfigReceiver extends BroadcastReceiver{

    private static final String TAG = "mtopsdk.CacheConfigReceiver";
    
    @Override
    public void onReceive(Context context, Intent intent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if(intent != null){
            String action = intent.getAction();
            // The action is compared without regard to case against the name mapped for
            // "mtopsdk_apicache_blockinfo"; other actions are ignored.
            if(!StringUtils.isBlank(action) && action.equalsIgnoreCase(ConfigContainer.getInstance().getIntentActionName("mtopsdk_apicache_blockinfo"))){
                TBSdkLog.i(TAG,"[onReceive]  received cacheconfig broadcast. actionName="+action);
                parseCacheConfigBroadcast();
            }
        }
    }
    
    /**
     * parse apicache config broadcast
     */
    private void parseCacheConfigBroadcast(){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        try {
            // Work goes to the pool so that the config read and the blocking download stay off the
            // thread that delivers broadcasts; a rejected submission is only logged.
            MtopSDKThreadPoolExecutorFactory.getDefaulThreadPoolExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                    Map<String, ApiCacheBlockConfig> updateCacheBlockMap = CacheConfigManager.getInstance().queryCacheBlockConfigFromConfigCenter();
                    // A null or empty block map, meaning the config center had nothing, leaves
                    // every cached setting unchanged.
                    if(updateCacheBlockMap != null && !updateCacheBlockMap.isEmpty()){
                        updateApiCacheDetail(updateCacheBlockMap);
                    }
                }
            });
            TBSdkLog.d(TAG,"submit parse CacheConfig task to ThreadPool");
        } catch (Exception e) {
            TBSdkLog.e(TAG,"[updateApiCacheBlockSetting]submit updateTask to ThreadPool error ---" + e.toString());
        }
    }
    
    /**
     * update ApiCache Do Object with apiCacheBlockMap
     * 
     * @param apiCacheBlockMap
     */
    final void updateApiCacheDetail(Map<String, ApiCacheBlockConfig> apiCacheBlockMap) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        ApiCacheDetailDo apiCacheDetailDoFromCDN = null;
        if (apiCacheBlockMap == null) {
            return;
        }
        CacheConfigManager cacheConfigMgr = CacheConfigManager.getInstance();

        for (Map.Entry<String, ApiCacheBlockConfig> entry : apiCacheBlockMap.entrySet()) {
            String key = entry.getKey();
            ApiCacheBlockConfig remoteBlockConfig = entry.getValue();
            /*
             * 根据 apiCacheBlock_Key 在内存中找到 ApiCacheBlockConfig 配置对象。
             * 1)若内存中已有此 apiCacheBlock_key 对应的ApiCacheBlockConfig数据，则比较版本号判断是否需要更新缓存配置
             * 2)若内存中无此项ApiCacheBlockConfig数据，则重新拉取缓存配置
             */
            ApiCacheBlockConfig localBlockConfig = cacheConfigMgr.getApiCacheBlockConfigByBlockName(key);
            // 1)若内存中有此项ApiCacheBlockConfig数据,且本地版本号>=配置中心传过来的版本号.则不更新
            if (localBlockConfig == null || localBlockConfig.v < remoteBlockConfig.v) {
                // Reached when memory has no config for the key or the local v is lower. For
                // example, with local v=3, a remote v=5 triggers a download, while a remote v of 3
                // or 2 leaves the block alone. After success the remote config is the stored one,
                // so a repeat broadcast with the same v does nothing.
                apiCacheDetailDoFromCDN = getApiCacheDetailFromCDN(entry.getValue().url);
                if (apiCacheDetailDoFromCDN != null) {
                    // The order is: set the block's storage parameters first, then the in-memory
                    // tables, then persist the detail for later startups.
                    cacheConfigMgr.setCacheBlockConfig(apiCacheDetailDoFromCDN.cacheBlock);
                    cacheConfigMgr.updateRuntimeApiCache(key, apiCacheDetailDoFromCDN, remoteBlockConfig);
                    cacheConfigMgr.saveApiCacheDetail(apiCacheDetailDoFromCDN);
                }else{
                    // A failed download changes nothing for this block, so the local version stays
                    // lower and the block is tried again on the next broadcast.
                    continue;
                }
            }
        }
    }
    
    /**
     * get ApiCacheDetailDo config from cdn
     * 
     * @param cdnUrl
     */
    private  ApiCacheDetailDo getApiCacheDetailFromCDN(String cdnUrl) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        ApiCacheDetailDo apiCacheDetailDo = null;
        if (StringUtils.isBlank(cdnUrl)) {
            TBSdkLog.e(TAG, "[getApiCacheDetailDoFromCDN] invalid cdn url");
        } else {
            URL url = null;
            try {
                // A URL not starting with the HTTP protocol string of ProtocolEnum gets that
                // string prepended; a malformed result returns null.
                url = cdnUrl.startsWith(ProtocolEnum.HTTP.getProtocol()) ? new URL(cdnUrl) : new URL(ProtocolEnum.HTTP
                        .getProtocol() + cdnUrl);
            } catch (Exception e1) {
                TBSdkLog.e(TAG, "[getApiCacheDetailDoFromCDN] generate URL address error.---" + e1.toString());
                return apiCacheDetailDo;
            }
            RequestImpl req = new RequestImpl(url);
            HttpNetwork httpNetwork = new HttpNetwork(SDKConfig.getInstance().getGlobalContext());
            // Blocks until the response arrives, which is acceptable only because this runs on the
            // pool thread.
            Response response = httpNetwork.syncSend(req, null);
            // Only a 200 status with a body counts; any other outcome returns null and is logged.
            if (response != null && response.getStatusCode() == 200 && response.getBytedata() != null) {
                try {
                    // The body is decoded as UTF-8 before JSON parsing; a decode or parse error
                    // also returns null.
                    String apiCacheStr = new String(response.getBytedata(), "utf-8");
                    apiCacheDetailDo = JSON.parseObject(apiCacheStr, ApiCacheDetailDo.class);
                } catch (Throwable e) {
                    TBSdkLog.e(TAG, "[getApiCacheDetailDoFromCDN]parse apiCacheDetailDo json from cdn error ---"
                            + e.toString());
                    apiCacheDetailDo = null;
                }
            } else {
                TBSdkLog.e(TAG, "[getApiCacheDetailDoFromCDN] get apiCacheDetailDo  from cdn failed.");
                apiCacheDetailDo = null;
            }
        }
        return apiCacheDetailDo;
    }

}
