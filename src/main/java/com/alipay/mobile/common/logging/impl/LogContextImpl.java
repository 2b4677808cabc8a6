/*
 * Implements the logging context around one working feature, a map of context parameters:
 * putContextParam, getContextParam and removeContextParam share one HashMap and ignore null keys.
 * getSpmMonitor returns a DefaultSpmMonitor made with the instance. Every other getter returns a
 * fixed null, false or 0, and every other void method has an empty body, so values passed in are
 * not kept and can't be read back.
 */
package com.alipay.mobile.common.logging.impl;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LogContext;

import java.util.HashMap;
import java.util.Map;

import unnamed.DefaultSpmMonitor;
import unnamed.SpmMonitor;

/**
 * logging new api 测试实现
 */
public class LogContextImpl implements LogContext {
	/**
	 * Holds only what putContextParam stores; a key put with a null value reads back as null, the
	 * same as an absent key.
	 */
	Map<String,String> hashMap = new HashMap<String,String>();
	
	SpmMonitor spmMonitor = new DefaultSpmMonitor();
	/**
	 * Callers must cope with a null Context, since none is held.
	 */
	@Override
	public Context getApplicationContext() {
		return null;
	}

	@Override
	public String getChannelId() {
		return null ;
	}

	@Override
	public String getReleaseType() {
		return null ;
	}

	@Override
	public String getReleaseCode() {
		return null;
	}

	@Override
	public String getProductId() {
		return null ;
	}

	@Override
	public String getProductVersion() {
		return null ;
	}

	@Override
	public String getUserId() {
		return null;
	}

	@Override
	public String getClientId() {
		return null;
	}

	@Override
	public String getDeviceId() {
		return null;
	}

	@Override
	public String getLanguage() {
		return null ;
	}

	@Override
	public String getSessionId() {
		return null;
	}

	@Override
	public String getSourceId() {
		return null;
	}

	/**
	 * A null key returns null without touching the map; otherwise this gives the stored value, or
	 * null if the key was never put or was removed.
	 */
	@Override
	public String getContextParam(String key) {

		if(key == null)
			return null ;

		return hashMap.get(key);
	}

	/**
	 * Does not consult hashMap; only getContextParam reads it.
	 */
	@Override
	public String getStorageParam(String key) {

		return null ;
	}

	/**
	 * This setter and the others keep nothing, so the matching getters still return null after a
	 * call.
	 */
	@Override
	public void setChannelId(String channelId) {

	}

	@Override
	public void setReleaseType(String releaseType) {

	}

	@Override
	public void setReleaseCode(String releaseCode) {

	}

	@Override
	public void setProductId(String productId) {

	}

	@Override
	public void setProductVersion(String productVersion) {

	}

	@Override
	public void setUserId(String userId) {

	}

	@Override
	public void setClientId(String clientId) {

	}

	@Override
	public void setDeviceId(String deviceId) {

	}

	@Override
	public void setLanguage(String language) {

	}

	/**
	 * Nothing is refreshed, so getSessionId stays null.
	 */
	@Override
	public void refreshSessionId() {


	}

	@Override
	public void setSourceId(String sourceId) {


	}

	/**
	 * Null names are skipped with no error; putting the same name again replaces its earlier
	 * value.
	 */
	@Override
	public void putContextParam(String propertyName, String value) {

		if(propertyName != null)
			hashMap.put(propertyName, value);
	}

	/**
	 * Removing a name that was never put leaves the map unchanged.
	 */
	@Override
	public void removeContextParam(String propertyName) {
		if(propertyName != null)
			hashMap.remove(propertyName);
	}

	/**
	 * Local params are separate from context params and are not stored, so getLocalParam keeps
	 * returning null.
	 */
	@Override
	public void putLocalParam(String key, String value) {

	}

	@Override
	public void removeLocalParam(String key) {

	}

	@Override
	public String getLocalParam(String key) {
		return null;
	}

	/**
	 * The key and object are ignored.
	 */
	@Override
	public void notifyClientEvent(String clientEventKey, Object object) {

	}

	@Override
	public String getHotpatchVersion() {
		return null;
	}

	@Override
	public void setHotpatchVersion(String hotpathcVersion) {

	}
	
	@Override
	public String getBundleVersion() {
		return null;
	}

	@Override
	public void setBundleVersion(String bundleVersion) {

	}

	@Override
	public String getBirdNestVersion() {
		return null;
	}

	@Override
	public void setBirdNestVersion(String birdnestVersion) {

	}

	/**
	 * Whatever isAsync is, this and the flush and upload overloads below return at once with no
	 * effect.
	 */
	@Override
	public void flush(boolean isAsync) {

	}

	@Override
	public void upload(String bizType) {

	}

    @Override
    public void uploadAfterSync(String bizType) {

    }

    @Override
	public void flush(String bizType, boolean isAsync) {

	}

