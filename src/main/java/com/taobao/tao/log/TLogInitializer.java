/*
 * Holds the logging setup in static fields and one shared instance, and hands it to the rest of
 * the logger through static getters. The static init() puts fixed service names and the RSA key on
 * the instance, then runs a Builder whose init() copies the context, folder name, process name,
 * version, app key, device id and user nick into the static fields and sets the initialized flag.
 * The uploader and message sender are set only after that. Log paths are rebuilt on each call from
 * baseDir and subDir. The nested receiver starts or cancels uploads of a file list kept in the
 * default SharedPreferences as Wi-Fi comes and goes.
 */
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

import com.taobao.tao.log.file.LogCache;

/**
 * Initialization entry of TLog, which also holds its configuration, such as
 * the log file location and the log file save strategy.
 */

public class TLogInitializer {

	/* Application context. */
	private static Context context;
	/**
	 * Absolute path of the app's files folder, set by Builder.init(); while it is null every
	 * directory getter returns null.
	 */
	private static String baseDir;
	private static String subDir;
	private static LogConfiguration configuration;
	private static String processName;
	private static String appVersion;
	private static LogReporter reporter;
	private static ProcessNameProvider nameProvider;

	/**
	 * getFileSaveStrategy() and getSaveStrategy() both return this value.
	 */
	private static TLogFileSaveStrategy saveStrategy = TLogFileSaveStrategy.ONEFILE;
	/**
	 * Set by Builder.init() once a non-null context has been stored.
	 */
	private static boolean initialized = false;

	/**
	 * Created eagerly; its instance fields hold the remote and upload settings, while the static
	 * fields hold paths and identity.
	 */
	private static final TLogInitializer INSTANCE = new TLogInitializer();

	private String accsServiceId;
	private String ossBucketName;
	private String rsaPublishKey;
	/**
	 * Stays E until a Builder.init() passes a non-null level.
	 */
	private LogLevel logLevel = LogLevel.E;
	private ITLogMonitor tLogMonitor;
	private ILogUploader logUploader;
	private IMessageSender messageSender;

	public static TLogInitializer getInstance() {
		return INSTANCE;
	}

	public String getAccsServiceId() {
		return accsServiceId;
	}

	public void setAccsServiceId(String accsServiceId) {
		this.accsServiceId = accsServiceId;
	}

	public String getOssBucketName() {
		return ossBucketName;
	}

	public void setOssBucketName(String ossBucketName) {
		this.ossBucketName = ossBucketName;
	}

	public void changeRsaPublishKey(String rsaPublishKey) {
		this.rsaPublishKey = rsaPublishKey;
	}

	public String getRsaPublishKey() {
		return rsaPublishKey;
	}

	public LogLevel getLogLevel() {
		return logLevel;
	}

	public ITLogMonitor gettLogMonitor() {
		return tLogMonitor;
	}

	public void settLogMonitor(ITLogMonitor tLogMonitor) {
		this.tLogMonitor = tLogMonitor;
	}

	public ILogUploader getLogUploader() {
		return logUploader;
	}

	public void setLogUploader(ILogUploader logUploader) {
		this.logUploader = logUploader;
	}

	public IMessageSender getMessageSender() {
		return messageSender;
	}

	public void setMessageSender(IMessageSender messageSender) {
		this.messageSender = messageSender;
	}

	/**
	 * The whole setup in one call: the remote-debug service names and the RSA key, the log files
	 * under "logs" in the app's files folder, and the uploader and message sender of this SDK.
	 */
	public static void init(Context context, LogLevel logLevel, String processName, String appKey, String appVersion,
			String userNick, String utdid, String appId, String rsaPublishKey) {
		// The service id, bucket and key are set before the builder runs, and the uploader and
		// sender after it, so all of them are assigned even when a null context makes
		// Builder.init() return early.
		TLogInitializer tLog = getInstance();
		tLog.setAccsServiceId("ha-remote-debug");
		tLog.setOssBucketName("motu-debug-log");
		tLog.changeRsaPublishKey(rsaPublishKey);
		// The package name is read only when a context is given, so a null context reaches
		// Builder.init() and is ignored there instead of throwing here.
		tLog.builder(context, logLevel, "logs", processName, appKey, appVersion)
				.setUserNick(userNick)
				.setUtdid(utdid)
				.setAppId(appId)
				.setPackageName(context != null ? context.getPackageName() : null)
				.init();
		tLog.setLogUploader(new com.taobao.android.tlog.uploader.TLogUploader());
		tLog.setMessageSender(new com.taobao.android.tlog.message.TLogMessage());
	}

