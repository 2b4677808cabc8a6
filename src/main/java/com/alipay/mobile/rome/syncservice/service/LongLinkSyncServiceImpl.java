/*
 * Implements the long-link sync service API by logging each call, checking arguments, and
 * forwarding to the biz registry, the sync-key store, the reporter and the link manager. onCreate
 * must run first, because it caches the application context that every LinkSyncManager.getInstance
 * call here receives, and it starts LongLinkControlCenter; onDestroy stops it. Biz registration is
 * recorded locally in BizRegistry and mirrored to the network through LinkSyncManager. Per-user,
 * per-biz sync keys are only ever raised, and reportCmdHandled stores the new key before reporting
 * the stored value. Network availability answers are derived from the current connection state of
 * the link.
 */
package com.alipay.mobile.rome.syncservice.service;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.rome.syncsdk.service.ConnStateFsm;
import com.alipay.mobile.rome.syncservice.api.ISyncCallback;
import com.alipay.mobile.rome.syncservice.api.LongLinkSyncService;
import com.alipay.mobile.rome.syncservice.api.SyncState;
import com.alipay.mobile.rome.syncservice.event.LinkServiceMangerHelper;
import com.alipay.mobile.rome.syncservice.event.LongLinkControlCenter;
import com.alipay.mobile.rome.syncservice.util.AppContextHelper;
import com.alipay.mobile.rome.syncservice.util.LogUtilSync;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BizRegistry;
import unnamed.BizTypeConfig;
import unnamed.LinkSyncManager;
import unnamed.SyncKeyStore;
import unnamed.SyncReporter;

/**
 * 长链服务实现,负责对外提供各种接口 所有参数的合法性检查,在各个接口内完成,打印错误日志
 * 
 */
public class LongLinkSyncServiceImpl extends LongLinkSyncService {
	private static final String TAG = "sync_service_"
			+ LongLinkSyncServiceImpl.class.getSimpleName();
	/**
	 * Volatile so that a context set in onCreate on one thread is visible to calls made on other
	 * threads; it stays null until onCreate runs and is passed to LinkSyncManager as is.
	 */
	private volatile Context appContext;

	@Override
	public void onCreate(Bundle params) {
		LogUtilSync.i(TAG, "onCreate: ");
		// The context is cached before LongLinkControlCenter.init so that it is already set for
		// the calls this class makes once the link is running.
		this.appContext = AppContextHelper.getApplicationContext();
		LongLinkControlCenter.init();
	}

	@Override
	public void onDestroy(Bundle params) {
		LogUtilSync.i(TAG, "onDestroy: ");
		LongLinkControlCenter.finish();
	}

	@Override
	public boolean getLinkState() {
		LogUtilSync.i(TAG, "getLinkState: ");
		return LinkServiceMangerHelper.getInstance().isConnected();
	}

	@Override
	public void registerBiz(String bizCode) {
		LogUtilSync.i(TAG, "registerBiz: " + " [ biz=" + bizCode + " ]");
		// A biz that is already known is only re-registered locally and sends no network request;
		// a new biz is first registered locally, then on the network.
		if (BizRegistry.isBizRegistered(bizCode)) {
			/** biz 已注册 */
			BizRegistry.registerBiz(bizCode);
		} else {
			/** 本地注册biz */
			BizRegistry.registerBiz(bizCode);
			/** 网络注册biz */
			LinkSyncManager.getInstance(this.appContext).registerBiz(bizCode);
		}
	}

	@Override
	public void unregisterBiz(String bizCode) {
		LogUtilSync
				.i(TAG, "unregisterBiz: " + " [ biz=" + bizCode + " ]");
		// Unregistering an unknown biz only logs an error, and no network request is sent.
		if (!BizRegistry.isBizRegistered(bizCode)) {
			/** biz 未注册,返回错误 */
			LogUtilSync.e(TAG, "unregisterBiz: " + " [ biz not registered ]");
		} else {
			/** 本地解除注册biz */
			BizRegistry.unregisterBiz(bizCode);
			/** 网络解除注册biz */
			LinkSyncManager.getInstance(this.appContext).unregisterBiz(bizCode);
		}
	}

	@Override
	public void registerBizCallback(String bizCode, ISyncCallback listener) {
		LogUtilSync.i(TAG, "registerBizCallback: " + " [ biz=" + bizCode + " ]"
				+ " [ callback=" + listener + " ]");
		BizRegistry.registerBizCallback(bizCode, listener);
	}

	@Override
	public void unregisterBizCallback(String bizCode) {
		LogUtilSync.i(TAG, "unregisterBizCallback: " + " [ biz=" + bizCode
				+ " ]");
		BizRegistry.unregisterBizCallback(bizCode);
	}

