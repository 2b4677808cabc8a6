/*
 * Holds the runtime API cache configuration for the SDK and links it to the remote configuration
 * center. Block descriptions come from the config center group "mtopsdk_apicache_blockinfo". Each
 * block's detail, which is its cache block settings plus a map of API entries, is kept in a local
 * store as JSON and merged into two in-memory tables: one keyed by block name, one keyed by
 * lower-cased API key. On startup initLoaclCacheSetting rebuilds the tables from the stored
 * details, and initCacheConfigReceiverRegister hooks up CacheConfigReceiver so that later pushes
 * refresh them. Callers then read entries through the getter methods.
 */
package mtopsdk.mtop.cache.config;

import android.content.Context;
import android.content.IntentFilter;

import anetwork.network.cache.CacheBlockConfig;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.wswitch.business.ConfigContainer;
import com.taobao.wswitch.model.Config;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import mtopsdk.common.util.ConfigStoreManager;
import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.cache.domain.ApiCacheBlockConfig;
import mtopsdk.mtop.cache.domain.ApiCacheBlockDo;
import mtopsdk.mtop.cache.domain.ApiCacheDetailDo;
import mtopsdk.mtop.cache.domain.ApiCacheDo;
import mtopsdk.mtop.global.SDKConfig;

import unnamed.MtopApiCache;

public class CacheConfigManager {
    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly built instance.
     */
    private volatile static CacheConfigManager               instance                 = null;
    
    private static final String TAG = "mtopsdk.CacheConfigManager";
    
    /**
     * private constructor
     */
    private CacheConfigManager(){}
    
