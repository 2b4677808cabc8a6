/*
 * Holds the login module's runtime settings in one mutable object: app identity, device
 * identifiers, environment type, SSO switches and request data, location, a shared thread pool,
 * and guide-page options. Each setter stores its argument as given, with no validation, and each
 * getter returns the stored value. Some fields are public, so code holding a DataProvider can also
 * write them directly without the setter. DataProviderFactory builds a plain instance of this
 * class when no provider was set, so the field defaults below are what callers see in that case.
 */
package com.ali.user.mobile.app.dataprovider;

import android.content.Context;

import com.ali.user.mobile.login.sso.SSORequestParam;
import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.alipay.mobilelbs.common.service.facade.vo.Location;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Global runtime data
 */
public class DataProvider implements IDataProvider {
	/**
	 * AppName
	 */
	protected String appName;


	/**
	 * For android application
	 */
	public Context context;


	/**
	 * appId, empty by default
	 */
	protected String appId = "";

	/**
	 * productId
	 */
	protected String productId;

	/**
	 * appkey
	 */
	public String appKey;

	/**
	 * deviceId
	 */
	public String deviceId;

	/**
	 * productVersion
	 */
	protected String productVersion;


	/**
	 * environment type, 3 by default
	 */
	protected int envType = 3;

	/**
	 * TTID
	 */
	protected String TTID;


	/**
	 * TID
	 */
	protected String TID;


	/**
	 * SSO request params
	 */
	protected SSORequestParam ssoRequestParam;

	/**
	 * whether load alipay app
	 */
	public boolean isAlipayApp = false;
	/**
	 * whether in app debug
	 */
	public boolean isAppDebug = false;

	/**
	 * IMEI
	 */
	protected String imei;

	/**
	 * IMSI
	 */
	protected String imsi;

	/**
	 * Is app use unit login service
	 */
	protected boolean isUnitDeploy = false;

	/**
	 * Location info
	 */
	protected Location location;

	/**
	 * SSO Need login
	 */
	public boolean needSsoLogin = true;

	/**
	 * page or not
	 */
	public boolean needSsoLoginUI = false;

	/**
	 * Has no default, so getThreadPoolExecutor returns null until setThreadPoolExecutor is called.
	 */
	protected ThreadPoolExecutor threadPool;

	/**
	 * version info
	 */
	protected String version;

