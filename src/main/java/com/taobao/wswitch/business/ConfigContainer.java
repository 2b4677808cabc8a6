/*
 * Keeps one process-wide cache of grouped configuration records. The cache is filled from
 * per-group files on disk and refreshed from a remote service. Initialisation stores the app key
 * and context, adds the group names, registers a push-command listener, loads each group's file,
 * reads the stored token, and then requests groups that are absent or out of date. It sends a
 * token request when the token is missing or expired, and a detail request carrying the token
 * otherwise. setConfigs merges incoming records and broadcasts intent actions, and
 * saveConfigs2disk writes records to files. Readers initialise a group lazily on first access.
 */
package com.taobao.wswitch.business;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.wswitch.model.Config;
import com.taobao.wswitch.model.ConfigToken;
import com.taobao.wswitch.model.ValidConfig;
import com.taobao.wswitch.net.request.ConfigDetaiInitRequest;
import com.taobao.wswitch.net.request.ConfigTokenRequest;
import com.taobao.wswitch.util.CCFileUtil;
import com.taobao.wswitch.util.ConfigCache;
import com.taobao.wswitch.util.ConfigStatusUtil;
import com.taobao.wswitch.util.EntityHelper;
import com.taobao.wswitch.util.LogUtil;
import com.taobao.wswitch.util.ReceiptUtil;
import com.taobao.wswitch.util.StringUtils;
import com.taobao.wswitch.util.VersionUtil;
import com.taobao.wswitch.xcmd.listener.WswitchXcmdExListener;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import mtopsdk.mtop.xcommand.XcmdEventMgr;

import unnamed.MonitorAlarm;

public class ConfigContainer extends Observable {
	private static final String MONITOR_PAGE_PREFIX = "Page_configCenter_";
	private static final String MONITOR_POINT = "configCenter";
	private static final String MONITOR_PAGE_SEPARATOR = "_";
	/**
	 * Created eagerly when the class loads; getInstance always returns this same object.
	 */
	private static ConfigContainer sIntance = new ConfigContainer();

	/**
	 * Every group name ever requested, with no duplicates. It is copy-on-write, so a loop over it
	 * sees a stable snapshot while other calls add names.
	 */
	private final CopyOnWriteArrayList<String> mAllBizGroupNames = new CopyOnWriteArrayList<String>();
	/**
	 * Used as a set of "appKey|groupName" keys whose disk file has already been tried. The stored
	 * value is only the group name and is never read.
	 */
	private final ConcurrentMap<String, Object> localConfigMap = new ConcurrentHashMap<String, Object>();
	/**
	 * Cached records keyed by EntityHelper.getConfigNameKey(appKey, configName); every lookup in
	 * this class builds its key the same way.
	 */
	private final Map<String, ValidConfig> mConfigMap = new ConcurrentHashMap<String, ValidConfig>();
	/**
	 * Maps the same composite group key to the broadcast action announced when that group's
	 * records change.
	 */
	private final Map<String, String> mIntentNameMap = new ConcurrentHashMap<String, String>();

	private String mDeviceId = null;
	private String mAppVersion = null;
	private String mAppKey = null;
	/**
	 * Its expiry decides whether init sends a token request or a detail request.
	 */
	private ConfigToken mCfgToken = null;
	public Context mGlobalContext = null;
	public boolean mIsPrd = true;
	/**
	 * Created once and reused for every broadcast; only its action is changed before each send.
	 */
	private Intent mIntent = null;
	/**
	 * Filled on the first call with a non-blank app key and then reused for every later call.
	 */
	private String defaultIActionName = null;

	/**
	 * 单例
	 */
	public synchronized static ConfigContainer getInstance() {
		return sIntance;
	}