    /**
     * double check in getInstance method
     */
    public static CacheConfigManager getInstance(){
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if(instance == null){
            synchronized(CacheConfigManager.class){
                if(instance == null){
                    instance = new CacheConfigManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * Static, so one receiver reference is shared; each call to registerCacheConfigReceiver with a
     * context overwrites it, and unRegisterCacheConfigReceiver can only remove the receiver held
     * here at that moment.
     */
    private static CacheConfigReceiver cacheConfigReceiver = null;
    
    /**
     * 注册Mtop API接口缓存配置中心广播监听器
     * 
     * @param context 上下文
     * @param actionName intentfiter brocast's action name.
     */
    public void registerCacheConfigReceiver(Context context, String actionName){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if(context == null){
            TBSdkLog.e(TAG,"[registerCacheConfigReceiver] Context is null");
        }
        else{
            cacheConfigReceiver = new CacheConfigReceiver();
            try {
                if (StringUtils.isBlank(actionName)) {
                    TBSdkLog.e(TAG,"[registerCacheConfigReceiver] actionName is blank");
                } else {
                    IntentFilter filter = new IntentFilter(actionName);
                    // Registered for the single given action only; receivers registered this way
                    // get onReceive on the main thread, which is why the receiver hands its work
                    // to a thread pool.
                    context.registerReceiver(cacheConfigReceiver, filter);
                    TBSdkLog.i(TAG,"registerCacheConfigReceiver succeed.actionName="+actionName);
                }
            } catch (Exception e) {
                TBSdkLog.e(TAG,"registerCacheConfigReceiver failed", e);
            }
        }
    }
    
    
    /**
     * 取消注册Mtop API接口缓存配置中心广播监听器
     * 
     * @param context  上下文
     */
    public void unRegisterCacheConfigReceiver(Context context){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if(context == null){
            TBSdkLog.e(TAG,"[unRegisterCacheConfigReceiver] Context is null");
        }
        else{
            try {
                if (cacheConfigReceiver != null) {
                    context.unregisterReceiver(cacheConfigReceiver);
                    // Cleared so that a second call does nothing; if unregisterReceiver throws,
                    // the field keeps its value and the error is only logged.
                    cacheConfigReceiver = null;
                }
            } catch (Exception e) {
                TBSdkLog.e(TAG,"unRegisterCacheConfigReceiver failed", e);
            }
        }
    }    
    // apiCacheBlockConfigGroup=<blockName,ApiCacheBlockConfig>
    private Hashtable<String, ApiCacheBlockConfig> apiCacheBlockConfigGroup = new Hashtable<String, ApiCacheBlockConfig>();
    // apiCacheGroup=<lower-cased api key,ApiCacheDo>
    private Hashtable<String, ApiCacheDo>          apiCacheGroup            = new Hashtable<String, ApiCacheDo>();
    
    /**
     * add ApiCacheBlockConfig configinfo to apiCacheBlockConfigGroup
     * @param blockName , unique identification
     * @param blockConfig
     */
    public void addApiCacheBlockConfigToGroup(String blockName,ApiCacheBlockConfig blockConfig){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (!StringUtils.isBlank(blockName) && blockConfig != null) {
            // Hashtable rejects null keys and values, so the guard keeps bad input from throwing;
            // a repeated block name replaces the earlier config.
            apiCacheBlockConfigGroup.put(blockName, blockConfig);
        }
    }
    
    /**
     * add ApiCacheDo configInfo to apiCacheGroup
     * @param apiName ,unique identification
     * @param acd
     */
    public void addApiCacheDoToGroup(String apiName,ApiCacheDo acd){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (!StringUtils.isBlank(apiName) && acd != null) {
            // The key is stored exactly as given; updateRuntimeApiCache passes it already
            // lower-cased, and lookups in getApiCacheDoByKey do no case folding.
            apiCacheGroup.put(apiName, acd);
        }
    }

    /**
     * 初始化本地的API缓存信息:
     * 根据配置中心的缓存block信息,读取本地文件中保存的缓存配置信息,更新到内存中的api缓存信息
     */
    public void initLoaclCacheSetting() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);

        // A null or empty result means no blocks are known, and the local store is not read at
        // all, so the tables stay as they were.
        Map<String, ApiCacheBlockConfig> apiCacheBlockConfigMap = queryCacheBlockConfigFromConfigCenter();
        if (apiCacheBlockConfigMap == null || apiCacheBlockConfigMap.isEmpty()) {
            TBSdkLog.d(TAG, "[initLoaclCacheSetting]apiCacheBlockConfigMap queryed from ConfigCenter is blank");
        } else {
            for (Map.Entry<String, ApiCacheBlockConfig> entry : apiCacheBlockConfigMap.entrySet()) {
                String key = entry.getKey();
                ApiCacheBlockConfig localBlockConfig = entry.getValue();
                // The saved detail is looked up under the config-center key; blocks with no saved
                // entry or with JSON that fails to parse are skipped and stay absent from memory.
                ApiCacheDetailDo apicache = queryApiCacheDetail(key);
                if (apicache == null) {
                    continue;
                }
                updateRuntimeApiCache(key, apicache, localBlockConfig);
            }
            TBSdkLog.d(TAG, "initLoaclCacheSetting succeed.");
        }
    }

    /**
     * 注册mtop api缓存广播接收器
     */
    public void initCacheConfigReceiverRegister() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The mapping must be added before getIntentActionName is asked for the action; a blank
        // action means no receiver is registered.
        ConfigContainer.getInstance().addIntentActionNameMapping(new String[]{"mtopsdk_apicache_blockinfo"});
        String action = ConfigContainer.getInstance().getIntentActionName("mtopsdk_apicache_blockinfo");
        if (StringUtils.isNotBlank(action)) {
            registerCacheConfigReceiver(SDKConfig.getInstance().getGlobalContext(), action);
        }
    }

    /**
     * 将API缓存的相关信息保存到本地
     * @param acdd
     */
    public void saveApiCacheDetail(ApiCacheDetailDo acdd) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (acdd == null || acdd.cacheBlock == null) {
            return;
        }
        try {
            // The whole detail is serialized and stored under cacheBlock.blockName, while
            // initLoaclCacheSetting reads it back with the config-center key, so the two names
            // must match for the block to be reloaded on the next start. Any failure is logged and
            // swallowed.
            String apiCacheDetailConfig = JSON.toJSONString(acdd);
            ConfigStoreManager.getInstance().saveConfigItem(SDKConfig.getInstance().getGlobalContext(),
                    "CacheConfigStore", "CACHE_BLOCK_PERFIX.",
                    acdd.cacheBlock.blockName, apiCacheDetailConfig);
            TBSdkLog.d(TAG, "[saveApiCacheDetail]");
        } catch (Throwable e) {
            TBSdkLog.e(TAG, "[saveApiCacheDetail]serialize and save ApiCacheDetailDo  error ---" + e.toString());
        }
    }

