/*
 * Keeps per-user audio playback positions in one multi-process SharedPreferences file, as one JSON
 * map per user keyed by the URL-encoded address. Callers first mark a URL with markRecordUrl.
 * recordPosition and removeRecord then ignore any URL that was not marked, while queryRecord works
 * for every URL. All disk work is posted to one background HandlerThread, so each load, filter,
 * update, trim and write-back runs in order. The marked-URL set is read and filled on the caller's
 * thread.
 */
package com.alipay.mobile.beehive.video.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 音频状态的本地缓存数据管理类
 * 静态单例一个实例
 *
 */
public class AudioStateRecordManager {

	/**
	 * One preferences file for all users; each user's map sits under its own key, built in
	 * syncToDisk and loadRecords.
	 */
	private SharedPreferences prefs;

	/**
	 * Every task posted here runs in order on the worker thread, so load-modify-save sequences
	 * never interleave.
	 */
	private Handler workHandler;

	/**
	 * Holds encoded URLs, so every lookup must pass through encodeUrl first; it lives only in
	 * memory.
	 */
	private Set<String> recordedUrls = new HashSet<String>();

	/**
	 * These hold the last record that passed the filters. isSameAsLast and isIgnorableRecord
	 * compare against them to drop near-duplicate saves.
	 */
	private int lastPosition;
	private String lastUrl;
	private String lastUserId;

	/**
	 * Per-user cap; trimRecords drops one entry when a save pushes the map above it.
	 */
	private static int maxRecordCount = 30;//最大缓存的记录数量

	/**
	 * fastjson serializes this as a map value; updateTime is the wall-clock millis at save and
	 * decides which entry is oldest.
	 */
	public static class AudioStateRecord {

		public long updateTime;

		public int position;

		public int duration;

		public String url;

		@Override
		public String toString() {
			return String.format("usr=%s,current=%s,duration=%s,updateTime=%s", url, position, duration, updateTime);
		}
	}

