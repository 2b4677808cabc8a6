/*
 * Scans installed apps, sends their APK MD5 hashes to a server to learn which are flagged, and
 * uploads device and app reports. detect loads fingerprints from the "kgbdecache" store or a fresh
 * scan, encrypts them, posts them to the second server URL and maps the returned hashes back to
 * package and app names. upload builds an encrypted report, merges in an earlier failed report
 * when one exists, and posts it to the first URL. On failure the report is cached in "kgbcache";
 * on success that store is cleared. init stores the caller identity and starts a delayed
 * SyncThread that performs the upload.
 */
package com.taobao.infsword.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.infsword.crypto.Md5Util;
import com.taobao.infsword.crypto.SecurityJniBridge;
import com.taobao.infsword.log.ExceptionReporter;
import com.taobao.infsword.net.TrojanReporter;
import com.taobao.infsword.scan.AppInfo2;
import com.taobao.infsword.scan.DeviceReport;
import com.taobao.infsword.scan.HashGroup;
import com.taobao.infsword.scan.ScanResult2;
import com.taobao.infsword.scan.SignedRequest;
import com.taobao.infsword.service.CacheStore;
import com.taobao.infsword.service.DeviceInfo;
import com.taobao.infsword.service.Item;
import com.taobao.infsword.statistic.KGB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AntiTrojanClient implements IAntiTrojan {

	// number of started sync threads
	private int syncCount = 0;

	public static final String CACHE_KEY = "cache";
	public static final String FLAG_KEY = "flag";

	/**
	 * Used both as the CacheStore key and as the JSON property holding the fingerprint list, so
	 * every reader and writer of "kgbdecache" must use it for both.
	 */
	public static final String DECACHE_KEY = "decache";

	// pick server url by environment mode
	private String getServerUrl(int idx) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		String url;
		// Index 0 is the report upload endpoint and index 1 the hash check used by detect; PRE
		// mode ignores the index and returns one fixed URL for both.
		switch (KGB.envMode) {
		case TEST:
			url = KGB.testUrls[idx];
			break;
		case PRE:
			url = "http://host:port/kgb/report";
			break;
		default:
			url = KGB.onlineUrls[idx];
			break;
		}
		return url;
	}

	// clear cached report data
	private void clearCache(Context context) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		// Wipes every key in "kgbcache", not only "content"; init also calls this before starting
		// a sync, dropping any report left from an earlier failure.
		context.getSharedPreferences("kgbcache", 0).edit().clear().commit();
	}

	// report failed, cache report data
	private void saveCache(String report, Context context) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		SharedPreferences sp = context.getSharedPreferences("kgbcache", 0);
		// Overwrites the single "content" entry with the already encrypted payload; upload with a
		// non-null package name first merges the old cached report into the new one, so failed
		// reports accumulate instead of replacing each other.
		sp.edit().putString("content", report).commit();
	}

	// build uploaded information
	private DeviceReport buildUploadInfo(Context context) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		DeviceReport dri = new DeviceReport();
		dri.setType(3);
		dri.setAppName("mobileclient");
		dri.setOs("android");
		// The stored "nick" and "appid" written by init, device identifiers and fixed fields form
		// the report header; apps and urls are added later by buildPayload.
		dri.setImei(DeviceInfo.getImei(context));
		dri.setImsi(DeviceInfo.getImsi(context));
		dri.setSenderTbAccount(KGB.getNick(context,"nick"));
		dri.setAppId(KGB.getNick(context,"appid"));
		dri.setReceiverTbAccount("");
		dri.setUtdid(DeviceInfo.getUtdid(context));

		ArrayList times = getTimestampList();
		dri.setTimes(times);
		return dri;
	}

	private ArrayList getTimestampList() {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		ArrayList times = new ArrayList();
		// Holds one entry, the current time in the device's default time zone; mergeWithCache
		// later places the times of earlier failed reports before it.
		times.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		return times;
	}

	// load installed app finger prints, from local cache if present
	@SuppressWarnings("unchecked")
	private Map loadInstalledApps(Context context) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		Map map = new HashMap();
		// try local cache
		JSONArray decache = loadDataCache(context);
		// A missing or empty cache triggers a full scan whose result is written back as the cache,
		// so later detect calls read the cache instead of scanning.
		if(decache==null || decache.length()<=0){
			// get fresh installed apps
			Item scanner = Item.getInstance(context);
			List apps = scanner.getApps(3);
			
			ExceptionReporter.logInfo("installedApp count",apps.size()+"");
			
			JSONArray decacheList = new JSONArray();

			Iterator iter = apps.iterator();
			while (iter.hasNext()) {
				AppInfo2 appInfo = (AppInfo2) iter.next();
				// Keyed by APK MD5, so two apps with the same hash collapse into one entry with
				// the later one winning; buildTrojanList matches server hashes against these keys.
				map.put(appInfo.getApkMd5(), appInfo);
				
				// Each cached entry is a three-element array [md5, package name, app name]; the
				// cache-reading branch below and updateCache rely on this order.
				JSONArray item = new JSONArray();
				item.put(appInfo.getApkMd5());
				item.put(appInfo.getPkgName());
				item.put(appInfo.getAppName());
				
				decacheList.put(item);
			}
			
			JSONObject obj = new JSONObject();
			try {
				obj.put(DECACHE_KEY, decacheList);
				CacheStore.save(obj, "kgbdecache", DECACHE_KEY, context);
			} catch (JSONException e) {
				ExceptionReporter.reportException(e);
			}
			return map;
		}
		
		// if has local cache data 
		ExceptionReporter.logInfo("cache length", decache.length()+"");
		try {
			// If any entry is malformed the exception is reported and the map built so far is
			// returned, so a partly corrupt cache yields fewer candidates rather than a rescan.
			for (int i = 0; i < decache.length(); i++) {
				JSONArray item = decache.getJSONArray(i);
				String key = "";
				key = item.getString(0); // index 0 for key
				AppInfo2 appInfo = new AppInfo2();
				appInfo.setApkMd5(key);
				appInfo.setPkgName(item.getString(1)); // index 1 for pkgname
				appInfo.setAppName(item.getString(2));
				
				map.put(key, appInfo);
			}
		} catch (Exception e) {
			ExceptionReporter.reportException(e);
		}		
		return map;
	}

	// get local cache for app finger prints
	private JSONArray loadDataCache(Context ctx) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		JSONObject decache = CacheStore.load("kgbdecache", DECACHE_KEY, ctx);
		try {
			// Returns null when nothing is stored or the list cannot be read, which callers treat
			// like an empty cache.
			return decache != null ? decache.getJSONArray(DECACHE_KEY) : null;
		} catch (JSONException e) {
			ExceptionReporter.reportException(e);
		}
		return null;
	}

	// upload trojan report to server
	public void upload(Context ctx) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		// A null package name means report all installed apps and, unlike an empty string, skips
		// merging in a previously failed report inside buildPayload.
		upload(ctx, null);
	}

	// report installed trojan report to server
	public void upload(Context ctx, String packageName) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		// report data in json format
		String report = buildPayload(ctx, packageName);

		// secure signature
		long timestamp = System.currentTimeMillis() / 1000;
		// Signature is the MD5 of the seconds timestamp, a fixed string and the timestamp again;
		// the same timestamp goes into the request, so sign and timestamp must stay paired.
		String sig = Md5Util.md5(timestamp + "YOUR_SIGN_SALT" + timestamp);

		SignedRequest sr = new SignedRequest();
		sr.setTimestamp(timestamp);
		sr.setSign(sig);
		sr.setAppKey(SecurityJniBridge.fetchAppKey(ctx));
		sr.setContent(report);
		TrojanReporter tr = new TrojanReporter();

		// try post once
		ScanResult2 srs = tr.send(this.getServerUrl(0), sr);
		ExceptionReporter.logDebug("res code", srs.getResultCode() + " ");
		// try post again if failed
		if (srs.getResultCode() != 0 && srs.getResultCode() != -1) {
			srs = tr.send(this.getServerUrl(0), sr);
		}
		// check final post result
		if (srs.getResultCode() != 0) {
			saveCache(report, ctx);
		} else {
			ExceptionReporter.logDebug("upload result","success");
			clearCache(ctx);
		}
	}

	// update local cache for app finger print
	public void updateCache(Context ctx, boolean isRemove,AppInfo2... infos){
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		// Any count other than exactly one, including zero, replaces the whole cached list with
		// the given apps; a full scan that returns exactly one app instead takes the single-entry
		// path below.
		if(infos==null || infos.length!=1){
			JSONArray decacheList = new JSONArray();
			int len = infos.length;
			for (int i=0;i<len;i++) {
				AppInfo2 appInfo = infos[i];
				
				JSONArray item = new JSONArray();
				item.put(appInfo.getApkMd5());
				item.put(appInfo.getPkgName());
				item.put(appInfo.getAppName());
				
				decacheList.put(item);
			}
			JSONObject obj = new JSONObject();
			try {
				obj.put(DECACHE_KEY, decacheList);
				CacheStore.save(obj, "kgbdecache", DECACHE_KEY, ctx);
			} catch (JSONException e) {
				ExceptionReporter.reportException(e);
			}
			return;
		}
		
		// Single-entry path: find the app by package name, ignoring case, and replace or remove
		// its entry; when no non-empty cache exists the entry is not added.
		JSONArray decache = loadDataCache(ctx);
		if(decache!=null && decache.length()>0){
			for(int i=0;i<decache.length();i++){
				try {
					JSONArray item = decache.getJSONArray(i);
					String pkgName = item.getString(1);
					if(infos[0].getPkgName().equalsIgnoreCase(pkgName)){
						JSONArray nitem = new JSONArray();
						nitem.put(infos[0].getApkMd5());
						nitem.put(infos[0].getPkgName());
						nitem.put(infos[0].getAppName());
						
						if(isRemove){
							// removeAt returns a new array, so the loop must break right after it
							// because the old indices no longer apply.
							decache = removeAt(i,decache);
						}else{
							decache.put(i,nitem);	
						}
						break;
					}else if(i==decache.length()-1 && !isRemove){
						// 如果遍历到最后一个还未找到,则新增
						JSONArray nitem = new JSONArray();
						nitem.put(infos[0].getApkMd5());
						nitem.put(infos[0].getPkgName());
						nitem.put(infos[0].getAppName());
						
						decache.put(nitem);
					}
				} catch (JSONException e) {
					ExceptionReporter.reportException(e);
				}
			}
		}
		JSONObject obj = new JSONObject();
		try {
			// Saved even when nothing matched, writing back the unchanged list.
			obj.put(DECACHE_KEY, decache);
			CacheStore.save(obj, "kgbdecache", DECACHE_KEY, ctx);
		} catch (JSONException e) {
			ExceptionReporter.reportException(e);
		}
	}
	
	/**
	 * Copies every element except the one at index into a new array; an out-of-range index yields
	 * a full copy, and the source is left unchanged.
	 */
	private JSONArray removeAt(int index,JSONArray source){
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		JSONArray nsource = new JSONArray();
		for(int i=0;i<source.length();i++){
			if(i != index){
				try {
					nsource.put(source.get(i));
				} catch (JSONException e) {
					ExceptionReporter.reportException(e);
				}
			}
		}
		return nsource;
	}

	// merge the cached, not yet uploaded report into the new one
	private JSONObject mergeWithCache(JSONObject report, Context ctx) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		String cached = ctx.getSharedPreferences("kgbcache", 0).getString("content", null);
		if (cached != null && !"".equals(cached)) {
			// The cached string is the encrypted payload saved by saveCache, so it is decrypted
			// before parsing.
			String decrypted = SecurityJniBridge.decryptWithSecurityJni(cached, ctx);
			try {
				JSONObject cachedReport = new JSONObject(decrypted);
				// append new apps to cached apps
				JSONArray apps = report.getJSONArray("apps");
				JSONArray cachedApps = cachedReport.getJSONArray("apps");
				// Cached apps come first and new ones are appended after them; an app present in
				// both reports appears twice.
				for (int i = 0; i < apps.length(); i++) {
					cachedApps.put(apps.get(i));
				}
				report.put("apps", cachedApps);
				// union of cached and new urls
				JSONArray cachedUrls = cachedReport.getJSONArray("urls");
				JSONArray urls = report.getJSONArray("urls");
				// URLs are merged as a set, so duplicates are dropped and the order of the
				// resulting array is not kept.
				HashSet<String> urlSet = new HashSet<String>();
				for (int i = 0; i < cachedUrls.length(); i++) {
					urlSet.add(cachedUrls.getString(i));
				}
				for (int i = 0; i < urls.length(); i++) {
					urlSet.add(urls.getString(i));
				}
				report.put("urls", new JSONArray(urlSet));
				// append new times to cached times
				JSONArray times = report.getJSONArray("times");
				JSONArray cachedTimes = cachedReport.getJSONArray("times");
				for (int i = 0; i < times.length(); i++) {
					cachedTimes.put(times.get(i));
				}
				report.put("times", cachedTimes);
				return report;
			} catch (Exception e) {
				// If the decrypted text is not valid JSON or a key is missing, the exception is
				// reported and the report is returned with whatever fields were already replaced.
				ExceptionReporter.reportException(e);
			}
		}
		return report;
	}
	
	// build encrypted report payload
	private String buildPayload(Context ctx, String packageName){
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		List<AppInfo2> apps = new ArrayList<AppInfo2>();
		Item scanner = Item.getInstance(ctx);
		// if packageName null or empty, then report all installed apps
		if (packageName == null||"".equals(packageName)) {
			// get fresh installed apps
			apps.addAll(scanner.getApps(3));
		} else {
			// get target app
			AppInfo2 info = scanner.getApp(packageName, 3);
			// An unknown package yields an empty app list, which is still reported but leaves the
			// fingerprint cache untouched.
			if (info != null) {
				apps.add(info);
			}
		}
		
		// update local cache
		if (packageName == null || "".equals(packageName) || !apps.isEmpty())
			updateCache(ctx,false,apps.toArray(new AppInfo2[apps.size()]));
		
		ExceptionReporter.logDebug("app count",apps.size()+"");
		// get url set
		HashSet urls = scanner.getUrls();
		ExceptionReporter.logDebug("url count",urls.size()+"");
		// get other mobile device finger print info
		DeviceReport dri = buildUploadInfo(ctx);
		dri.setApps(apps);
		dri.setUrls(urls);
		JSONObject report = dri.toJson();
		// Only a null package name skips the merge, so upload(ctx) sends just the fresh scan while
		// upload(ctx, "") scans all apps and also merges the cached report.
		if(packageName != null){
			report = mergeWithCache(report,ctx);
		}
		
		// This encrypted string is both what gets posted and what saveCache stores on failure.
		String encryptString = SecurityJniBridge.encryptWithSecurityJni(report.toString(), ctx);
		return encryptString;
	}

	/**
	 * Synchronized, so two detect calls on this instance never scan or rewrite the fingerprint
	 * cache at once; returns "{}" when no hashes exist, otherwise the JSON built by
	 * buildTrojanList.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public synchronized String detect(Context context) {
		// get installed app finger print
		Map apps = loadInstalledApps(context);
		// build param
		String param = encodeAppHashes(apps, context);
		JSONObject trojanList = null;

		if (param != null) { // if has local app
			long timestamp = System.currentTimeMillis() / 1000;
			String sig = Md5Util.md5(timestamp + "YOUR_SIGN_SALT" + timestamp);

			SignedRequest sr = new SignedRequest();
			sr.setTimestamp(timestamp);
			sr.setSign(sig);
			sr.setAppKey(SecurityJniBridge.fetchAppKey(context));
			sr.setContent(param);
			TrojanReporter tr = new TrojanReporter();
			
			// try send request
			ScanResult2 srs = tr.send(this.getServerUrl(1), sr);
			ExceptionReporter.logDebug("res code", srs.getResultCode() + " ");

			// resend if failed
			if (srs.getResultCode() != 0 && srs.getResultCode() != -1) {
				srs = tr.send(this.getServerUrl(1), sr);
			}

			// The result carries the final code even on failure, with an empty data array when the
			// server sent no trojans.
			trojanList = buildTrojanList(srs, apps);
		} else { // empty
			trojanList = new JSONObject();
			return trojanList.toString();
		}
		return trojanList.toString();
	}

	// build local generated json string
	@SuppressWarnings("unchecked")
	private JSONObject buildTrojanList(ScanResult2 result, Map candidates) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		JSONObject obj = new JSONObject();
		JSONArray array = new JSONArray();
		// data is the server body minus its "code" field, as set by TrojanReporter; a missing
		// "trojans" array is reported and leaves the list empty.
		JSONObject data = result.getData();
		if (data != null) {
			try {
				JSONArray trojans = data.getJSONArray("trojans");
				for (int i = 0; i < trojans.length(); i++) {
					JSONObject trojan = trojans.getJSONObject(i);
					if (trojan != null) {
						String hash = trojan.getString("hash");
						int trojanType = trojan.getInt("trojantype");
						int riskLevel = trojan.getInt("risklevel");
						// Server hashes are mapped back to local apps through the map from
						// loadInstalledApps; each match becomes [hash, package, app name, trojan
						// type, risk level].
						AppInfo2 info = (AppInfo2) candidates.get(hash);
						if (info != null) {
							JSONArray trojanInfo = new JSONArray();
							trojanInfo.put(hash);
							trojanInfo.put(info.getPkgName());
							trojanInfo.put(info.getAppName());
							trojanInfo.put(trojanType);
							trojanInfo.put(riskLevel);
							array.put(trojanInfo);
						} else { // info is null
							ExceptionReporter.reportException(new Exception("trojan missing in candidates!"));
						}
					}
				}
				// success
			} catch (Exception e) {
				// A failure on one trojan entry stops the loop, but entries already added are kept
				// and the code is still written below.
				ExceptionReporter.reportException(e);
			}
		}
		try {
			obj.put(KEY_CODE, result.getResultCode());
			obj.put(KEY_DATA, array);
		} catch (JSONException e) {
			ExceptionReporter.reportException(e);
		}
		ExceptionReporter.logInfo("trojan list:", obj.toString());
		return obj;
	}

	// encode local app into json parameter
	@SuppressWarnings("unchecked")
	private String encodeAppHashes(Map apps, Context context) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		Set keySet = apps.keySet();

		ArrayList<String> appHashSet = new ArrayList<String>();
		Iterator iterator = keySet.iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			AppInfo2 app = (AppInfo2) apps.get(key);
			if (app != null) {
				String apkMd5 = app.getApkMd5();
				if (apkMd5 != null) {
					appHashSet.add(apkMd5);
				}
			}
		}
		// Null hashes are skipped; returning null when none remain makes detect skip the network
		// call and return an empty object.
		if (appHashSet.size() > 0) {
			HashGroup hg = new HashGroup();
			hg.setType("apkmd5");
			hg.setHashes(appHashSet);
			// The hash list is wrapped with type "apkmd5" and encrypted before it becomes the
			// request content.
			String encryptString = SecurityJniBridge.encryptWithSecurityJni(hg.toJson().toString(), context);
			return encryptString;
		} else {
			return null;
		}
	}

	@Override
	public Object getService(String appName, Context context) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		if (APP_SCANNER.equals(appName)) { // remote service only support app
											// scanner
			return Item.getInstance(context); // singleton scanner enough
		} else { // not this app
			return null;
		}
	}

	// register this app to anti-trojan service
	@Override
	public void init(Context ctx, String sellerId, String appKey) {
		H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
		try{
			SharedPreferences sp = ctx.getSharedPreferences("kgbflag", 0);
			Context appContext = ctx.getApplicationContext();
			
			// Read back by buildUploadInfo as the sender account and app id of every report.
			KGB.saveNick(ctx, "nick", sellerId);
			KGB.saveNick(ctx, "appid", appKey);

			// Outside debug mode the sync starts only on first launch and only once per client
			// instance, since syncCount stays above zero afterward; debug mode starts a thread on
			// every init.
			if ((sp.getBoolean("firstLaunch", true)&&syncCount==0)||ExceptionReporter.debugEnabled) {
				clearCache(ctx);
				syncCount++;
				ExceptionReporter.logDebug("syncCount",syncCount+"");
				new SyncThread(this,appContext,sp).start();		
			}
		}catch(Exception e){
			ExceptionReporter.reportException(e);
		}
	}
}