	@Override
	public void refreshBiz(String bizCode) {
		LogUtilSync.i(TAG, "refreshBiz: " + " [ biz=" + bizCode + " ]");
		LinkSyncManager.getInstance(this.appContext).refreshBiz(bizCode);
	}

	@Override
	public void reportMsgReceived(String userId, String bizCode,
			String uniqueCode) {
		LogUtilSync.i(TAG, "reportMsgReceived: " + " [ userId=" + userId
				+ " ]" + " [ biz=" + bizCode + " ]" + " [ id=" + uniqueCode
				+ " ]");
		// A null or empty userId skips the report and only logs an error; bizCode and uniqueCode
		// are passed on without checks.
		if (null != userId && !userId.isEmpty()) {
			SyncReporter.reportMsgReceived(userId, bizCode, uniqueCode);
		} else {
			/** userId 为空 */
			LogUtilSync.e(TAG, "reportMsgReceived: [ userId=null ]");
		}
	}

	@Override
	public void reportCmdReceived(String userId, String bizCode,
			String uniqueCode) {
		LogUtilSync.i(TAG, "reportCmdReceived: " + " [ userId=" + userId + " ]"
				+ " [ biz=" + bizCode + " ]" + " [ id=" + uniqueCode + " ]");
		if (null != userId && !userId.isEmpty()) {
			SyncReporter.reportCmdReceived(userId, bizCode, uniqueCode);
		} else {
			/** userId 为空 */
			LogUtilSync.e(TAG, "reportMsgReceived: [ userId=null ]");
		}
	}

	@Override
	public void reportCmdHandled(String userId, String bizCode,
			String uniqueCode) {
		LogUtilSync.i(TAG, "reportCmdHandled: " + " [ userId=" + userId + " ]"
				+ " [ biz=" + bizCode + " ]" + " [ id=" + uniqueCode + " ]");
		if (null == userId || userId.isEmpty()) {
			/** userId 为空 */
			LogUtilSync.e(TAG, "reportCmdHandled: [ userId=null ]");
			return;
		}
		/** 提取uniqueCode中的platform、sequence */
		String[] uniqueCodeVals = uniqueCode.split(",");
		// uniqueCode must be non-null and hold at least three comma-separated fields: index 1 is
		// the platform and index 2 is the sequence. For example, "a,ios,42" gives platform "ios"
		// and sequence "42".
		String platformStr = uniqueCodeVals[1];
		String sequenceStr = uniqueCodeVals[2];
		/** 本地保存该biz的syncKey */
		updateBizSyncKey(userId, bizCode, sequenceStr);
		/** 通知网络该biz的syncKey有更新 */
		try {
			/** 根据网络协议规范,组装bizSyncKey */
			JSONObject bizSyncKeyObj = new JSONObject();
			// The key is read back after updateBizSyncKey, so a sequence that is not larger than
			// the stored key, or is not a number, leaves the old key to be reported. For example,
			// with 50 stored, sequence "42" still reports 50.
			long bizSyncKeyVal = SyncKeyStore.getInstance().getSyncKey(userId, bizCode);
			// Field names "biz", "sKey" and "pf" make up the network protocol format, and the
			// object is sent as a one-element array.
			bizSyncKeyObj.put("biz", bizCode);
			bizSyncKeyObj.put("sKey", bizSyncKeyVal);
			bizSyncKeyObj.put("pf", platformStr);
			JSONArray bizSyncKeyArray = new JSONArray();
			bizSyncKeyArray.put(bizSyncKeyObj);
			/** 通过link service manager向网络发送 */
			LinkSyncManager.getInstance(this.appContext).reportBizSyncKeys(bizSyncKeyArray);
		} catch (JSONException e) {
			LogUtilSync.e(TAG, "reportCmdHandled: [ Exception=" + e + " ]");
		}
	}

	@Override
	public String getBizSyncKey(String userId, String bizCode) {
		// Returns the stored key as a decimal string, for example 42 becomes "42".
		long sKey = SyncKeyStore.getInstance().getSyncKey(userId, bizCode);
		LogUtilSync.i(TAG, "getBizSyncKey: " + " [ userId=" + userId + " ]"
				+ " [ biz=" + bizCode + " ]" + " [ sKey=" + sKey + " ]");
		return String.valueOf(sKey);
	}