	/**
	 * The public field behind this getter can also be assigned directly, so the value returned may
	 * not have come through setAlipayApp.
	 */
	@Override
	public boolean isAlipayApp() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return this.isAlipayApp;
	}

	@Override
	public boolean isAppDebug() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return this.isAppDebug;
	}

	@Override
	public SSORequestParam getSsoRequestParam() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return this.ssoRequestParam;
	}

	/**
	 * appName has no initializer, so this returns null until setAppName is called.
	 */
	@Override
	public String getAppName() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return appName;
	}

	@Override
	public void setAppName(String appName) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
	    this.appName = appName;
	}

	@Override
    public Context getContext() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
    	return this.context;
    }

	/**
	 * DataProviderFactory.getApplicationContext caches the first non-null context it finds. A
	 * context set here after that first call does not replace the cached value.
	 */
	@Override
    public void setContext(Context context) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.context = context;
    }

	/**
	 * Unlike the other string getters, this returns the empty string rather than null before any
	 * set. A call to setAppId(null) still stores null.
	 */
	@Override
    public String getAppId() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
	    return this.appId;
    }

	@Override
    public void setAppId(String appId) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.appId = appId;
    }

	@Override
    public String getProductId() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
	    return this.productId;
    }

	@Override
    public void setProductId(String productId) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.productId = productId;
    }

	@Override
    public String getAppkey() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
	    return this.appKey;
    }

	@Override
    public void setAppkey(String appKey) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.appKey = appKey;
    }

	@Override
    public String getDeviceId() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
	    return this.deviceId;
    }

	@Override
    public void setDeviceId(String deviceId) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.deviceId = deviceId;
    }

	@Override
    public String getProductVersion() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
	    return this.productVersion;
    }

	@Override
    public void setProductVersion(String productVersion) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.productVersion = productVersion;
    }

	/**
	 * TTID and TID have no initializer, so both getters return null until their setters run.
	 */
	@Override
	public String getTTID() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return TTID;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment below targets the field.
	 */
	@Override
	public void setTTID(String tTID) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		TTID = tTID;
	}

	@Override
	public String getTID() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return TID;
	}


	@Override
	public void setTID(String tID) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		TID = tID;
	}

	/**
	 * Returns false until setUnitDeploy(true) is called.
	 */
	@Override
	public boolean isUnitDeploy() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return this.isUnitDeploy;
	}

	/** Not degraded: registration goes through the machine check, as the other degrade checks say. */
	@Override
	public boolean isRegisterMachineCheckDegrade() {
		return false;
	}

	@Override
    public String getImei() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return imei;
	}

	@Override
    public void setImei(String imei) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.imei = imei;
	}

	@Override
    public String getImsi() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return imsi;
	}

	@Override
    public void setImsi(String imsi) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.imsi = imsi;
	}


	/**
	 * Returns 3 until setEnvType is called. Any int is accepted, with no range check.
	 */
	@Override
	public int getEnvType() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return this.envType;
	}

	@Override
	public void setEnvType(int envType) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.envType = envType;
	}

	@Override
	public void setSsoRequestParam(SSORequestParam ssoParam) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.ssoRequestParam = ssoParam;
	}

	@Override
	public void setAlipayApp(boolean isAlipayApp) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.isAlipayApp = isAlipayApp;
	}

	@Override
	public void setAppDebug(boolean isAppDebug) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.isAppDebug = isAppDebug;
	}

	@Override
    public void setUnitDeploy(boolean deployed) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.isUnitDeploy = deployed;
	}

	/**
	 * Returns null until setLocation is called.
	 */
	@Override
    public Location getLocation() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return location;
	}

	/**
	 * Unlike the other setters, this one is not part of IDataProvider, so a caller holding only
	 * the interface must cast to DataProvider to set the location.
	 */
	public void setLocation(Location location) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.location = location;
	}

	/**
	 * Defaults to true, so SSO sign-in is on unless a caller turns it off.
	 */
	@Override
	public boolean needSsoLogin() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return this.needSsoLogin;
	}

	@Override
	public void setNeedSsoLogin(boolean needSsoLogin) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.needSsoLogin = needSsoLogin;
	}

	/**
	 * Reads the needSsoLoginUI field, whose name differs from this method's. It defaults to false.
	 */
	@Override
	public boolean needSsoLoginPage() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return this.needSsoLoginUI;
	}

	/**
	 * Writes needSsoLoginUI, the same field that needSsoLoginPage reads.
	 */
	@Override
	public void setNeedSsoLoginPage(boolean needSsoLoginPage) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.needSsoLoginUI = needSsoLoginPage;
	}

	/**
	 * Returns the stored pool reference itself. Every caller reaching this provider shares that
	 * executor, so shutting it down affects them all.
	 */
	@Override
	public ThreadPoolExecutor getThreadPoolExecutor() {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		return this.threadPool;
	}

	@Override
	public void setThreadPoolExecutor(ThreadPoolExecutor threadPool) {
		IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
		this.threadPool = threadPool;
	}

	/**
	 * The guide page of the sign-in: whether it offers the Taobao app, the Alipay app and the
	 * password sign-in, the key of the Alipay sign-in, and the names of the app's pictures on it
	 * (null: the page's own). Apps set them in their provider.
	 */
	protected boolean needTaobaoSsoGuide;
	/**
	 * With no setter in this class, the guide flags stay false and the strings stay null unless
	 * code in a subclass or in this package assigns them.
	 */
	protected boolean needAlipaySsoGuide;
	protected boolean needPwdGuide;
	protected String alipaySsoDesKey;
	protected String guideAppName;
	protected String guideBackground;
	protected String guidePwdLoginResource;
	protected String guideCloseResource;

	/**
	 * Reads the field directly and returns false unless it was assigned.
	 */
	@Override
	public boolean isNeedTaobaoSsoGuide() {
		return this.needTaobaoSsoGuide;
	}

	@Override
	public boolean isNeedAlipaySsoGuide() {
		return this.needAlipaySsoGuide;
	}

	@Override
	public boolean isNeedPwdGuide() {
		return this.needPwdGuide;
	}

	/**
	 * Returns null unless a subclass or same-package code stores a key.
	 */
	@Override
	public String getAlipaySsoDesKey() {
		return this.alipaySsoDesKey;
	}

	/**
	 * Like the other guide getters, this returns the field unchanged, so the result is null until
	 * the field is assigned.
	 */
	@Override
	public String getGuideAppName() {
		return this.guideAppName;
	}

	@Override
	public String getGuideBackground() {
		return this.guideBackground;
	}

	@Override
	public String getGuidePwdLoginResource() {
		return this.guidePwdLoginResource;
	}

	@Override
	public String getGuideCloseResource() {
		return this.guideCloseResource;
	}
}