	/** Starts a setup: the log files go to the named folder under the app's files folder. */
	public Builder builder(Context context, LogLevel logLevel, String namePrefix, String processName, String appKey, String appVersion) {
		return new Builder(context, logLevel, namePrefix, processName, appKey, appVersion);
	}

	/** The settings of one setup; init() applies them. */
	public class Builder {
		private Context context;
		private LogLevel logLevel;
		private String namePrefix;
		private String processName;
		private String appKey;
		private String appVersion;
		private String securityKey;
		private String userNick;
		private String utdid;
		private String appId;
		private String packageName;

		/**
		 * Package-private, so from outside the package a Builder is made only through builder();
		 * as an inner class it writes the level into its enclosing instance.
		 */
		Builder(Context context, LogLevel logLevel, String namePrefix, String processName, String appKey, String appVersion) {
			this.context = context;
			this.logLevel = logLevel;
			this.namePrefix = namePrefix;
			this.processName = processName;
			this.appKey = appKey;
			this.appVersion = appVersion;
		}

		/**
		 * Replaces the constructor's context; init() uses whichever context was set last.
		 */
		public Builder setApplication(Context context) {
			this.context = context;
			return this;
		}

		public Builder setSecurityKey(String securityKey) {
			this.securityKey = securityKey;
			return this;
		}

		public Builder setUserNick(String userNick) {
			this.userNick = userNick;
			return this;
		}

		public Builder setUtdid(String utdid) {
			this.utdid = utdid;
			return this;
		}

		public Builder setAppId(String appId) {
			this.appId = appId;
			return this;
		}

		public Builder setProcessName(String processName) {
			this.processName = processName;
			return this;
		}

		public Builder setPackageName(String packageName) {
			this.packageName = packageName;
			return this;
		}

		public void init() {
			// Without a context nothing is stored: the static fields keep their earlier values and
			// initialized is left as it was.
			if (context == null) {
				return;
			}
			// The application context lives as long as the process; the given context is the
			// fallback when it has none.
			TLogInitializer.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
			TLogInitializer.baseDir = TLogInitializer.context.getFilesDir().getAbsolutePath();
			// subDir is the prefix as given, so with the prefix "logs" getLogDir() becomes the
			// files folder plus "/logs".
			TLogInitializer.subDir = namePrefix;
			TLogInitializer.processName = processName;
			TLogInitializer.appVersion = appVersion;
			TLogInitializer.appKey = appKey;
			TLogInitializer.utdid = utdid;
			TLogInitializer.userNick = userNick;
			// A null level keeps the current one.
			if (logLevel != null) {
				TLogInitializer.this.logLevel = logLevel;
			}
			initialized = true;
		}
	}

	private static String appKey;
	private static String utdid;
	private static String userNick;
	private static long nextRotateTime;

	/** The background part of the start (run through unnamed.TypedTaskRunnable): Builder.init() does it all at once. */
	public static void a(TLogInitializer initializer) {
	}

	public static ITLogController getController() {
		return TLogController.b();
	}

	public static TLogFileSaveStrategy getFileSaveStrategy() {
		return saveStrategy;
	}

	public static boolean isDebug() {
		return false;
	}

	public static String getAppKey() {
		return appKey;
	}

	public static String getAppkey() {
		return appKey;
	}

	public static String getUTDID() {
		return utdid;
	}

	public static String getDeviceId() {
		return utdid;
	}