	/**
	 * @param mAppKey
	 *            配置中心的appKey
	 * @param mDeviceId
	 *            设备ID
	 * @param appVersion
	 *            app版本号
	 * @param mGlobalContext
	 *            上下文
	 * @param mIsPrd
	 *            是否是发布版本
	 * @param groupNames
	 *            业务分组
	 */
	public void init(String mAppKey, String mDeviceId, String appVersion,
					 Context mGlobalContext, boolean mIsPrd, String[] groupNames) {
		// Any exception from the full init is logged and swallowed, so callers never see a
		// failure. The customised map is null, which validation only logs.
		try {
			init(mAppKey, mDeviceId, appVersion, mGlobalContext, mIsPrd,
					groupNames, null);
		} catch (Exception e) {
			LogUtil.Loge("ConfigContainer", "init action fail!" + e);
		}
		// Logs the stored key, which is still the earlier value when validation rejected the new
		// arguments.
		LogUtil.Loge("ConfigContainer", "init appKey with:" + this.mAppKey);
	}


	/**
	 * 
	 * @param mAppKey
	 *            配置中心的appKey
	 * @param mDeviceId
	 *            设备ID
	 * @param appVersion
	 *            app版本号
	 * @param mGlobalContext
	 *            上下文
	 * @param mIsPrd
	 *            是否是发布版本
	 * @param groupNames
	 *            业务分组
	 * @param customziedMap
	 *            扩展信息
	 */
	private void init(String mAppKey, String mDeviceId, String appVersion,
					  Context mGlobalContext, boolean mIsPrd, String[] groupNames,
					  Map<String, String> customziedMap) {
		LogUtil.setIsRelease(mIsPrd);
		LogUtil.Logd("ConfigContainer", "configContainer init invoke start");
        
		// Returns before any field is written, so a rejected call leaves the earlier state as it
		// was.
		if (!isParamLegal(mAppKey, appVersion, mDeviceId, mGlobalContext, groupNames, customziedMap)) {
			LogUtil.Loge("ConfigContainer", "init params is illegal,pls check!");
			return;
		}

		ReceiptUtil.init(mGlobalContext, mAppKey);
		this.mDeviceId = mDeviceId;
		this.mAppKey = mAppKey;
		this.mIsPrd = mIsPrd;
		this.mGlobalContext = mGlobalContext;
		// An empty version keeps the earlier one, so a call with a null version, such as one from
		// addExtraGroup, keeps the first init's version. initAppVersion reads the package version
		// only if none is set yet.
		if (!StringUtils.isEmpty(appVersion)) {
			this.mAppVersion = appVersion;
		}
		initAppVersion(this.mGlobalContext);
		// Names add up across calls, so the loading and sync steps below cover every group
		// recorded so far, not only this call's groups.
		this.mAllBizGroupNames.addAllAbsent(Arrays.asList(groupNames));

		addXcmdListener();
		// Groups already tried are skipped inside, so repeated init calls do not read the same
		// file again.
		loadLocalConfig(mGlobalContext, mAppKey, mAllBizGroupNames);
		loadConfigToken();

		// Covers groups with no cached record and groups whose cached record is out of date. If
		// the cache is empty, all groups are returned.
		String[] sync4init = getMissedConfigGroupNames(mAllBizGroupNames
				.toArray(new String[mAllBizGroupNames.size()]));
		if (sync4init != null && sync4init.length > 0) {
			String configTokenValue = null;
			if (mCfgToken != null) {
				configTokenValue = mCfgToken.getToken();
			}
			// The token value is read first, but a missing or expired token sends a token request
			// for these groups instead of the detail request.
			if (isLocalConfigTokenMiss()) {
				ConfigTokenRequest
						.synConfigTokenRequest(sync4init, 0, mAppVersion);
			} else {
				configSyncByInit(sync4init, configTokenValue);
			}
		} else {
			LogUtil.Logd("ConfigContainer",
					"there is no configGroup missed cache! groupName:"
							+ JSON.toJSONString(mAllBizGroupNames));
		}
	}


