/*
 * Holds one tracker's mutable settings and runtime flags: initialization, receiver registration,
 * session and pause state, feature toggles, endpoint URLs, a session timeout and a request queue
 * created with the object. Start-up and shut-down code read and flip these flags through the
 * accessors. InitTracking stores the uid and the connectivity receiver here, and UninitTracking
 * reads them back later to unregister that same receiver.
 */
package com.taobao.statistic.core;

import com.taobao.statistic.librarys.connection.ConnectionChangeReceiver;
import com.taobao.statistic.network.request.RequestQueue;

/**
 * 配置信息
 */
public class TrackConfig {
	/** ------系统信息--------- */
	/** 数字帐号:用户ID **/
	private int uid = 0;

	/** 初始化Tracker的状态，true:已经完成初始化，false:未完成初始化 */
	private boolean initialized = false; // 初始化状态

	/** 是否已注册网络状态监听receiver */
	private boolean receiverRegistered =false;

	/** 开启Session状态 */
	private boolean sessionStarted = false;

	/** 网络变化监听器 */
	private ConnectionChangeReceiver connectionReceiver = null;

	/** ------用户配置------ */
	/** 是否自动跟踪 */
	private boolean autoTrackEnabled = false;

	/** 是否自动跟踪应用程序异常状态 */
	private boolean exceptionTrackEnabled = false;

	/** 页面跟踪标识 */
	private boolean pageTrackEnabled = true;

	/** 记录渠道名称 */
	private String channel = "";

	/** session暂停状态 */
	private boolean paused = false;

	/** String的用户ID，可不设置 */
	private String userId = "";

	/** 是否启用跟踪 */
	private boolean trackingEnabled = true;

	/** 是否上传未完成的事件，true为上传，false为不上传 */
	private boolean unfinishedEventsEnabled = false;

	/** 是否调试状态，默认非调试状态false */
	private boolean debugEnabled = false;

	/** 是否上传日志 */
	private boolean uploadEnabled = false;

	/** 统计UI数据提交的URL */
	private String userRecordUrl = "http://stats.example/rest/ur";

	/** 获取配置信息的URL */
	private String gcUrl = "http://stats.example/rest/gc";

	/** 设置平台获取配置信息的URL */
	private String tgcUrl = "http://stats.example/rest/tgc";

	/** 错误日志信息上传的URL */
	private String errorRecordUrl = "http://stats.example/rest/er";

	/** 标记是否从服务端获取配置信息 **/
	private boolean sendEnabled = false;

	/** 实时调试 **/
	private boolean mIsRealTimeDebug = false;

	/** ------私有变量------ */
	/** 标记来源Activity */
	private String pageReferrer = "";

	/** 会话超时时长 */
	private int sessionTimeout = 30;

	/** 请求队列 **/
	private RequestQueue requestQueue = new RequestQueue();

	private boolean startupEnabled = true;

	/** 是否打印log **/
	private boolean logEnabled = false;

	/** 是否向服务器发送日志 **/
	private boolean reportEnabled = true;

	/**
	 * 返回会话超时时长
	 */
	public int getSessionTimeout() {
		// Returns 30 until setSessionTimeout is called; this class does not fix the unit.
		return sessionTimeout;
	}

	/**
	 * 设置会话超时时长
	 * 
	 * @param sessionTimeout
	 */
	public void setSessionTimeout(int sessionTimeout) {
		// The value is stored as given with no range check, so zero or negative values are
		// accepted.
		this.sessionTimeout = sessionTimeout;
	}

	/**
	 * 返回初始化标识
	 */
	public boolean isInitialized() {
		// No method in this class sets initialized, so it reads false unless changed elsewhere.
		// InitTracking commits its init event and UninitTracking its uninit event only while it is
		// false.
		return initialized;
	}

	/**
	 * Guards against a second registration: InitTracking registers a receiver only while this is
	 * false.
	 */
	public boolean isReceiverRegistered() {
		return receiverRegistered;
	}

	/**
	 * InitTracking sets this to true after registering. UninitTracking resets it to false only
	 * when unregisterReceiver does not throw, so a failed unregister leaves it true.
	 */
	public void setReceiverRegistered(boolean receiverRegistered) {
		this.receiverRegistered = receiverRegistered;
	}

	public ConnectionChangeReceiver getConnectionReceiver() {
		return connectionReceiver;
	}

	/**
	 * The stored instance is the one UninitTracking later passes to unregisterReceiver.
	 */
	public void setConnectionReceiver(ConnectionChangeReceiver connectionReceiver) {
		this.connectionReceiver = connectionReceiver;
	}

	/**
	 * InitTracking fills this from the application's ApplicationInfo.uid when it first registers
	 * the receiver.
	 */
	public void setUid(int uid) {
		this.uid = uid;
	}

	/**
	 * Sets the flag one way only; nothing here resets it.
	 */
	public void markSessionStarted() {
		this.sessionStarted = true;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * While paused is true, UninitTracking skips its uninit event 1010.
	 */
	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public boolean isTrackingEnabled() {
		return trackingEnabled;
	}

	public boolean isUnfinishedEventsEnabled() {
		return unfinishedEventsEnabled;
	}

	/**
	 * When true, UninitTracking commits any page stages still marked pending at shutdown.
	 */
	public void setUnfinishedEventsEnabled(boolean unfinishedEventsEnabled) {
		this.unfinishedEventsEnabled = unfinishedEventsEnabled;
	}

	/**
	 * @return 获取debug模式
	 */
	public boolean isDebugEnabled() {
		return debugEnabled;
	}

	public String getTgcUrl() {
		return tgcUrl;
	}

	public String getGcUrl() {
		return gcUrl;
	}

	public boolean isRealTimeDebug() {
		return mIsRealTimeDebug;
	}

	/**
	 * The queue is created together with the config, so every call returns the same instance.
	 */
	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

}
