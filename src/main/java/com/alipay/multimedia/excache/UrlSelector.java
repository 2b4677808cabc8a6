/*
 * Picks the URL a player should open for a media item and gives it to an IUrlSelector callback
 * with two flags: whether a local proxy URL was built (isNative) and whether a cached copy exists
 * (isAvailable). excuteSelectUrl tries these steps in order: saving held bytes, a local path, a
 * usable cache entry, a caller filter and the cache switch. Only then does it build a proxy URL.
 * Work started on the main looper is handed to AppUtils.execute, and its result is posted back
 * through the shared main-thread Handler.
 */
package com.alipay.multimedia.excache;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileQueryResult;
import com.alipay.multimedia.common.config.ConfigCenter;
import com.alipay.multimedia.common.config.item.PlayerConf;
import com.alipay.multimedia.common.logging.MLog;
import com.alipay.multimedia.excache.interf.ICacheFilter;
import com.alipay.multimedia.excache.interf.IUrlSelector;
import com.alipay.multimedia.excache.url.UrlBuilder;
import com.alipay.multimedia.excache.url.UrlUtils;
import com.alipay.multimedia.mediaplayer.service.datasource.ByteHandler;
import com.alipay.multimedia.network.NetDownloader;
import com.alipay.multimedia.utils.AppUtils;
import com.alipay.multimedia.utils.CacheUtils;
import com.alipay.multimedia.utils.HttpdUtils;
import com.alipay.multimedia.utils.KeyUtils;
import com.alipay.multimedia.utils.MusicUtils;

public class UrlSelector {

	private static final MLog logger = MusicUtils.getPlayLogger("UrlSelector");
	private Handler mMainHandler;

	/**
	 * Holder idiom: the single instance is created when getIns first touches InnerClass, and class
	 * initialisation makes that happen once.
	 */
	private static class InnerClass {
		private static UrlSelector mIns = new UrlSelector();
	}

	private UrlSelector() {
		// Bound to the main looper whatever thread creates the instance, so every posted result
		// runs on the UI thread.
		mMainHandler = new Handler(Looper.getMainLooper());
	}
	public static UrlSelector getIns() {
		return InnerClass.mIns;
	}
	public void excuteSelectUrl(ByteHandler bytehandler, String fileId,
			String spmId, String util, ICacheFilter filter,
			IUrlSelector urlSelector) {
		// Bytes already held by the handler are written to disk and the saved path is reported as
		// cached, with isNative false. No cache lookup, filter or proxy step runs.
		if (bytehandler != null && bytehandler.needSaveFile()) {
			byte[] bytes = bytehandler.getBytes();
			saveBytes(bytes, fileId, spmId, new CacheUtils.ISaveBytes() {
				@Override
				public void onSaveFinished(String path) {
					onExcuteCallback(urlSelector, fileId, path, false, true);
				}
			});

			logger.d(" handle bytes~~~");
			return;
		}
			
		boolean isAvailable = false;
		String cachePath = null;
		// In media-source mode the local-file and cache checks are skipped, so isAvailable stays
		// false.
		if (bytehandler == null || !ByteHandler.mediaSourceMode(bytehandler)) {
		
			// 直接返回 本地路径
			logger.d("check local path");
			if (HttpdUtils.isLocalFile(fileId)) {
				logger.d(" isLocalFile~~~ path:"+fileId);
				onExcuteCallback(urlSelector, fileId, fileId, false, true);
				return;
			}
			// 命中缓存
			cachePath = returnCachePath(fileId, spmId);
			// returnCachePath receives fileId as its url and spmId as its fileId. isAvailable is
			// kept even when checkCache declines: an encrypted item with a cache entry falls
			// through with isAvailable true, so buildUrl later skips the range probe.
			isAvailable = CacheUtils.availableFile(cachePath);
			if(isAvailable && checkCache(fileId, cachePath, spmId, urlSelector)) {
				return ;
			}
		}
		

		// 过滤
		if (filterProxy(fileId, spmId, filter)) {
			logger.d(" filterProxy~~~");
			// Filtered items bypass the proxy. A fileId is turned into its download URL and
			// reported with both flags false.
			String newFileId = fileId;
			if (HttpdUtils.isFileId(fileId)) {
				newFileId = HttpdUtils.convertUrlByFileId(fileId);
			}
			onExcuteCallback(urlSelector, fileId, newFileId, false, false);
			return;
		}

		// 不需要缓存的情况
		if (!cacheSwitch(fileId, spmId)) {
			// cacheSwitch is given fileId as its bz argument and spmId as its fileId argument.
			// When it refuses, the raw fileId is passed on unless conversion yields a non-empty
			// URL.
			logger.d(" fileId == null or needn't cache");
			String cachePath2 = null;
			if (HttpdUtils.isFileId(fileId)) {
				cachePath2 = HttpdUtils.convertUrlByFileId(fileId);
			}
			onExcuteCallback(urlSelector, fileId, !TextUtils.isEmpty(cachePath2)? cachePath2: fileId, false, false);
			return;
		}

		// 从本地代理获取url
		if (HttpdUtils.isInMainLooper()) {
			// On the main looper the build, which may call NetDownloader.checkRange, goes to
			// AppUtils.execute and its result is posted back. Otherwise it runs on the calling
			// thread.
			asyncBuildUrl(fileId, fileId, spmId, util, urlSelector, isAvailable);
		} else {
			buildUrl(fileId, fileId, spmId, util, urlSelector, false, isAvailable);
		}
	}
	