	/**
	 * 检查入参的合法性
	 * @return 如果异常，返回false，不继续执行 正常情况返回true
	 */
	private boolean isParamLegal(String mAppKey, String appVersion,
			String mDeviceId, Context mGlobalContext, String[] groupNames,
			Map<String, String> customziedMap) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);

		// Only the app key, the context and at least one group name are required. The device id
		// and version are not checked here.
		if (StringUtils.isEmpty(mAppKey)) {
			LogUtil.Loge("ConfigContainer", "init param appKey is null!");
			return false;
		}

		if (mGlobalContext == null) {
			LogUtil.Loge("ConfigContainer", "init param context is null!");
			return false;
		}

		if (groupNames == null || groupNames.length < 1) {
			LogUtil.Loge("ConfigContainer", "init param groupNames is null!");
			return false;
		}

		// A missing customised map is only logged at debug level and never fails validation.
		if (customziedMap == null || customziedMap.isEmpty()) {
			LogUtil.Logd("ConfigContainer", "init param customziedMap is null!");
		}

		return true;
	}

	/**
	 * 指定分组是否已加载
	 */
	private boolean isLoaded(String appKey, String groupName) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Key format is appKey + "|" + groupName; for example app "k1" and group "home" give
		// "k1|home".
		return localConfigMap.containsKey(appKey + "|" + groupName);
	}

	/**
	 * 将指定分组标记为已加载
	 */
	private boolean markAsLoaded(String appKey, String groupName) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// putIfAbsent returns null only the first time, so the result is true once per key and
		// false afterwards. The callers ignore it.
		return localConfigMap.putIfAbsent(appKey + "|" + groupName, groupName) == null;
	}


	/**
	 * 获取指定分组在缓存中是否缺失
	 */
	private boolean isAddedConfigGroupMiss(String appKey, String groupName){
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Empty input counts as missing.
		if (StringUtils.isEmpty(appKey) || StringUtils.isEmpty(groupName)) {
			return true;
		}

		String key = EntityHelper.getConfigNameKey(appKey, groupName);
		// The cache is checked first. Only on a cache miss is the group's file read, and the
		// parsed record is not put into the cache.
		ValidConfig validConfig = mConfigMap.get(key);
		if (validConfig != null) {
			return VersionUtil.isCurVersionMiss(validConfig);
        }

		String appKeyAndGroupPairJson = CCFileUtil.read(mGlobalContext, appKey, groupName);
		if(StringUtils.isEmpty(appKeyAndGroupPairJson)){
			return true;
		}

		validConfig = EntityHelper.string2ValidConfig(appKeyAndGroupPairJson);
		if(validConfig == null){
			return true;
		}

		return VersionUtil.isCurVersionMiss(validConfig);
	}

	/**
	 * 动态添加配置组并同步其配置内容
	 */
	public void addExtraGroup(String appKey, String groupName, boolean runInMainThread) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (StringUtils.isEmpty(appKey) || StringUtils.isEmpty(groupName)){
			return;
		}

		// The name is recorded even before the first init. Without a context nothing loads now,
		// but the next successful init loads and syncs it with all the other recorded groups.
		mAllBizGroupNames.addIfAbsent(groupName);
		if(mGlobalContext != null){
            init(appKey, null, null,
                    mGlobalContext, mIsPrd, new String[]{groupName});
		}
	}

	/**
	 * token是否过期
	 */
	private boolean isLocalConfigTokenMiss(){
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// No token counts as expired. Otherwise the last update time, the current time and the
		// cache time go to VersionUtil for the decision.
		return (mCfgToken == null) ? true : VersionUtil.isCurVersionMiss(
				mCfgToken.getLastUpdateTime(), System.currentTimeMillis(), mCfgToken.getCacheTime());
	}
	
	private void loadConfigToken(){
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		String tokenJsonString = ConfigCache.getConfigToken(mGlobalContext);
		if (!StringUtils.isEmpty(tokenJsonString)) {
			try {
				// A parse failure is only logged, and the token stays null, which makes
				// isLocalConfigTokenMiss report true.
				mCfgToken = JSON.parseObject(tokenJsonString, ConfigToken.class);
			}catch (Exception e) {
				LogUtil.Loge("ConfigContainer", 
						"configToken to object error,detail:" + e.getMessage());
			}
		}
	}

	
	/**
	 * The in-memory token is replaced before it is serialised, so the new token is used even if
	 * writing to storage fails.
	 */
	private synchronized void saveConfigToken(ConfigToken token) {
	    if (token != null) {
	    	String jsonString = null;
			try {
		        mCfgToken = token;		    	
		    	jsonString = JSON.toJSONString(mCfgToken);
				ConfigCache.saveConfigToken(mGlobalContext, jsonString);
			}catch (Exception e) {
				LogUtil.Loge("ConfigContainer",
						"configToken write fail!token:" + 
				token + ",detail:" + e.getMessage());
				//将新生成的 token写入缓存
				if (jsonString != null) {
					// A non-null string means serialisation succeeded and the save failed, so the
					// save is tried exactly once more.
					try {
						ConfigCache.saveConfigToken(mGlobalContext, jsonString);
					} catch (Exception ex) {
						LogUtil.Loge("ConfigContainer",
								"configToken write retry fail,detail:" + ex.getMessage());
					}
				}
			}			
	    }
	}


	/**
	 * 保存token
	 * @param cfgToken
	 */
	public void setmCfgToken(ConfigToken cfgToken, String[] groupNames) {		
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// If cfgToken is null, saveConfigToken ignores it and the token already held stays.
		if (cfgToken != null || mCfgToken != null) {
			saveConfigToken(cfgToken);
		}
	}

	/**
	 * 从disk文件中加载指定分组的配置
	 * @param context
	 */
	private void loadLocalConfig(final Context context, final String appKey, CopyOnWriteArrayList<String> targetGroupNames) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Rejects the call without marking anything, so the same groups can be loaded by a later
		// call.
		if(context == null || StringUtils.isEmpty(appKey) || targetGroupNames == null){
			LogUtil.Loge("ConfigContainer", "loadLocalConfig error:context|appKey|gNames is null!");
			return;
		}

		// Each group is marked as loaded even when its file is empty, unparseable or gives no key,
		// so a bad file is not read again for that app key.
		for (String graoupName : targetGroupNames) {
			if (StringUtils.isEmpty(graoupName) || isLoaded(appKey, graoupName)) {
				continue;
			}

			String appKeyAndGroupPairJson = CCFileUtil.read(context, appKey, graoupName);
			if(StringUtils.isEmpty(appKeyAndGroupPairJson)){
                markAsLoaded(appKey, graoupName);
                continue;
			}

			ValidConfig validConfig = EntityHelper.string2ValidConfig(appKeyAndGroupPairJson);
			if(validConfig == null){
                markAsLoaded(appKey, graoupName);
                continue;
			}

			// The cache key comes from the config name stored in the file, not from the loop's
			// group name, so a file whose record names another group is cached under that name.
			String key = EntityHelper.getConfigNameKey(appKey,
                    validConfig.getConfigName());
            if(StringUtils.isEmpty(key)) {
                markAsLoaded(appKey, graoupName);
                continue;
            }

            mConfigMap.put(key, validConfig);
            markAsLoaded(appKey, graoupName);
		}

	}

	/**
	 * 保存每一次请求或直推的Map结构进行分组落地
	 * @param retMap
	 */
	public synchronized void saveConfigs2disk(Map<String, ValidConfig> retMap) {
		// Synchronized so that concurrent saves do not interleave their file writes. Files are
		// written under the stored app key and the record's config name, not under the map key.
		if (retMap == null || retMap.isEmpty()) {
			return;
		}

		for (Map.Entry<String, ValidConfig> entry : retMap.entrySet()) {
			ValidConfig config = (ValidConfig)entry.getValue();
			if (config == null) {
				continue;
			}
			
			try {
				LogUtil.Logd("ConfigContainer", "save config content with appKey:" + mAppKey
						+ ",configName:" + config.getConfigName());
				CCFileUtil.write(mGlobalContext, mAppKey, config.getConfigName(), 
						JSON.toJSONString(config));
			}catch (Exception e) {
				LogUtil.Loge("ConfigContainer", "config to disk error,groupName:"
			+ entry.getKey());
			}finally {				
				//置脏标记出队列
				ConfigStatusUtil.dequeue(mAppKey, config.getConfigName(), String.valueOf(config.getVersion()));
			}
		}
	}


	/**
	 * 获取缺失或已经更新的配置分组名
	 * @param requestGroupNames
	 */
	private String[] getMissedConfigGroupNames(String[] requestGroupNames) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// An empty cache returns the request array itself, blank names included, so every group is
		// requested.
		if (mConfigMap == null || mConfigMap.isEmpty() || requestGroupNames == null
				|| requestGroupNames.length <= 0) {
			return requestGroupNames;
		}

		// A set removes duplicate names and does not keep the request order.
		Set<String> ret = new HashSet<String>();
		System.currentTimeMillis();
		for (String gName : requestGroupNames) {
			if (StringUtils.isEmpty(gName)) {
				continue;
			}

			// Example: request ["a","b"] where "a" is cached and current and "b" is not cached,
			// giving ["b"].
			String key = EntityHelper.getConfigNameKey(mAppKey, gName);
			if (StringUtils.isEmpty(key)) {
				ret.add(gName);
				continue;
			}

			ValidConfig validConfig = mConfigMap.get(key);
			if (validConfig == null) {
				ret.add(gName);
				continue;
			}

			if (VersionUtil.isCurVersionMiss(validConfig)) {
				ret.add(gName);
			}
		}

		return (String[]) ret.toArray(new String[ret.size()]);
	}

	/**
	 * 针对请求的分组建立外部可注册的BroadcastReceiver的actionName映射关系 在配置内容更新后回执广播给actionName
	 * 
	 * @param requestConfigGroups
	 */
	public void addIntentActionNameMapping(String[] requestConfigGroups) {
		// An existing non-blank mapping is kept, so the first action name set for a group stays.
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (requestConfigGroups == null || requestConfigGroups.length <= 0)
			return;

		for (String gName : requestConfigGroups) {
			if (StringUtils.isBlank(gName)) {
				continue;
			}
			String fullGroupName =
			EntityHelper.getConfigNameKey(mAppKey, gName);
			String intentName = mIntentNameMap.get(fullGroupName);
			if (StringUtils.isBlank(intentName)) {
				intentName =
				EntityHelper.getIActionNameByGroupName(mAppKey, gName);
				mIntentNameMap.put(fullGroupName, intentName);
				LogUtil.Logd("ConfigContainer", "add action:gName:" + fullGroupName 
						+ ",iName:" + intentName);
			}
		}
	}

	/**
	 * 获取默认的actionName
	 */
	private String getDefaultIActionName(String appKey) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// A blank app key builds a name each time without caching it.
		if (StringUtils.isBlank(appKey)) {
			return EntityHelper.getIActionNameByAppKey(appKey);
		}

		// Once cached, the value is returned even for a different app key.
		if (StringUtils.isBlank(defaultIActionName)) {
			defaultIActionName =
			EntityHelper.getIActionNameByAppKey(appKey);
		}

		return defaultIActionName;
	}


	/**
	 * Synchronized so two init-time syncs do not run at the same time.
	 */
	private synchronized void configSyncByInit(String[] targetGroupNames,
			String configTokenValue) {
		if (targetGroupNames == null || targetGroupNames.length <= 0) {
			return;
		}

		// Without a token value the detail request is not sent; a token request for the same
		// groups is sent instead.
		if (StringUtils.isEmpty(configTokenValue)) {
			LogUtil.Loge("ConfigContainer", "configToken is null! " +
					"configSyncByInit is blocked!");	
			ConfigTokenRequest.synConfigTokenRequest(
					targetGroupNames, 0, mAppVersion);
			return;
		}

		try {
			ConfigDetaiInitRequest request = new ConfigDetaiInitRequest(
					targetGroupNames, configTokenValue, 0, mAppVersion);

			// Failures while building or sending the request are only logged.
			request.syncByDefault();

		} catch (Exception e) {
			LogUtil.Loge("ConfigContainer",
					"init sync config content error,detail:" + e.getMessage());
		}
	}

	/**
	 * 指定分组是否已请求过
	 * @param cfgGroup
	 */
	public boolean isGroupEverRequested(String cfgGroup) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// A blank name reports true.
		if (StringUtils.isBlank(cfgGroup)) {
			return true;
		}

		return mAllBizGroupNames.contains(cfgGroup);
	}

	/**
	 * 指定分组获取配置是否过期
	 * 
	 * @param groupName
	 * @param cfgID
	 * @param cfgVersion
	 */
	public boolean isGroupCacheMiss(String groupName,long cfgID, long cfgVersion) {
		// A blank name is never a miss.
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (StringUtils.isEmpty(groupName)) {
			return false;
		}

		// A miss means no cached record, or a non-zero cfgID different from the cached id, or a
		// cached version lower than cfgVersion. Example with cached id 7 and version 3: (7,4) is a
		// miss, (0,3) is not, and (8,1) is a miss.
		String key = EntityHelper.getConfigNameKey(mAppKey, groupName);
		ValidConfig validConfig = mConfigMap.get(key);
		if (validConfig == null || 
				(cfgID != 0L && cfgID != validConfig.getId().longValue()) ||
				validConfig.getVersion() < cfgVersion) {
			return true;
		}
		
		return false;
	}

	/**
	 * 根据分组名获取指定ValidConfig实例
	 * 
	 * @param groupName
	 *            配置分组名
	 * @return 返回ValidConfig对象
	 */
	public ValidConfig getValidConfigByGroupName(String groupName) {
		// Returns the cached record itself, not a converted Config, and does not trigger lazy
		// loading.
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		ValidConfig ret = null;
		if (!StringUtils.isEmpty(groupName)) {
			String key = EntityHelper.getConfigNameKey(mAppKey, groupName); 
			if (!StringUtils.isEmpty(key)) {
				ret = mConfigMap.get(key);
			}
		}

		return ret;
	}

	public Config getConfigByGroupName(String groupName) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Uses the app key stored by the last successful init.
		return getConfigByGroupName(mAppKey, groupName);
	}

	public Config getConfigByGroupName(String mAppKey, String groupName) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (StringUtils.isEmpty(groupName)) {
			return null;
		}

		// Lazily initialises the group with the stored device id, version and context. Before any
		// successful init the context is null, validation rejects the call and the result is null.
		if (!isLoaded(mAppKey, groupName)) {
            init(mAppKey, mDeviceId, mAppVersion, mGlobalContext, mIsPrd, new String[]{groupName});
		}

		String key = EntityHelper.getConfigNameKey(mAppKey, groupName);
		if (StringUtils.isEmpty(key)) {
			return null;
		}

		ValidConfig ret = mConfigMap.get(key);
		// Null when the group has no cached record; otherwise the record is converted through
		// EntityHelper.vcfg2cfg.
		return (ret == null) ? null : EntityHelper.vcfg2cfg(ret);
	}

	/**
	 * @param groupName
	 */
	@Deprecated
	public Config getConfig(String groupName) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return getConfigByGroupName(groupName);
	}

	/**
	 * 获取推送增量更新的Config
	 * 
	 * @param retMap
	 */
	public Map<String, ValidConfig> getUpdatedConfigs(
			Map<String, ValidConfig> retMap) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// If either map is empty, the input map itself is returned unchanged.
		if (retMap == null || retMap.isEmpty() || mConfigMap == null
				|| mConfigMap.isEmpty()) {
			return retMap;
		}

		// Keeps entries that are not cached or differ by ValidConfig.equals and drops null values.
		// Input keys must already be in the composite cache-key form.
		Map<String, ValidConfig> ret = new ConcurrentHashMap<String, ValidConfig>();
		for (Map.Entry<String, ValidConfig> entry : retMap.entrySet()) {
			ValidConfig retEntry = (ValidConfig) entry.getValue();
			if (retEntry == null) {
				continue;
			}

			ValidConfig theEntry = mConfigMap.get(entry.getKey());
			if (theEntry == null) {
				ret.put(entry.getKey(), retEntry);
			} else {
				if (!retEntry.equals(theEntry)) {
					ret.put(entry.getKey(), retEntry);
				}
			}
		}

		return ret;
	}

	/**
	 * 添加自定义消息监听器
	 */
	private void addXcmdListener() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		try {
			// Registration failures are only logged, so init goes on without the listener.
			XcmdEventMgr.getInstance().addNewXcmdListener(WswitchXcmdExListener.getInstance());
		} catch (Exception e) {
			LogUtil.Loge("ConfigContainer", "add WswitchXcmdExListener fail！detail："
					+ e.getMessage());
		}
	}

	/**
	 * 取消监听器
	 */
	public void uninit() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		try {
			// Only removes the listener; cached records, token and fields stay.
			XcmdEventMgr.getInstance().removeNewXcmdListener(WswitchXcmdExListener.getInstance());
		} catch (Exception e) {
			LogUtil.Loge("ConfigContainer", e.getMessage());
		}
	}

	/**
	 * 直推更新
	 * 
	 * @param retMap
	 */
	public void setConfigs(final Map<String, ValidConfig> retMap) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (retMap == null || retMap.isEmpty()) {
			return;
		}

		// Records are merged before any broadcast, so a receiver that reads the cache when
		// handling the broadcast sees the new values.
		mConfigMap.putAll(retMap);

		boolean useDefaultIntent = false;

		for (Map.Entry<String, ValidConfig> entry : retMap.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			ValidConfig validConfig = entry.getValue();

			if (validConfig == null) {
				continue;
			}

			//取groupName 以便分组唯一建添加actionName映射关系
			String groupName = EntityHelper.getConfigNameKey(mAppKey, validConfig
                    .getConfigName());
			String iActionName = mIntentNameMap.get(groupName);

			LogUtil.Logd("ConfigContainer", "send action:gName:" 
					+ groupName + ",iName:" + iActionName);

			if(StringUtils.isBlank(iActionName)){
				useDefaultIntent = true;
				continue;
			}

			sendBroadcastMsg(iActionName);
		}

		//存在分组对应的actionName为空，则尝试发默认广播
		if (useDefaultIntent) {
			sendBroadcastMsg(getDefaultIActionName(mAppKey));
		}
	}

	/**
	 * 发送广播
	 * 
	 * @param action
	 */
	private void sendBroadcastMsg(String action) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Before a successful init the context is null and nothing is sent.
		if (mGlobalContext == null) {
			return;
		}

		if (mIntent == null) {
			mIntent = new Intent();
		}

		// A blank action falls back to the default action name for the stored app key.
		action = (StringUtils.isBlank(action)) ? getDefaultIActionName(mAppKey)
				: action;

		mIntent.setAction(action);
		mGlobalContext.sendBroadcast(mIntent);
		LogUtil.Loge("ConfigContainer", "intent actionName:" + mIntent.getAction());
	}
	
	/**
	 * 获取本地配置项
	 * @param remoteRequestGroups
	 * @param key
	 * @param defaultValue
	 */

	public <T> T getConfig(String mAppKey, String remoteRequestGroups, String key,
						   T defaultValue) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Lazily loads the group the same way getConfigByGroupName does, and then returns the
		// default if the cache is empty or any argument is empty.
		if (!isLoaded(mAppKey, remoteRequestGroups)) {
            init(mAppKey, mDeviceId, mAppVersion, mGlobalContext, mIsPrd, new String[]{remoteRequestGroups});
		}
		if (mConfigMap == null || mConfigMap.isEmpty()
				|| StringUtils.isEmpty(mAppKey)
				|| StringUtils.isEmpty(remoteRequestGroups)
				|| StringUtils.isEmpty(key)) {
			return defaultValue;
		}

		try {
			String groupName = EntityHelper.getConfigNameKey(mAppKey,
					remoteRequestGroups);

			Config config = EntityHelper.vcfg2cfg(mConfigMap.get(groupName));
			if (config == null || config.getVal(key) == null) {
				return defaultValue;
			} else {
				// The cast is unchecked, so a stored value whose type differs from T fails in the
				// caller, outside this try block.
				return (T) config.getVal(key);
			}
		} catch (Exception e) {
			LogUtil.Loge("ConfigContainer", "getConfig error,groupName:"
					+ remoteRequestGroups 
					+ ",key:" + key + ",defaultValue:" + defaultValue);
		}
		return defaultValue;
	}

	@Deprecated
	public <T> T getConfig(final String remoteRequestGroups, String key,
			T defaultValue) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return getConfig(mAppKey, remoteRequestGroups, key, defaultValue);
	}

	/**
	 * 获取外部请求原始app 分配的appKey
	 */
	public String getmAppKey() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return mAppKey;
	}

	/**
	 * 获取外部业务组获取的token
	 */
	public String getTokenValue() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		return (mCfgToken == null) ? null : mCfgToken.getToken();
	}

	/**
	 * 获取分组对应的广播Action
	 */
	public String getIntentActionName(String remoteRequestGroup) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (StringUtils.isBlank(remoteRequestGroup)) {
			return null;
		}

		String groupName = EntityHelper.getConfigNameKey(mAppKey, remoteRequestGroup);

		String actionName = mIntentNameMap.get(groupName);
		return StringUtils.isBlank(actionName) ? getDefaultIActionName(mAppKey)
				: actionName;
	}

	/**
	 * 上报本地配置项
	 */
	public void reportLocalConfig() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		LogUtil.Logw("ConfigContainer", "ConfigContainer reportLocalConfig begin...");
		try {
			for (Map.Entry<String, ValidConfig> entry : mConfigMap.entrySet()) {
				ValidConfig validConfig = entry.getValue();
				if (validConfig == null) {
					continue;
				}
				String groupName = validConfig.getConfigName(); 
				// One count per cached record. Example: group "home", id 12 and version 3 give
				// page "Page_configCenter_home_12_3".
				String pageName = MONITOR_PAGE_PREFIX + groupName + MONITOR_PAGE_SEPARATOR + validConfig.getId() +
						MONITOR_PAGE_SEPARATOR + validConfig.getVersion();
                MonitorAlarm.Reporter.triggerCount(pageName, MONITOR_POINT);
				LogUtil.Logw("ConfigContainer",
						"AppMonitor.Alarm.commitSuccess,groupName:"
                                + groupName+ "->" + pageName);
			}
			LogUtil.Logw("ConfigContainer", "ConfigContainer reportLocalConfig end...");
		} catch (Throwable e) {
			LogUtil.Loge("ConfigContainer", "AppMonitor.Alarm.commitSuccess failed");
		}
	}


	/**
	 * 获取客户端版本号
	 */
	private synchronized void initAppVersion(Context context) {
		try {
			// Reads the package versionName only when no version is set yet. On failure the
			// version stays blank.
			if (StringUtils.isBlank(mAppVersion)) {
				mAppVersion = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0).versionName;
				LogUtil.Logw("ConfigContainer",
						"ConfigContainer.initAppVersion,mAppVersion:" + mAppVersion);
			}
		} catch (Exception e) {
			LogUtil.Loge("ConfigContainer",
					"ConfigCenterLifecycleObserver.getVersionName,"
							+ "an exception occurred,msg:" + e.getMessage());
		}
	}

	@Override
	public String toString() {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Prints the whole cache map, including each record's contents.
		return "ConfigContainer [mConfigMap=" + mConfigMap + "]";
	}
	
}
