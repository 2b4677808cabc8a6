/*
 * Remote configuration hub: it keeps an index of namespaces and a cache of their configs, answers
 * reads from the cache, and schedules background loads. init starts an async task for the first
 * index load. updateIndex then fetches the index through loadIndex and reloads each cached
 * namespace that the new index still lists. loadConfig compares versions, claims the namespace in
 * loadingKeys, and tries the CDN before the API, notifying listeners on success. Failures are
 * counted in failCounts and replayed by retryFailRequests when the network is up, on entering the
 * foreground or on the first index update.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.taobao.orange.GlobalOrange;
import com.taobao.orange.aidl.ParcelableConfigListener;
import com.taobao.orange.aidl.ParcelableConfigListenerV1;
import com.taobao.orange.model.ConfigDO;
import com.taobao.orange.model.IndexDO;
import com.taobao.orange.model.NameSpaceDO;
import com.taobao.orange.util.OLog;
import com.taobao.orange.xcmd.ConfigXcmdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.xcommand.XcmdEventMgr;

public class ConfigCenter {

	private static final String TAG = "ConfigCenter";

	/**
	 * Eager singleton, so every caller shares the same listener maps, caches and failure counts.
	 */
	private static ConfigCenter sInstance = new ConfigCenter();
	/**
	 * Cleared by updateIndex only once the index lists high-level namespaces, so the one-time
	 * high-level, push and failed loads are tried again on later updates until then.
	 */
	volatile boolean firstUpdate = true; // index首次更新标记
	/**
	 * Holds at most one listener per namespace: addListener and addListenerV1 clear both maps
	 * first, so a registration of either kind replaces any listener of the other kind for that
	 * namespace.
	 */
	Map<String, ParcelableConfigListener> configListeners = new ConcurrentHashMap<>(); // 配置变更监听器
	Map<String, ParcelableConfigListenerV1> configListenersV1 = new ConcurrentHashMap<>(); // 配置变更监听器V1
	/**
	 * Entries are the cache prefix plus the namespace name. loadConfig adds them while holding the
	 * lock on this and removes them in its finally block, and isLoading reads them.
	 */
	private Set<String> loadingKeys = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>()); // 正在加载的key
	/**
	 * Keys are namespace names or the index key from IndexCache.buildIndexKey. Each value counts
	 * failures since the last success, and retryFailRequests stops retrying a key once its count
	 * exceeds 3.
	 */
	private Map<String, Integer> failCounts = new ConcurrentHashMap<>();// 失败的key-retry
	/**
	 * Lets only one loadIndex run at a time; a concurrent call returns at once instead of waiting.
	 */
	private volatile boolean indexLoading = false; // index加载标记

	public IndexCache configStore = new IndexCache();
	ConfigCache configCache = new ConfigCache();

	// 待加载的push配置,加载后清理
	public static Set<NameSpaceDO> pushConfigs = Collections.newSetFromMap(new ConcurrentHashMap<NameSpaceDO, Boolean>());
	/**
	 * Static and set only by init, never reset here; getConfig, getConfigs and enterForeground
	 * read it.
	 */
	public static boolean initialized = false;

	public static ConfigCenter getInstance() {
		return sInstance;
	}

	/**
	 * 初始化请求index
	 *
	 * @param context
	 */
	public void init(Context context) {
		// A null context is only logged; init still goes on with it.
		if (context == null) {
			OLog.d(TAG, "context null");
		}
		OLog.b(TAG, null, "init", initialized);
		// Calls after initialized was set return here, so the init task and the Xcmd listener are
		// not registered again by later sequential calls.
		if (initialized) {
			return;
		}

		GlobalOrange.a(context);
		// Set before initialize() so reads made while the index is still loading go to the cache
		// and the async load, not to the fail list.
		initialized = true;
		initialize();
	}

	/**
	 * 注册监听器
	 *
	 * @param namespaces 命名空间数组
	 * @param listener   监听回调
	 */
	@Deprecated
	public void registerListener(String[] namespaces, ParcelableConfigListener listener) {
		if (namespaces == null || listener == null) {
			OLog.d(TAG, "registerListener namespace null or listener null");
			return;
		}
		for (String namespace : namespaces) {
			OLog.b(TAG, "registerListener", "namespace", namespace, "listener", listener);
			addListener(namespace, listener);
		}
	}

	/**
	 * 注册监听器V1
	 * <p/>
	 *
	 * @param namespaces 命名空间数组
	 * @param listener   监听回调
	 */
	public void registerListenerV1(String[] namespaces, ParcelableConfigListenerV1 listener) {
		if (namespaces == null || listener == null) {
			OLog.d(TAG, "registerListener namespace null or listener null");
			return;
		}
		for (String namespace : namespaces) {
			OLog.b(TAG, "registerListener", "namespace", namespace, "listener", listener);
			addListenerV1(namespace, listener);
		}
	}

	/**
	 * 反注册监听器
	 *
	 * @param namespaces 命名空间数组
	 */
	public void unregisterListener(String[] namespaces) {
		if (namespaces == null) {
			return;
		}
		for (String namespace : namespaces) {
			OLog.b(TAG, "unregisterListener", "namespace", namespace);
			removeListeners(namespace);
		}
	}

	/**
	 * 获取单个配置
	 *
	 * @param groupName     命名空间名
	 * @param key           key
	 * @param defaultConfig 默认值
	 * @return 配置值
	 */
	public String getConfig(String groupName, String key, String defaultConfig) {
		// Before init the namespace is counted as failed, so retryFailRequests can pick it up
		// later, and the default is returned unchanged.
		if (!initialized) {
			OLog.d(TAG, "getConfig not init,return default");
			addFail(groupName);
		} else {
			// A null value means the namespace or key is not cached and the default comes back;
			// e.g. cached "true" for a key returns "true" even when the default is "false".
			String config = configCache.getValue(groupName, key);
			if (config == null) {
				if (OLog.a(OLog.Level.I)) {
					OLog.b(TAG, "getConfig value null", "groupName", groupName, "key", key, "default", defaultConfig);
				}
			} else {
				if (OLog.a(OLog.Level.I)) {
					OLog.b(TAG, "getConfig", "groupName", groupName, "key", key, "value", config);
				}
				// Every read after init also calls loadConfigAsync, so a missing or outdated
				// namespace is fetched in the background and only later reads see the new value.
				defaultConfig = config;
			}
			// 异步加载拉取
			loadConfigAsync(groupName);
		}
		return defaultConfig;
	}

	/**
	 * 获取某一命名空间的全部配置
	 *
	 * @param groupName 命名空间名
	 * @return 全部配置
	 */
	public Map<String, String> getConfigs(String groupName) {
		// Returns null both before init and on a cache miss, so callers must handle null.
		Map<String, String> configs = null;
		if (!initialized) {
			OLog.d(TAG, "getConfig not init,return null");
			addFail(groupName);
		} else {
			configs = configCache.getValues(groupName);
			if (configs == null) {
				if (OLog.a(OLog.Level.I)) {
					OLog.b(TAG, "getConfigs null", "groupName", groupName);
				}
			} else {
				if (OLog.a(OLog.Level.I)) {
					OLog.b(TAG, "getConfigs", "groupName", groupName, "config", configs.toString());
				}
			}
			// 异步加载拉取
			loadConfigAsync(groupName);
		}
		return configs;
	}

	/**
	 * 切前台,并加载之前失败的请求
	 */
	public void enterForeground() {
		OLog.b(TAG, "enterForeground");
		GlobalOrange.a().a(false);
		// 未初始化直接返回
		if (!initialized) {
			OLog.b(TAG, "enterForeground not init yet");
			return;
		}

		// Replays loads that failed earlier, e.g. while the app was in the background or before
		// init.
		retryFailRequests();
	}

	/**
	 * 切后台
	 */
	public void enterBackground() {
		OLog.b(TAG, "enterBackground");
		GlobalOrange.a().a(true);
	}

	/**
	 * 清理缓存
	 */
	public void reload() {
		// 清理index缓存
		configStore.clearIndexCache();

		// 清理配置缓存
		configCache.cleanConfig(GlobalOrange.b());
	}

	/**
	 * 初始化
	 */
	private void initialize() {
		OLog.b(TAG, "initialize");

		// Order: the Xcmd listener is registered before the async init task is queued, and monitor
		// points are registered last.
		registerXcmdListener(); // 注册Xcmd回调
		runInitTask(); // 单线程初始化加载
		EffectiveTimeMonitor.registerMonitorPoints();
	}

	/**
	 * 添加数据变更监听器
	 */
	@Deprecated
	private void addListener(String namespace, ParcelableConfigListener callback) {
		if (TextUtils.isEmpty(namespace) || callback == null) {
			OLog.d(TAG, "registerListener namespace null or listener null");
			return;
		}
		// 确保每个namespace只有一份callback
		removeListeners(namespace);
		// removeListeners ran first, so this namespace now has only this listener, in this map
		// only.
		configListeners.put(namespace, callback);
	}

	private void addListenerV1(String namespace, ParcelableConfigListenerV1 callback) {
		if (TextUtils.isEmpty(namespace) || callback == null) {
			OLog.d(TAG, "registerListener namespace null or listener null");
			return;
		}
		// 确保每个namespace只有一份callback
		removeListeners(namespace);
		configListenersV1.put(namespace, callback);
	}

	/**
	 * 移除数据变更监听器
	 */
	private void removeListeners(String namespace) {
		configListeners.remove(namespace);
		configListenersV1.remove(namespace);
	}

	/**
	 * 初始化任务,顺序加载本地缓存并拉取网络最新版本
	 */
	private void runInitTask() {
		ThreadPoolExecutorFactory2.execute2(new InitTask(this));
	}

	/**
	 * 加载默认index
	 */
	final void loadDefaultIndex() {
		// With no URL, every attempt in loadIndex uses IndexRequest built from the cached index
		// versions.
		loadIndex((String) null, null);
	}

	/**
	 * 加载新的index
	 */
	public void loadIndex(String indexUrl, String indexMd5) {
		// The check and set happen under one lock, so two threads cannot both start a load.
		synchronized (this) {
			if (indexLoading) {
				OLog.b(TAG, "loadIndex is loading");
				return;
			}
			indexLoading = true;
		}
		GlobalOrange.a().e();

		String errorDesc = "";
		int retryTimes = 0;
		BaseRequest2<IndexDO> indexRequest = null;

		try {
			// 3次回退策略
			do {
				retryTimes++;
				OLog.b(TAG, "loadIndex start", "appIndexVersion", configStore.getAppIndexVersion(),
					"versionIndexVersion", configStore.getVersionIndexVersion(), "retryTimes", retryTimes);

				// Without a URL all three attempts use IndexRequest. With a URL, attempts 1 and 2
				// use CdnIndexRequest on that URL and MD5, and attempt 3 falls back to
				// IndexRequest.
				if (TextUtils.isEmpty(indexUrl)) {
					indexRequest = new IndexRequest(configStore.getAppIndexVersion(), configStore.getVersionIndexVersion());
				} else {
					if (retryTimes == 3) {
						indexRequest = new IndexRequest(configStore.getAppIndexVersion(), configStore.getVersionIndexVersion());
					} else {
						indexRequest = new CdnIndexRequest(indexUrl, indexMd5);
					}
				}

				IndexDO index = indexRequest.execute();
				String key = IndexCache.buildIndexKey();

				// A successful request with a null or invalid index still ends the loop and clears
				// the fail count; it just caches nothing.
				if (indexRequest.isSuccess()) {
					if (index == null || !index.isValid()) {
						OLog.d(TAG, "loadIndex index null or invalid,dont cache");
					} else {
						configStore.cacheIndex(index);

						// 本地index解析完成后埋点，准备可用，更新生效
						new EffectiveTimeMonitor().commit(true, VersionUtil.toLong(index.createTime));
					}
					removeFail(key);
					AnalyticsInit.RatePoint.commitSuccess("OrangeConfig", "index_rate", "retry " + retryTimes);
					AnalyticsInit.RatePoint.commitSuccess("private_orange", "ORANGE_INDEX_RATE_POINT", "retry " + retryTimes);
				} else {
					// Counted under the index key, so retryFailRequests treats the index like a
					// failed namespace.
					addFail(key);
					// Description fields, joined by '|': request message, an empty slot, app key,
					// app version, ttid and utdid.
					String failDesc = new StringBuilder().append(indexRequest.getMessage()).append("|").append("").append("|").append(SDKConfig.getInstance().getGlobalAppKey()).append("|").append(SDKConfig.getInstance().getGlobalAppVersion()).append("|").append(SDKConfig.getInstance().getGlobalTtid()).append("|").append(SDKConfig.getInstance().getGlobalUtdid()).toString();
					AnalyticsInit.RatePoint.commitFail("private_orange", "ORANGE_INDEX_RATE_POINT", "request fail", String.valueOf(indexRequest.getCode()), failDesc);
				}
			} while (retryTimes < 3 && !indexRequest.isSuccess());
		} catch (Throwable e) {
			errorDesc = e.toString();
			OLog.b(TAG, "loadIndex", e);
		} finally {
			// Reset in finally so a thrown exception cannot leave later index loads blocked.
			indexLoading = false;
			if (indexRequest == null) {
				AnalyticsInit.RatePoint.commitFail("OrangeConfig", "index_rate", "request null", String.valueOf(8001), errorDesc);
			} else {
				if (!indexRequest.isSuccess()) {
					// 错误码-2时直接返回
					if (indexRequest.getCode() == -2) {
						return;
					}
					errorDesc = new StringBuilder().append(indexRequest.getMessage()).append("|").append(errorDesc).append("|").append(SDKConfig.getInstance().getGlobalAppKey()).append("|").append(SDKConfig.getInstance().getGlobalAppVersion()).append("|").append(SDKConfig.getInstance().getGlobalTtid()).append("|").append(SDKConfig.getInstance().getGlobalUtdid()).toString();
					AnalyticsInit.RatePoint.commitFail("OrangeConfig", "index_rate", "request fail", String.valueOf(indexRequest.getCode()), errorDesc);
				}
			}
		}

	}

	/**
	 * 加载新的config,放入线程池
	 */
	final void loadConfigAsync(String namespace) {
		// Empty names are ignored and namespaces already being loaded are skipped; otherwise
		// ConfigLoadTask resolves the name against the index on a pool thread.
		if (TextUtils.isEmpty(namespace)) {
			OLog.d(TAG, "loadConfig namespace null");
		} else if (isLoading(namespace)) {
			OLog.b(TAG, "loadConfig isloading" + namespace);
		} else {
			ThreadPoolExecutorFactory2.execute2(new ConfigLoadTask(this, namespace));
		}
	}

	/**
	 * 加载指定namespace的config,包括本地与cdn
	 */
	public void loadConfig(NameSpaceDO nameSpaceDO) {
		if (nameSpaceDO == null) {
			OLog.d(TAG, "loadConfig null");
			return;
		} else if ("CUSTOM".equals(nameSpaceDO.type)) {
			OLog.d(TAG, "loadConfig type invalid", "nameSpaceDO", nameSpaceDO);
			return;
		}
		String namespace = nameSpaceDO.name;
		String cachePrefix = ConfigCache.buildCachePrefix();
		String key = cachePrefix + namespace;
		long localVersion = 0;
		// A namespace that is not cached counts as version 0, so any positive index version
		// triggers a load; e.g. local 5 and index 7 loads, while local 7 and index 7 is skipped.
		ConfigDO config = configCache.getConfig(namespace);
		if (config == null) {
			localVersion = 0;
		} else {
			localVersion = VersionUtil.toLong(config.version);
		}
		long version = VersionUtil.toLong(nameSpaceDO.version);
		if (localVersion >= version) {
			OLog.b(TAG, "loadConfig no need update", "key", key, "localversion", localVersion, "version", version);
		} else {
			// Claims the key under the lock; a second loader for the same namespace returns, and
			// only the claimant releases it in finally.
			synchronized (this) {
				if (loadingKeys.contains(key)) {
					OLog.b(TAG, "loadConfig is loading", "key", key);
					return;
				}
				loadingKeys.add(key);
			}
			String errorDesc = "";
			BaseRequest2<ConfigDO> configRequest = null;

			try {
				String cdnDomain = configStore.getCdnUrl();
				String resourceId = nameSpaceDO.resourceId;
				// The CDN URL is the index's CDN domain plus "/" plus the namespace's resourceId.
				String config_url = cdnDomain + "/" + resourceId;

				// 3次回退策略
				int retryTimes = 0;
				// Stops after the first valid cached config, after any successful request even
				// with invalid content, or after three attempts. Attempts 1 and 2 use the CDN with
				// the MD5, and attempt 3 uses ConfigRequest by name and version.
				do {
					retryTimes++;

					if (OLog.a(OLog.Level.I)) {
						OLog.b(TAG, "loadConfig start", "nameSpaceDO", nameSpaceDO.toString(), "retryTimes", retryTimes);
					}
					if (retryTimes == 3) {
						configRequest = new ConfigRequest(nameSpaceDO.name, nameSpaceDO.version);
					} else {
						configRequest = new CdnConfigRequest(config_url, nameSpaceDO.md5);
					}
				} while (!handleConfigResponse(configRequest, retryTimes, namespace) && retryTimes < 3 && !configRequest.isSuccess());

			} catch (Throwable e) {
				errorDesc = e.toString();
				OLog.b(TAG, "loadConfig", e);
			} finally {

				// Released in finally so an exception cannot block this namespace from loading
				// again.
				loadingKeys.remove(key);
				if (configRequest == null) {
					AnalyticsInit.RatePoint.commitFail("OrangeConfig", "config_rate", "request null" + nameSpaceDO.name, String.valueOf(8001), errorDesc);
				} else {
					if (!configRequest.isSuccess()) {
						// 错误码-2时直接返回
						if (configRequest.getCode() == -2) {
							// Code -2 skips the final failure report, as in loadIndex.
							return;
						}
						AnalyticsInit.RatePoint.commitFail("OrangeConfig", "config_rate", nameSpaceDO.name, String.valueOf(configRequest.getCode()), configRequest.getMessage() + errorDesc);
					}
				}
			}
		}

	}

	/**
	 * 处理config的返回结果
	 */
	private boolean handleConfigResponse(BaseRequest2<ConfigDO> configRequest, int retry, String namespace) {
		boolean isNeedRetry = false;
		// Runs the request on the calling thread; the result is checked only through isSuccess and
		// validity.
		ConfigDO config = configRequest.execute();
		if (configRequest.isSuccess()) {
			// Success with unusable content does not touch the fail count and is not retried,
			// because the caller's loop also ends on isSuccess.
			if (config == null || !config.isValid()) {
				OLog.d(TAG, "config null or invalid", "config", (config == null ? "config null" : config.toString()));
				isNeedRetry = false;
				AnalyticsInit.RatePoint.commitFail("private_orange", "ORANGE_GROUP_RATE_POINT", "request succ but config invalid", "config invalid", config == null ? "config null" : config.toString());
			} else {
				String cachePrefix = ConfigCache.buildCachePrefix();
				String key = cachePrefix + namespace;

				// The in-memory cache is updated before listeners are notified and before the
				// config is persisted, so listeners reading through getConfig see the new values.
				configCache.cacheConfig(key, config);

				scheduleRefresh(config.name, false); // 增量通知变更

				configCache.persistConfig(key, config);

				// 移除失败记录
				removeFail(namespace);

				//app向app-monitor数据上报速生效分析
				EffectiveTimeMonitor monitor = new EffectiveTimeMonitor();
				// The config's createTime, converted by VersionUtil.toLong, is what the monitor
				// receives.
				long duration = VersionUtil.toLong(config.createTime);
				monitor.configName = config.name;
				monitor.commit(false, duration);

				AnalyticsInit.RatePoint.commitSuccess("OrangeConfig", "config_rate", namespace);
				AnalyticsInit.RatePoint.commitSuccess("private_orange", "ORANGE_GROUP_RATE_POINT", "retry " + retry);
				// True tells loadConfig's loop that a valid config is cached and no further
				// attempt is needed.
				isNeedRetry = true;
			}
		} else {
			// A failed request is counted and returns false, so loadConfig tries again while
			// attempts remain.
			addFail(namespace);
			AnalyticsInit.RatePoint.commitFail("private_orange", "ORANGE_GROUP_RATE_POINT", "request fail", String.valueOf(configRequest.getCode()), configRequest.getMessage());
		}
		return isNeedRetry;
	}

	/**
	 * 加载多个命名空间的配置
	 */
	void loadConfigs(List<NameSpaceDO> nameSpaceDOs) {
		if (nameSpaceDOs == null || nameSpaceDOs.isEmpty()) {
			OLog.d(TAG, "loadConfigs null");
		} else {
			for (NameSpaceDO nameSpaceDO : nameSpaceDOs) {
				loadConfig(nameSpaceDO);
			}
		}
	}

	/**
	 * 按配置变更回调监听者
	 *
	 * @param namespace      配置命名空间
	 * @param isFullUpatedcd 是否全量变更
	 */
	public void scheduleRefresh(String namespace, boolean isFullUpatedcd) {
		// Only queues a NotifyListenersTask carrying the namespace and the full-update flag
		// unchanged; listeners run later, not on the caller's thread.
		ThreadPoolExecutorFactory2.executeInSingle(new NotifyListenersTask(this, namespace, isFullUpatedcd));
	}

	/**
	 * config是否在加载中
	 *
	 * @param namespace 命名空间
	 * @return isLoading
	 */
	public boolean isLoading(String namespace) {
		// Builds the key the same way loadConfig does, so it reports loads that are in flight
		// right now.
		String key = ConfigCache.buildCachePrefix() + namespace;
		return loadingKeys.contains(key);
	}

	/**
	 * 更新
	 *
	 * @param cdnUrl cdnUrl
	 * @param md5    cdnMd5
	 */
	public void updateIndex(String cdnUrl, String md5) {
		if (OLog.a(OLog.Level.I)) {
			OLog.b(TAG, "updateIndex", "cdnUrl", cdnUrl, "cdnMd5", md5);
		}

		// Runs synchronously so configStore holds the new namespace versions before the loop
		// below; if another index load is running it returns at once and the loop uses the current
		// index.
		loadIndex(cdnUrl, md5);

		List<NameSpaceDO> configUpdates = new ArrayList<>();
		Map<String, ConfigDO> map = configCache.getConfigs();
		Set<Map.Entry<String, ConfigDO>> entrySet = map.entrySet();
		// Only namespaces already cached and still listed in the index are queued; loadConfig then
		// skips those whose version did not rise.
		for (Map.Entry<String, ConfigDO> entry : entrySet) {
			ConfigDO config = entry.getValue();
			String groupName = config.name;
			NameSpaceDO nameSpaceDO = configStore.getNameSpace(groupName);
			if (nameSpaceDO != null) {
				configUpdates.add(nameSpaceDO);
			}
		}
		if (configUpdates.size() > 0) {
			loadConfigs(configUpdates);
		}

		// 首次更新index时,加载highlevel、push及失败的配置
		if (firstUpdate) {
			// The one-time loads wait for an index that lists high-level namespaces; until then
			// firstUpdate stays true.
			List<NameSpaceDO> appUpdates = configStore.getHighLevelNameSpaces();
			if (appUpdates != null && appUpdates.size() > 0) {
				firstUpdate = false;

				OLog.b(TAG, "frist update index, load highlevel configs");
				loadConfigs(configStore.getHighLevelNameSpaces());

				OLog.b(TAG, "frist update index, load push configs");
				// Loads a snapshot copy of pushConfigs, which is then cleared so those namespaces
				// are not loaded again by this path.
				loadConfigs(new ArrayList<>(pushConfigs));

				OLog.b(TAG, "frist update index, load fail configs");
				retryFailRequests();

				// pushConfigs加载完毕后清理
				if (pushConfigs != null) {
					pushConfigs.clear();
				}
			}
		}
	}

	/**
	 * 注册Xcmd监听
	 */
	private void registerXcmdListener() {
		XcmdEventMgr.getInstance().addOrangeXcmdListener(new ConfigXcmdListener());
	}

	/**
	 * 记录拉取失败的请求进行补偿
	 */
	public void addFail(String key) {
		OLog.d(TAG, "addFail", "key", key);
		// Empty keys are ignored. Counts start at 1, e.g. after four failures the value is 4 and
		// retryFailRequests no longer retries that key.
		if (!TextUtils.isEmpty(key)) {
			Integer retry = failCounts.get(key);
			if (retry == null) {
				retry = 0;
			}
			failCounts.put(key, ++retry);
		}
	}

	/**
	 * 拉取成功,移除failCount
	 */
	private void removeFail(String key) {
		OLog.b(TAG, "removeFail", "key", key);
		if (!TextUtils.isEmpty(key)) {
			failCounts.remove(key);
		}
	}

	/**
	 * retry拉取失败的请求
	 */
	public void retryFailRequests() {
		if (isNetworkAvailable(GlobalOrange.b())) {
			if (failCounts != null && failCounts.size() > 0) {

				OLog.b(TAG, "start retryFailRequests" + failCounts.toString());

				// Iterates the live ConcurrentHashMap key set, so entries added or removed during
				// the loop may or may not be seen.
				for (String key : failCounts.keySet()) {
					if (!TextUtils.isEmpty(key)) {
						Integer retry = failCounts.get(key);
						if (retry == null) {
							// A count removed after the key was read becomes -1, which the range
							// check below skips.
							retry = -1;
						}
						// Only counts from 0 to 3 are retried, each on its own
						// RetryFailRequestsTask.
						if (retry < 0 || retry > 3) {
							OLog.c(TAG, "retryFailRequests max times", "retry", retry);
						} else {
							ThreadPoolExecutorFactory2.execute2(new RetryFailRequestsTask(this, key));
						}
					}
				}
			} else {
				OLog.b(TAG, "no need retryFailRequests");
			}
		}
	}

	/**
	 * 检测网络连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Returns false for a null context, for no active network, or when looking it up throws.
		if (context != null) {
			try {
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = cm.getActiveNetworkInfo();
				if (networkInfo != null) {
					return networkInfo.isAvailable();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
}