	private void asyncBuildUrl(final String originUrl, final String url,
			final String spmId, final String util,
			final IUrlSelector urlSelector, final boolean isAvailable) {
		AppUtils.execute(new Runnable() {
			@Override
			public void run() {
				buildUrl(originUrl, url, spmId, util, urlSelector, true, isAvailable);
			}
		});
	}
	/**
	 * Converts a fileId to a URL and decides range support, then calls obtainUrl on the main
	 * handler when isUi is set, or directly otherwise. An empty conversion result is reported at
	 * once with isNative false.
	 */
	final void buildUrl(String originUrl, String url, String spmId, String util,
			IUrlSelector urlSelector, boolean isUi, boolean isAvailable) {
		boolean isFileId;

		isFileId = HttpdUtils.isFileId(url);
		logger.d("buildUrl fileId:"+spmId + " isMain:"+isUi+" hasCache:"+isAvailable+" url:"+url + " jsonExtra:"+util);
		if (isFileId) {
			url = HttpdUtils.convertUrlByFileId(url);
			if (TextUtils.isEmpty(url)) {
				onExcuteCallback(urlSelector, originUrl, url, false, isAvailable);
				return;
			}
		}
		final String targetUrl = url;
		
		// 快慢启自动兼容读取
		boolean supportRange;
		// supportRange is assigned in both branches, so the posted Runnable can capture it as
		// effectively final.
		if(isAvailable){
			// 不需要检查
			supportRange = true;
		}else {
			supportRange = NetDownloader.checkRange(targetUrl, spmId);
		}

		if (isUi) {
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					obtainUrl(supportRange, originUrl, targetUrl, spmId, util, isFileId, urlSelector, isAvailable);
				}
			});
		} else {
			obtainUrl(supportRange, originUrl, targetUrl, spmId, util, isFileId, urlSelector, isAvailable);
		}
	}
	
	/**
	 * A proxy URL is built when the source supports range requests or the item is encrypted, and
	 * UrlUtils.obtainUrlType picks the builder from isFileId and isEncrypt. If building throws,
	 * the error is logged and the unproxied url is passed on while isNative still reflects the two
	 * flags.
	 */
	final void obtainUrl(boolean supportRange, String originUrl, String url, String spmId, String util, boolean isFileId,
			IUrlSelector urlSelector, boolean isAvailable) {
		boolean isEncrypt = MusicUtils.isEncrptedMusic(spmId);
		boolean isNative = supportRange || isEncrypt;
		logger.d("obtainUrl supportRange:"+supportRange +" isFileId:"+isFileId+" isEncrypt:"+isEncrypt+" listener =null?"+(urlSelector == null));
		try {
			if (supportRange || isEncrypt) {
				UrlBuilder urlBuilder = UrlBuilder.create(UrlUtils.obtainUrlType(isFileId, isEncrypt));
				url = urlBuilder.buildLocalUrl(url, spmId, util);
			}
			logger.i("obtainUrl proxyUrl:"+ url);
		} catch (Exception e) {
			logger.e("obtainUrl:"+e.getMessage(),e);
		}

		onExcuteCallback(urlSelector, originUrl, url, isNative, isAvailable);
	}
	
	// 检查缓存记录
	private boolean checkCache(String fileId, String url, String spmId,
			IUrlSelector urlSelector) {

		// Returns true only after reporting a non-empty cached path for a non-encrypted item.
		// Encrypted items cannot use the cached file directly, so false lets the caller continue
		// toward the proxy.
		if (!TextUtils.isEmpty(url)) {
			if (!MusicUtils.isEncrptedMusic(spmId)) {
				logger.d("checkCache enter local Path> result.path:"+url);
				onExcuteCallback(urlSelector, fileId, url, false, true);
				return true;
			} else {
				logger.d("checkCache > isEncrpted ,can't return cached path");
				return false;
			}
		} else {
			logger.d(" checkCache url = null");
		}
		return false;
	}
	
	/**
	 * Queries the cache record under the key KeyUtils builds from both arguments. Returns null
	 * unless the query succeeded with a non-empty path.
	 */
	private String returnCachePath(String url, String fileId) {
		String cacheKey = KeyUtils.getCacheKey(fileId, url);
		APFileQueryResult result = CacheUtils.queryCacheResult(cacheKey, fileId);
		if (result != null && result.success && !TextUtils.isEmpty(result.path)) {
			return result.path;
		}
		return null;
	}
	
	static void callback(String path, CacheUtils.ISaveBytes callback) {
		if (callback != null)
			callback.onSaveFinished(path);
	}
	/**
	 * Called on the main looper, the write goes to AppUtils.execute and the saved path comes back
	 * on the main thread through the isMain overload. Otherwise everything runs on the caller's
	 * thread.
	 */
	private void saveBytes(byte[] bytes, String url, String spmid,
			final CacheUtils.ISaveBytes callback) {
		if (HttpdUtils.isInMainLooper()) {
			AppUtils.execute(new Runnable() {
				@Override
				public void run() {
					saveBytes(bytes, url, spmid, true, callback);
				}
			});
		} else {
			saveBytes(bytes, url, spmid, false, callback);
		}
	}
	final void saveBytes(byte[] bytes, String url, String spmid,
			boolean isMain, final CacheUtils.ISaveBytes callback) {
		String path = CacheUtils.saveFile(bytes, url, spmid);

		if (isMain) {
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					callback(path, callback);
				}
			});
		} else {
			callback(path, callback);
		}
	}
	/**
	 * With no filter nothing is filtered, so the flow goes on to the cache switch.
	 */
	private boolean filterProxy(String fileId, String spmId,
			ICacheFilter filterCb) {
		if (filterCb != null) {
			return filterCb.onFilterSupportCache(fileId, spmId);
		}
		return false;
	}

	/**
	 * Encrypted items return true before any configuration is read. Otherwise caching needs the
	 * player config switch on. It also needs neither the bz value parsed from the first argument
	 * nor that argument's extracted domain to be on an exclusion list.
	 */
	private boolean cacheSwitch(String bz, String fileId) {
	    // 加密强制本地代理
		if (MusicUtils.isEncrptedMusic(fileId)) {
			return true;
		}
		PlayerConf conf = ConfigCenter.get().getPlayerConfig();

		if (!conf.isNeedCachedProxy()) {
			logger.d("cacheSwitch is off");
			return false;
		}

		if(conf.inExcludedCachedProxyBz(parseBz(bz))){
			logger.d("cacheSwitch is on,bz needn't cache ");
			return false;
		}
		
		if(conf.inExcudedCachedProxyDomain(HttpdUtils.extractDomain(bz))){
			logger.d("cacheSwitch is on, domain needn't cache");
			return false;
		}
		
		return true;
	}
	
	/**
	 * Null selectors are ignored. A url still in fileId form is converted before delivery, while
	 * rawUrl keeps the caller's original value.
	 */
	final void onExcuteCallback(final IUrlSelector urlSelector, String rawUrl,final String url, final boolean isNative,boolean isAvailable) {
		if (urlSelector != null) {
			logger.i(" onExcuteCallback url:"+url);
			urlSelector.onUrlSelected(rawUrl, HttpdUtils.isFileId(url)? HttpdUtils.convertUrlByFileId(url): url, isNative, isAvailable);
		}
	}

	/**
	 * Null or empty input is returned unchanged; otherwise HttpdUtils.parseValue is handed the
	 * "bz=" key and the "&" separator.
	 */
	private static String parseBz(String url) {
		if(TextUtils.isEmpty(url)) {
			return url;
		}
		String bz = HttpdUtils.parseValue("bz=", url, "&");
		logger.d("parseBz = "+bz);
		return bz;
	}
	
	/**
	 * Lets other code run work on the main thread through the same Handler; a null Runnable is
	 * ignored.
	 */
	public void postMainThread(Runnable run) {
		if (run != null) {
			mMainHandler.post(run);
		}
	}
}