	/**
	 * 标记需要记录播放状态的url
	 */
	public final void markRecordUrl(String url) {
		// Null or empty URLs are never marked, which is why removeRecord can rely on the set
		// alone.
		if (!TextUtils.isEmpty(url)) {
			LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "Mark record audio url = " + url);
			recordedUrls.add(encodeUrl(url));
		}
	}

	/**
	 * 单例获取方法
	 */
	public static AudioStateRecordManager getInstance() {
		return instance;
	}

	/**
	 * 使用单例
	 * 
	 */
	private AudioStateRecordManager() {
		// Runs once, from the static field initializer; the worker thread is never quit, so it
		// lasts as long as the process.
		prefs = LauncherApplicationAgent.getInstance().getSharedPreferences("SP_BEE_VIDEO_RECORD", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		HandlerThread workThread = new HandlerThread("AudioStateRecordManagerWorkThread");
		workThread.start();
		workHandler = new Handler(workThread.getLooper());
	}

	/**
	 * 异步执行记录播放信息
	 * 
	 * @param src 音频地址
	 * @param duration 总时长
	 * @param currentPosition 当前播放位置
	 */
	public final void recordPosition(final String src, final int duration, final int currentPosition) {
		// encodeUrl returns null or empty input unchanged, so the check below still catches it.
		final String url = encodeUrl(src);
		if (TextUtils.isEmpty(url)) {
			LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "Invalid param, ignore");
			return;
		}
		// This filter runs on the caller's thread before anything is posted.
		if (!recordedUrls.contains(url)) {
			LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "Not in record set,ignore.");
			return;
		}
		LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "asyncRecordWithFilter, src=" + src + ", duration=" + duration + ", currentPosition=" + currentPosition);
		workHandler.post(new Runnable() {

			@Override
			public void run() {
				LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "asyncRecordWithFilter:### running");
				try {
					String userID = BundleUtil.getUserId2();
					if (TextUtils.isEmpty(userID)) {
						LogUtils.e("[BeeVideoPlayer]AudioStateRecordManager", "Get userId failed.");
						return;
					}
					//做两个地方检测
					//1. 播放时间差别未超过5秒时忽略
					//2. 连续两次记录(同一usr,url)相同时，忽略
					if (isSameAsLast(userID, url, currentPosition)) {
						LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "Ignore same record request.");
						return;
					}
					// Example: duration 60000, last saved 10000 for the same user and URL, current
					// 13000. Remaining time 47000 is over 1000 and the gap 3000 is under 5000, so
					// the update is skipped. At current 59500, remaining time 500 bypasses the gap
					// check, so a position near the end is always saved.
					if (duration - currentPosition > 1000 && isIgnorableRecord(userID, url, currentPosition)) {
						LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "asyncRecordWithFilter, return, isIgnoreRecord=" + isIgnorableRecord(userID, url, currentPosition));
						return;
					} else {
						LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "asyncRecordWithFilter, recordLatest, currentPosition=" + currentPosition);
						// The last-record fields are updated before the disk write. If saveRecord
						// throws, a repeat of this same position is still skipped.
						setLastRecord(userID, currentPosition, url);

						AudioStateRecord record = new AudioStateRecord();
						record.updateTime = System.currentTimeMillis();
						record.position = currentPosition;
						record.url = url;
						record.duration = duration;
						saveRecord(userID, record);
					}
				} catch (Throwable error) {
					LogUtils.exception("[BeeVideoPlayer]AudioStateRecordManager", error);
				}
				LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "asyncRecordWithFilter:### finish");
			}
		});
	}

	/**
	 * 保存上次的播放记录
	 */
	private void setLastRecord(String userID, int position, String url) {
		lastPosition = position;
		lastUrl = url;
		lastUserId = userID;
	}

	/**
	 * All three values must match exactly. It is called from the worker thread, which is where the
	 * fields are written.
	 */
	final boolean isSameAsLast(String userID, String url, int currentPosition) {
		return (TextUtils.equals(userID, lastUserId) && TextUtils.equals(url, lastUrl) && currentPosition == lastPosition);
	}

	/**
	 * 是否忽略本次播放记录
	 */
	private boolean isIgnorableRecord(String userId, String url, int position) {
		// Uses abs, so a backward seek of under 5 seconds is also ignored. A different user or URL
		// never counts as ignorable.
		if (TextUtils.equals(userId, lastUserId) && TextUtils.equals(url, lastUrl)) {
			int interval = position - lastPosition;
			if (Math.abs(interval) < 5000) {
				LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "Ignore record when interval = " + interval + ", position = " + position);
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * 回调接口
	 */
	public interface AudioRecordCallback{
		/**
		 * 查询到目标后要进行的动作(在工作线程)
		 * 
		 * @param record 查询到的记录，可能为null
		 */
		 void onRecordResult(AudioStateRecord record);
	}
	

	/**
	 * 删除特定url对应的记录
	 */
	public final void removeRecord(final String src) {
		// A null or empty src is never in the set, because markRecordUrl skips those, so it
		// returns here.
		final String url = encodeUrl(src);
		if (!recordedUrls.contains(url)) {
			LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "Not in record set,ignore..");
			return;
		} else {
			workHandler.post(new Runnable() {

				@Override
				public void run() {
					LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "asyncRemove:### running.");
					try {
						String userId = BundleUtil.getUserId2();
						if (!TextUtils.isEmpty(userId)) {
							Map<String, AudioStateRecord> cacheMap = loadRecords(userId);
							// The map is loaded fresh from disk and written back only when an
							// entry was actually removed.
							AudioStateRecord record = cacheMap.remove(url);
							//有找到对应的播放记录，并删除就要同步磁盘
							if (record != null) {
								syncToDisk(userId, cacheMap);
							}
							LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "Remove record = " + (record == null ? "Null" : record.toString()));
						} else {
							LogUtils.e("[BeeVideoPlayer]AudioStateRecordManager", "Get userId failed.");
						}
					} catch (Throwable e) {
						LogUtils.exception("[BeeVideoPlayer]AudioStateRecordManager", e);
					}
					LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "asyncRemove:### finish.");
				}
			});
		}
	}

	/**
	 * 异步查询
	 * 
	 * @param src 音频地址
	 * @param callback
	 *            查询到目标后要进行的动作(在工作线程，如果要更新UI，自行切换到主线程)
	 */
	public final void queryRecord(String src, final AudioRecordCallback callback) {
		final String url = encodeUrl(src);
		// Marking is not required here. The callback runs on the worker thread and receives null
		// when there is no user or no entry.
		workHandler.post(new Runnable() {

			@Override
			public void run() {
				LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "asyncQuery:### running.");
				AudioStateRecord record = null;
				String userId = BundleUtil.getUserId2();
				if (!TextUtils.isEmpty(userId)) {
					record = getRecord(userId, url);
				} else {
					LogUtils.e("[BeeVideoPlayer]AudioStateRecordManager", "Get userId failed.");
				}
				if (callback != null) {
					callback.onRecordResult(record);
				}
				LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "asyncQuery:### finish.");
			}
		});
	}

	/**
	 * 保存历史记录
	 */
	private void saveRecord(String userId, AudioStateRecord record) {
		LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "record:###" + userId + (record == null ? "NULL" : record.toString()));
		if (!TextUtils.isEmpty(userId) && record != null && !TextUtils.isEmpty(record.url)) {
			// This is a read-modify-write. put replaces any entry for the same URL, so the map
			// grows only for new URLs.
			Map<String, AudioStateRecord> cacheMap = loadRecords(userId);
			cacheMap.put(record.url, record);
			trimRecords(cacheMap);
			syncToDisk(userId, cacheMap);
		}
	}

	/**
	 * Uses a linear scan for the smallest updateTime and removes a single entry, e.g. 31 entries
	 * become 30. The key comes from value.url, which matches the map key because saveRecord stores
	 * under record.url.
	 */
	private static void trimRecords(Map<String, AudioStateRecord> cacheMap) {
		//记录超过预设了，查询最旧的记录，并删除
		if (cacheMap.size() > maxRecordCount) {
			String oldestKey = "";
			long oldestTime = Long.MAX_VALUE;
			for (Map.Entry<String, AudioStateRecord> itor : cacheMap.entrySet()) {
				AudioStateRecord value = itor.getValue();
				if (oldestTime > value.updateTime) {
					oldestTime = value.updateTime;
					oldestKey = value.url;
				}
			}
			// This stays empty only if the map held no entry with an updateTime below
			// Long.MAX_VALUE.
			if (!TextUtils.isEmpty(oldestKey)) {
				cacheMap.remove(oldestKey);
			}
		}
	}

	/**
	 * 将播放记录写入磁盘
	 */
	private void syncToDisk(String userId, Map<String, AudioStateRecord> cacheMap) {
		LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "syncToDisk:### start");
		// apply updates the in-memory preferences at once and writes to disk later, so the next
		// loadRecords sees the new map.
		String prefsName = String.format("BEE_VIDEO_RECORD_%s", userId);
		String jsonStr = JSONObject.toJSONString(cacheMap);
		prefs.edit().putString(prefsName, jsonStr).apply();
		LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "syncToDisk:### finish");
	}

	private AudioStateRecord getRecord(String userID, String url) {
		LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "query:### " + userID + " " + url);
		AudioStateRecord res = null;
		if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(url)) {
			Map<String, AudioStateRecord> cacheMap = loadRecords(userID);
			//已有缓存，直接从缓存中取
			if (cacheMap != null) {
				LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "Get record from cache.");
				AudioStateRecord cacheRecord = cacheMap.get(url);
				res = cacheRecord;
			} else {
				LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "No disk cache found, return null.");
			}
		}

		return res;
	}

	/**
	 * 查询磁盘的record
	 */
	final Map<String, AudioStateRecord> loadRecords(String userId) {
		LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "queryFromDisk:###");
		Map<String, AudioStateRecord> retMap;

		String prefsName = String.format("BEE_VIDEO_RECORD_%s", userId);
		String json = prefs.getString(prefsName, "");
		LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "Finish init cache.");
		//存在json历史记录
		if (!TextUtils.isEmpty(json)) {
			// TypeReference keeps the generic type, so values come back as AudioStateRecord rather
			// than plain JSON objects.
			retMap = JSONObject.parseObject(json, new TypeReference<Map<String, AudioStateRecord>>() {
			});
		} else {
			retMap = new HashMap<String, AudioStateRecord>();
		}
		LogUtils.debug("[BeeVideoPlayer]AudioStateRecordManager", "queryFromDisk:### return count = " + retMap.size());
		return retMap;
	}

	/**
	 * Null or empty input is returned as is; if encoding fails, the raw src is kept.
	 */
	private static String encodeUrl(String src) {
		String ret = src;
		if (!TextUtils.isEmpty(src)) {
			try {
				ret = URLEncoder.encode(src, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Created eagerly at class load, which runs the preferences lookup and starts the worker
	 * thread.
	 */
	static AudioStateRecordManager instance = new AudioStateRecordManager();
}