	public static String getUserNick() {
		return userNick;
	}

	public static String getUser() {
		return userNick;
	}

	public static String getUserName() {
		return userNick;
	}

	public static String getFileDir() {
		return getLogDir();
	}

	public static String getAssistDataDir() {
		// Sibling folders of the log folder under baseDir; null before initialization.
		return baseDir != null ? baseDir + File.separator + "assist_data" : null;
	}

	public static String getMemoryDataDir() {
		return baseDir != null ? baseDir + File.separator + "memory_data" : null;
	}

	public static long getNextRotateTime() {
		return nextRotateTime;
	}

	public static void setNextRotateTime(long time) {
		nextRotateTime = time;
	}

	public static ITLogMonitor getMonitor() {
		return INSTANCE.tLogMonitor;
	}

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
		// With baseDir "/data/x/files" and subDir "logs" this gives "/data/x/files/logs".
		return baseDir != null ? baseDir + File.separator + subDir : null;
	}

	public static void clearLogDir(){
		// LogCache is stopped before any file is deleted, even when no base directory is set.
		LogCache.getInstance().stop();
		if(baseDir != null ){
			File dir = new File(baseDir + File.separator + subDir);
			if(dir.exists() && dir.isDirectory()){
				File files[] = dir.listFiles();
				// Only entries directly inside the folder are deleted; delete() results are
				// ignored, subfolders that still hold files stay, and the folder itself is kept.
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

	public static String getProcessName(){
		// A name set through the Builder wins; otherwise the provider is asked with the stored
		// context, and with neither an empty string is returned.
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
	 * Starts the saved pending upload once Wi-Fi is connected and matches the broadcast network,
	 * and cancels upload work when Wi-Fi is not connected.
	 */
	static class ConnectionChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any exception, such as a broadcast without extras, is caught so it does not
			// propagate out of onReceive.
			try {
				ConnectivityManager connectivity_manager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo wifiInfo = null;
				if (connectivity_manager != null) {
					wifiInfo = connectivity_manager
							.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				}
				// Only a connected Wi-Fi network can lead to an upload; any other Wi-Fi state goes
				// to the else branch, which cancels the manager's work.
				if (wifiInfo != null
						&& wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
					Bundle bundle = intent.getExtras();
					NetworkInfo now = (NetworkInfo) bundle.get("networkInfo");
					NetworkInfo active = connectivity_manager.getActiveNetworkInfo();
					// Returns when either NetworkInfo is missing, or when the broadcast network
					// has a different type from the active one.
					if (active == null || now == null || active.getType() != now.getType()) {
						return;
					}

					// 连接到了wifi,检查是否有文件需要上传
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
					// The pending upload lives in the default preferences: a file set under
					// tlog_upload_files plus the ids and type saved with it.
					if (sp.contains("tlog_upload_files")) {
						Set<String> set = sp.getStringSet(
								"tlog_upload_files", null);
						if (set != null && set.size() != 0) {
							LogFileUploadManager manager = LogFileUploadManager.getInstance(context);
							// A running upload is left alone and the saved set stays in
							// preferences for a later broadcast.
							if (manager.isUploading()) {
								return;
							}
							// Copies the set into a list for setFiles; an empty or missing set
							// starts nothing.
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
							// Extra data is optional JSON parsed with fastjson; when absent, null
							// is passed to setExtData.
							if(sp.contains("tlog_upload_extdata")){
								String ext = sp.getString("tlog_upload_extdata",null);
								if(ext != null){
									extdata = JSON.parseObject(ext);
								}
							}
							// The type defaults to "service" when none was saved; missing ids go
							// into params as null values.
							String type = sp.getString("tlog_upload_type","service");
							params.put("userId",userId);
							params.put("serviceId", serviceId);
							params.put("serialNumber",serialNumber);
							params.put("taskId", taskid);
							manager.setParams(params);
							manager.setExtData(extdata);
							manager.setType(type);
							// This receiver does not clear the saved entries after starting the
							// upload.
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