    private MtopApiCache apiCache;
    
    /**
     * 设置某个block的参数配置
     */
    public void setCacheBlockConfig(ApiCacheBlockDo acbd){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if(acbd == null || StringUtils.isBlank(acbd.blockName)){
            return;
        }
        // Created lazily on the first valid call and reused for every later block.
        if (apiCache == null) {
            apiCache = new MtopApiCache(SDKConfig.getInstance().getGlobalContext(), SDKConfig
                    .getInstance().getGlobalSaveFileRootDir());
        }
        // The five block fields are copied one to one into the network layer's block config, which
        // replaces any earlier setting for that block name.
        CacheBlockConfig defaultBlockConfig = new CacheBlockConfig(acbd.blockName, acbd.blockSize,
                acbd.isCompress, acbd.isEncrypt, acbd.isRemovable);
        apiCache.setBlockConfig(defaultBlockConfig);
    }

    /**
     * 通过Key 查询本地保存的API缓存配置信息
     * @param blockName
     */
    public ApiCacheDetailDo queryApiCacheDetail(String blockName) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        String apiCacheDetailKey = blockName;
        ApiCacheDetailDo apiCacheDetailDo = null;
        if (!StringUtils.isBlank(apiCacheDetailKey)) {
            String cacheConfigJsonStr = ConfigStoreManager.getInstance().getConfigItem(
                    SDKConfig.getInstance().getGlobalContext(), "CacheConfigStore",
                    "CACHE_BLOCK_PERFIX.", apiCacheDetailKey);
            // A blank name, a missing entry or an unparsable string all yield null, which callers
            // treat as no saved detail.
            if (!StringUtils.isBlank(cacheConfigJsonStr)) {
                try {
                    apiCacheDetailDo = JSON.parseObject(cacheConfigJsonStr, ApiCacheDetailDo.class);
                } catch (Throwable e) {
                    TBSdkLog.e(TAG, "[queryApiCacheDetail] query and deserialize ApiCacheDetail error." + e.toString());
                    apiCacheDetailDo = null;
                }
                TBSdkLog.d(TAG, "[queryApiCacheDetail]query ApiCacheDetail with cacheBlockName="
                        + apiCacheDetailKey);
            }
        }
        return apiCacheDetailDo;
    }

    /**
     * 从配置中心获取所有的缓存block信息
     */
    public Map<String, ApiCacheBlockConfig> queryCacheBlockConfigFromConfigCenter() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Map<String, ApiCacheBlockConfig> apiCacheBlockConfigMap = null;
        // The group is read under the global app key, so each app key sees its own block list.
        Config apiCacheConfig = ConfigContainer.getInstance().getConfigByGroupName((SDKConfig.getInstance()
                .getGlobalAppKey()), "mtopsdk_apicache_blockinfo");
        if (apiCacheConfig != null) {
            Map<String, String> configDataMap = apiCacheConfig.getData();
            if (configDataMap == null || configDataMap.isEmpty()) {
                // Returns null when no data is present; once data exists the result is a map,
                // which may still be empty if every entry is invalid.
                return apiCacheBlockConfigMap;
            }
            apiCacheBlockConfigMap = new HashMap<String, ApiCacheBlockConfig>();
            for (Map.Entry<String, String> entry : configDataMap.entrySet()) {
                // Entries with a blank key or value are dropped; the error is logged only when log
                // printing is on.
                if (StringUtils.isBlank(entry.getKey()) || StringUtils.isBlank(entry.getValue())) {
                    if (TBSdkLog.isPrintLog()) {
                        TBSdkLog.e(TAG, "[queryCacheBlockConfigFromConfigCenter] invalid apiblock config.  key="
                                + entry.getKey() + ",value=" + entry.getValue());
                    }
                    continue;
                }
                try {
                    ApiCacheBlockConfig apiCacheBlockConfigItem = JSON.parseObject(entry.getValue(),
                            ApiCacheBlockConfig.class);
                    if (apiCacheBlockConfigItem != null) {
                        // The map key overrides any blockName inside the JSON; for example key
                        // "blockA" with value {"v":2} yields an item whose blockName is "blockA"
                        // and v is 2.
                        apiCacheBlockConfigItem.blockName = entry.getKey();
                        apiCacheBlockConfigMap.put(entry.getKey(), apiCacheBlockConfigItem);
                    }
                } catch (Throwable e) {
                    if (TBSdkLog.isPrintLog()) {
                        TBSdkLog.e(TAG, "[queryCacheBlockConfigFromConfigCenter] parse apiblock config error. key="
                                + entry.getKey() + ",value=" + entry.getValue());
                    }
                }
            }
            TBSdkLog.d(TAG, "[queryCacheBlockConfigFromConfigCenter]  ");
        }
        return apiCacheBlockConfigMap;
    }

    /**
     * 更新运行时内存中的ApiCache数据
     * 1.保存数据到apiCacheBlockConfigGroup中,Key为blockName
     * 2.保存数据到apiCacheGroup中,Key为小写的api key
     * 
     * @param apiCacheBlockName
     * @param acdd
     * @param blockConfig
     */
    public void updateRuntimeApiCache(String apiCacheBlockName, ApiCacheDetailDo acdd, ApiCacheBlockConfig blockConfig) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // All three arguments are required; with any missing, neither table changes.
        if (StringUtils.isBlank(apiCacheBlockName) || acdd == null || blockConfig == null) {
            return;
        }
        /*
         * 1.保存数据到apiCacheBlockConfigGroup中,Key为blockName
         */
        blockConfig.cacheBlock = acdd.cacheBlock;
        // The same blockConfig object is changed to carry the detail's cacheBlock and then stored.
        // CacheConfigReceiver later compares its v against incoming versions.
        CacheConfigManager.getInstance().addApiCacheBlockConfigToGroup(apiCacheBlockName, blockConfig);
        /*
         * 2.保存数据到apiCacheGroup中,Key为小写的api key
         */
        Map<String, ApiCacheDo> apiMap = acdd.apiInfo;
        if (apiMap != null && !apiMap.isEmpty()) {
            for (Map.Entry<String, ApiCacheDo> entry : apiMap.entrySet()) {
                if (StringUtils.isBlank(entry.getKey()) || entry.getValue() == null) {
                    continue;
                }
                // Each API entry is tagged with its block and stored under its lower-cased key, so
                // for example "Api.Name1.0" is stored as "api.name1.0"; entries with a blank key
                // or a null value are skipped.
                entry.getValue().blockName = apiCacheBlockName;
                CacheConfigManager.getInstance().addApiCacheDoToGroup(entry.getKey().toLowerCase(), entry.getValue());
            }
        }
        TBSdkLog.d(TAG, "[updateRuntimeApiCache] update RuntimeApiCache with blockName=" + apiCacheBlockName);
    }
    
    public ApiCacheDo getApiCacheDoByKey(String cacheKey){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // No case folding here, so the caller must pass the lower-cased form that
        // updateRuntimeApiCache stored.
        return StringUtils.isBlank(cacheKey)? null:apiCacheGroup.get(cacheKey);
    }
    
    public ApiCacheDo getApiCacheDoByApiInfo(String apiAndVersion,String version){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Both parts must be non-blank; the key built by StringUtils.concatStr2LowerCase is then
        // looked up as is.
        return (!StringUtils.isBlank(apiAndVersion) && !StringUtils.isBlank(version))? getApiCacheDoByKey(StringUtils.concatStr2LowerCase(apiAndVersion,version)):null;
    }
    
    public ApiCacheBlockConfig getApiCacheBlockConfigByBlockName(String blockname){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Returns the config stored by updateRuntimeApiCache or addApiCacheBlockConfigToGroup, or
        // null for a blank or unknown name.
        return StringUtils.isBlank(blockname)? null:apiCacheBlockConfigGroup.get(blockname);
    }
}