	@Override
	public void upload(String bizType, String checkType) {

	}

    @Override
    public void uploadAfterSync(String bizType, String checkType) {

    }

    @Override
	public void backupCurrentFile(String type, boolean isAsync) {

	}

	@Override
	public void updateLogStrategyCfg(String bizType) {

	}

	/**
	 * This query and the next three answer false whatever has been set.
	 */
	@Override
	public boolean isPositiveDiagnose() {
		return false;
	}

	@Override
	public boolean isZipAndSevenZip() {
		return false;
	}

	@Override
	public boolean isDisableToolsProcess() {
		return false;
	}

	@Override
	public boolean isEnableTrafficLimit() {
		return false;
	}

	/**
	 * The two paths and onlyDetailedLog are ignored.
	 */
	@Override
	public boolean traceNativeCrash(String soCollectPathLP,
			String moduleLogPathLP, boolean onlyDetailedLog) {
		return false;
	}

	@Override
	public void takedownExceptionHandler() {

	}

	@Override
	public String getLogHost() {
		return null;
	}

	@Override
	public void setLogHost(String logHost) {

	}

	/**
	 * The NoCommit setters store nothing, so resetExtrasToSet and commitExtrasToUpdate have no
	 * pending values to act on.
	 */
	@Override
	public void setChannelIdNoCommit(String channelId) {

	}

	@Override
	public void setReleaseTypeNoCommit(String releaseType) {

	}

	@Override
	public void setReleaseCodeNoCommit(String releaseCode) {

	}

	@Override
	public void setProductIdNoCommit(String productId) {

	}

	@Override
	public void setProductVersionNoCommit(String productVersion) {

	}

	@Override
	public void setUserIdNoCommit(String userId) {

	}

	@Override
	public void setClientIdNoCommit(String clientId) {

	}

	@Override
	public void setDeviceIdNoCommit(String deviceId) {

	}

	@Override
	public void setLanguageNoCommit(String language) {

	}

	@Override
	public void setHotpatchVersionNoCommit(String hotpathcVersion) {

	}

	@Override
	public void setBundleVersionNoCommit(String bundleVersion) {

	}

	@Override
	public void setBirdNestVersionNoCommit(String birdnestVersion) {

	}

	@Override
	public void setLogHostNoCommit(String logHost) {

	}

	@Override
	public void resetExtrasToSet() {

	}

	@Override
	public void commitExtrasToUpdate() {

	}

	@Override
	public void setUserSessionId(String userSessionId) {

	}

	@Override
	public String getUserSessionId() {
		return null;
	}

	@Override
	public String getClientStatus(boolean liteMode) {
		return null;
	}

	/**
	 * The fixed 0 does not feed isLowEndDevice, which answers false on its own.
	 */
	@Override
	public int getDevicePerformanceScore() {
		return 0;
	}

	@Override
	public boolean isLowEndDevice() {
		return false;
	}

    @Override
    public void flush(String localId, boolean isAsync, Bundle argBundle) {

    }

    @Override
    public void uploadAfterSync(String localId, String checkType, Bundle argBundle) {

    }

    @Override
    public void upload(String localId, String checkType, Bundle argBundle) {

    }

    @Override
    public void syncLogConfig(String bizType) {

    }

    @Override
    public void putBizExternParams(String key, String value) {

    }

    /**
     * Gives null, not an empty map, so callers must check before iterating; putBizExternParams
     * stores nothing to return.
     */
    @Override
    public Map<String, String> getBizExternParams() {
        return null;
    }

    @Override
    public void resetLogHost() {
        
    }

    /**
     * The adjust and revert methods keep no span state, so they may be called in any order.
     */
    @Override
    public void adjustRequestSpanByReceived() {
        
    }

    @Override
    public void adjustRequestSpanByNetNotMatch() {
        
    }

    @Override
    public void adjustRequestSpanByZipFail() {
        
    }

    @Override
    public void adjustRequestSpanByUploadFail() {
        
    }

    @Override
    public void revertRequestSpanToNormal() {
        
    }

    @Override
    public String getPackageId() {
        return null;
    }

    @Override
    public String getApkUniqueId() {
        return null;
    }

    @Override
    public void setPackageId(String packageId) {
        
    }

    @Override
    public void setApkUniqueId(String apkUniqueId) {
        
    }

    @Override
    public void setPackageIdNoCommit(String packageId) {
        
    }

	/**
	 * Like the one-flag overload, this returns null and ignores sendToMmstat and source.
	 */
	@Override
	public String getClientStatus(boolean isBGProcess, boolean sendToMmstat,
			String source) {
		return null;
	}

	/**
	 * The same monitor, made with this context, is returned on every call.
	 */
	@Override
	public SpmMonitor getSpmMonitor() {
		return spmMonitor;
	}
}