	@Override
	public void updateBizSyncKey(String userId, String bizCode, String syncKey) {
		LogUtilSync.i(TAG, "updateBizSyncKey: [ userId=" + userId + " ]"
				+ "[ biz=" + bizCode + " ]" + "[ sKey=" + syncKey + " ]");
		/** 校验参数 userId */
		if (null == userId || userId.isEmpty()) {
			LogUtilSync.e(TAG, "updateBizSyncKey: [ userId=null ]");
			return;
		}
		/** 如果新sk不大于本地sk,则不予更新 */
		long newSyncKey = 0;
		try {
			// A null or non-numeric syncKey throws NumberFormatException here, which is logged and
			// leaves the store unchanged.
			newSyncKey = Long.parseLong(syncKey);
		} catch (NumberFormatException e) {
			/** syncKey格式错误 */
			LogUtilSync.e(TAG, "updateBizSyncKey: [ NumberFormatException=" + e + " ]");
			return;
		}
		SyncKeyStore bizSyncKeyStore = SyncKeyStore.getInstance();
		long localSyncKey = bizSyncKeyStore.getSyncKey(userId, bizCode);
		// The comparison is strict, so an equal key causes no write. For example, with 42 stored,
		// "42" is ignored and "43" is saved.
		if (newSyncKey > localSyncKey) {
			/** 调用StoreManger实现存储 */
			bizSyncKeyStore.saveSyncKey(userId, bizCode, newSyncKey);
		}
	}

	@Override
	public boolean sendSyncMsg(String bizCode, String msg) {
		LogUtilSync.i(TAG, "sendSyncMsg: [ biz=" + bizCode + " ]"
				+ "[ msg=" + msg + " ]");
		// Returns false for a null or empty biz or msg, or for a msg longer than 4096 characters
		// (4096 is accepted, 4097 is rejected).
		boolean sendResult = false;
		/** 检查biz合法性,目前不检查biz是否注册 */
		if (null == bizCode || bizCode.isEmpty() || null == msg
				|| msg.isEmpty()) {
			/** biz合法性检查失败,直接返回 */
			LogUtilSync.e(TAG, "sendSyncMsg: [ biz or msg=null ]");
			sendResult = false;
		} else {
			/** msg最大长度为4096个字符 */
			if (msg.length() > 4 * 1024) {
				LogUtilSync.e(TAG, "sendSyncMsg: msg length exceeded [ length=" + msg.length()
						+ " ]");
				sendResult = false;
			} else {
				LinkSyncManager.getInstance(this.appContext).sendSyncMsg(bizCode, msg);
				// True only means the message passed these checks and was handed to
				// LinkSyncManager, not that it was delivered.
				sendResult = true;
			}
		}
		return sendResult;
	}

	@Override
	public SyncState querSyncNetState(String bizCode) {
		// Stays unavailable unless the biz type and the current link state match one of the cases
		// below.
		SyncState syncState = SyncState.SYNC_NET_UNAVAILABLE;
		ConnStateFsm.State connState = LinkServiceMangerHelper.getInstance()
				.queryLinkState();
		LogUtilSync.i(TAG, "querSyncNetState: [ biz=" + bizCode + " ]"
				+ "[ connState=" + connState + " ]");
		/** 获取biz类型 */
		String bizType = BizTypeConfig.getBizType(bizCode);
		// A deviceBased biz counts as available in any of five bound or registered states. A
		// userBased biz needs USER_BINDED or REGISTERED. Any other type, including a null result
		// from BizTypeConfig, is unavailable.
		if ("deviceBased".equals(bizType)) {
			switch (connState) {
			case DEVICE_BINDED:
			case WAIT_USER_BINDED:
			case USER_BINDED:
			case REGISTERED:
			case WAIT_USER_UNBINDED:
				syncState = SyncState.SYNC_NET_AVAILABLE;
				break;
			default:
				syncState = SyncState.SYNC_NET_UNAVAILABLE;
				break;
			}
		} else if ("userBased".equals(bizType)) {
			switch (connState) {
			case USER_BINDED:
			case REGISTERED:
				syncState = SyncState.SYNC_NET_AVAILABLE;
				break;
			default:
				syncState = SyncState.SYNC_NET_UNAVAILABLE;
				break;
			}
		} else {
			LogUtilSync.e(TAG, "querSyncNetState: [ biz unknown ]");
			syncState = SyncState.SYNC_NET_UNAVAILABLE;
		}
		return syncState;
	}

	@Override
	public boolean isSyncAvailable() {
		boolean syncAvailable = false;
		ConnStateFsm.State connState = LinkServiceMangerHelper.getInstance()
				.queryLinkState();
		// Uses the same five states as a deviceBased biz, regardless of which biz is asking.
		switch (connState) {
		case DEVICE_BINDED:
		case WAIT_USER_BINDED:
		case USER_BINDED:
		case REGISTERED:
		case WAIT_USER_UNBINDED:
			syncAvailable = true;
			break;
		default:
			syncAvailable = false;
			break;
		}
		LogUtilSync.i(TAG, "isSyncAvailable: [ isAvailable=" + syncAvailable + " ]"
				+ "[ connState=" + connState + " ]");
		return syncAvailable;
	}

}
