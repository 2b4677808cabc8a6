package com.ali.user.mobile.app.dataprovider;

import android.content.Context;

import com.ali.user.mobile.login.sso.SSORequestParam;
import com.alipay.mobilelbs.common.service.facade.vo.Location;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Holds the global runtime data for the login module. DataProviderFactory keeps a single shared
 * instance of it.
 */
public interface IDataProvider {

	/**
	 * whether run alipay app
	 */
	public boolean isAlipayApp();

	/**
	 * whether run in app debug
	 */
	public boolean isAppDebug();

	/**
	 * SSO params
	 */
	public SSORequestParam getSsoRequestParam();

	/**
	 * Get app name
	 */
	public String getAppName();

	/**
	 * Set app name
	 * @param productName
	 */
	public void setAppName(String productName);

	/**
	 * get android application context
	 */
	public Context getContext();


	/**
	 * Set global context
	 * @param context
	 */
	public void  setContext(Context context);

	/**
	 * Get app id
	 */
	public String getAppId();

	/**
	 * Set app id
	 */
	public void setAppId(String appId);

	/**
	 * Get product id
	 */
	public String getProductId();

	/**
	 * Set product id
	 */
	public void setProductId(String productId);

	/**
	 * Get appkey
	 */
	public String getAppkey();

	/**
	 * Set appkey
	 */
	public void setAppkey(String appKey);

	/**
	 * Get device id
	 */
	public String getDeviceId();

	/**
	 * Set device id
	 */
	public void setDeviceId(String deviceId);

	/**
	 * Get product version
	 */
	public String getProductVersion();


	/**
	 * Set product version
	 */
	public void setProductVersion(String productVersion);

	/**
	 * @return TTID
	 */
	public String getTTID();

	/**
	 * @param ttid TTID to set
	 */
	public void setTTID(String ttid);

	/**
	 * @return TID
	 */
	public String getTID();

	/**
	 * @param tid TID to set
	 */
	public void setTID(String tid);

	/**
	 * Reports whether the app uses the unit login service. DataProvider defaults this to false.
	 */
	public boolean isUnitDeploy();

	/**
	 * Whether registration skips the machine (captcha) check and checks the phone number with the
	 * typed image code instead.
	 */
	public boolean isRegisterMachineCheckDegrade();

	/**
	 * get imei
	 */
	public String getImei();

	/**
	 * set imei
	 * @param imei
	 */
	public void setImei(String imei);

	/**
	 * get imsi
	 */
	public String getImsi();

	/**
	 * set imsi
	 * @param imsi
	 */
	public void setImsi(String imsi);

	/**
	 * @return the envType
	 */
	public int getEnvType();

	/**
	 * @param envType the envType to set
	 */
	public void setEnvType(int envType);

	public void setSsoRequestParam(SSORequestParam ssoRequestParam);

	public void setAlipayApp(boolean isAlipayApp);

	public void setAppDebug(boolean isAppDebug);



	public void setUnitDeploy(boolean deploy);

	/**
	 * Only a getter is declared here. DataProvider adds its own setLocation outside this contract.
	 */
	public Location getLocation();

	/**
	 * Reports whether SSO login is needed. Pair this with setNeedSsoLogin; DataProvider returns
	 * true until that setter changes it.
	 */
	public boolean needSsoLogin();

	/**
	 * default is true
	 * @param needSsoLogin
	 */
	public void setNeedSsoLogin(boolean needSsoLogin);

	/**
	 * Reports whether an SSO login page should be shown. DataProvider returns false until
	 * setNeedSsoLoginPage changes it.
	 */
	public boolean needSsoLoginPage();

	/**
	 * default is false
	 * @param needSsoLoginPage
	 */
	public void setNeedSsoLoginPage(boolean needSsoLoginPage);

	/**
	 * May return null. DataProvider keeps whatever was last passed to setThreadPoolExecutor and
	 * creates no pool of its own.
	 */
	public ThreadPoolExecutor getThreadPoolExecutor();

	public void setThreadPoolExecutor(ThreadPoolExecutor threadPool);

	/** The guide page of the sign-in: which sign-ins it offers, and the app's pictures on it. */
	public boolean isNeedTaobaoSsoGuide();

	public boolean isNeedAlipaySsoGuide();

	public boolean isNeedPwdGuide();

	public String getAlipaySsoDesKey();

	public String getGuideAppName();

	public String getGuideBackground();

	public String getGuidePwdLoginResource();

	public String getGuideCloseResource();
}
