package com.taobao.tao.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.collect.LogFileUploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ProcessNameProvider;
import unnamed.LogConfiguration;
import unnamed.LogReporter;
import unnamed.LogCache;

/**
 * Initialization entry of TLog, which also holds its configuration, such as
 * the log file location and the log file save strategy.
 */

public class TLogInitializer {

	/* Application context. */
	private static Context context;
	private static String baseDir;
	private static String subDir;
	private static LogConfiguration configuration;
	private static String processName;
	private static String appVersion;
	private static LogReporter reporter;
	private static ProcessNameProvider nameProvider;

	private static TLogFileSaveStrategy saveStrategy = TLogFileSaveStrategy.ONEFILE;
	private static boolean initialized = false;

	public static boolean isInitialized(){
		return initialized;
	}

	public static LogConfiguration getConfiguration() {
		return configuration;
	}

	public static Context getContext() {
		return context;
	}

	/**
	 * Returns the log directory, built from the base directory and the sub directory.
	 *
	 * @return the log directory, or null if no base directory is set
	 */
	public static String getLogDir() {
		// A null subDir still concatenates as "null". For example, base "/sdcard/log" gives
		// "/sdcard/log/null".
		return baseDir != null ? baseDir + File.separator + subDir : null;
	}

	/**
	 * Stops LogCache first, then deletes each entry of the directory. File.delete fails on a
	 * non-empty subdirectory, so nested folders remain.
	 */
	public static void clearLogDir(){
		LogCache.getInstance().stop();
		if(baseDir != null ){
			File dir = new File(baseDir + File.separator + subDir);
			if(dir.exists() && dir.isDirectory()){
				File files[] = dir.listFiles();
				for(int i = 0 ; files != null && i <files.length; i++){
					files[i].delete();
				}
			}
		}

	}

	/**
	 * log file strategy in this application : one file? or more files?
	 */
	public static TLogFileSaveStrategy getSaveStrategy(){
		return saveStrategy;
	}

	/**
	 * An explicit processName takes precedence over the provider. With neither set, the result is
	 * "".
	 */
	public static String getProcessName(){
		if(processName != null){
			return processName;
		}

		if(nameProvider != null){
			return nameProvider.getProcessName(context);
		}

		return "";
	}

	public static String getAppVersion(){
		return appVersion;
	}

	public static LogReporter getReporter(){
		return reporter;

	}

	/**
	 * Starts a pending log upload when wifi is connected and cancels uploads otherwise.
	 */
	static class ConnectionChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any exception is swallowed, including a null extras bundle, a missing networkInfo
			// extra or bad JSON in tlog_upload_extdata.
			try {
				ConnectivityManager connectivity_manager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo wifiInfo = null;
				if (connectivity_manager != null) {
					wifiInfo = connectivity_manager
							.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				}
				if (wifiInfo != null
						&& wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
					Bundle bundle = intent.getExtras();
					NetworkInfo now = (NetworkInfo) bundle.get("networkInfo");
					NetworkInfo active = connectivity_manager.getActiveNetworkInfo();
					// Returns when either NetworkInfo is missing, or when the broadcast network
					// has the same type as the active one.
					if (active == null || now == null || active.getType() == now.getType()) {
						return;
					}

					// 连接到了wifi,检查是否有文件需要上传
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
					// The pending file list is kept as a string set, so upload order is not
					// preserved.
					if (sp.contains("tlog_upload_files")) {
						Set<String> set = sp.getStringSet(
								"tlog_upload_files", null);
						if (set != null && set.size() != 0) {
							LogFileUploadManager manager = LogFileUploadManager.getInstance(context);
							// An upload already in progress is left alone. Files and params are
							// not replaced.
							if (manager.isUploading()) {
								return;
							}
							Iterator<String> it = set.iterator();
							List<String> files = new ArrayList<String>();
							while (it.hasNext()) {
								files.add(it.next());
							}
							manager.setFiles(files);
							HashMap<String, String> params = new HashMap<String,String>();
							String userId = sp.getString("userId", null);
							String serviceId = sp.getString("serviceId", null);
							String serialNumber = sp.getString("serialNumber", null);
							String taskid = sp.getString("taskId", null);
							JSONObject extdata = null;
							if(sp.contains("tlog_upload_extdata")){
								String ext = sp.getString("tlog_upload_extdata",null);
								if(ext != null){
									extdata = JSON.parseObject(ext);
								}
							}
							// The upload type defaults to "service" when no value is stored.
							String type = sp.getString("tlog_upload_type","service");
							params.put("userId",userId);
							params.put("serviceId", serviceId);
							params.put("serialNumber",serialNumber);
							params.put("taskId", taskid);
							manager.setParams(params);
							manager.setExtData(extdata);
							manager.setType(type);
							manager.startUpload();
						}
					}

				} else {
				    //cancel the network work.
					LogFileUploadManager mng = LogFileUploadManager.getInstance(context);
					mng.cancel();
				}

			} catch (Exception e) {

			}
		}
	}
}
