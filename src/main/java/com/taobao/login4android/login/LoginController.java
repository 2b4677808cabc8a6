/*
 * Coordinates login, logout, account sharing over SSO and account binding around one shared
 * controller from getInstance. Token auto-login, easy login and login by key each make a server
 * call. processMtopResponse turns the reply into one of three results: onLoginSuccess, which
 * stores the session and shares the SSO token; a fallback to the interactive SDK login; or a
 * failure broadcast. Results are reported through sendBroadcast as app-scoped intents whose action
 * is the LoginAction name. The SDK login object and the SSO wrapper are created on first use and
 * reused by later calls. Logout resets a flag that keeps its cleanup and logout broadcast to a
 * single run.
 */
package com.taobao.login4android.login;

import android.accounts.AuthenticatorException;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.ali.user.mobile.account.bind.BindParam;
import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.login.AbsNotifyFinishCaller;
import com.ali.user.mobile.login.DefaultLoginCaller;
import com.ali.user.mobile.login.sso.DefaultSsoRemoteRequestParam;
import com.ali.user.mobile.url.service.UrlFetchService;
import com.alibaba.fastjson.JSONArray;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.android.sso.SsoManager;
import com.taobao.android.sso.SsoStatesChangedListener;
import com.taobao.android.ssologinwrapper.SsoLoginWrapper;
import com.taobao.dp.DeviceSecuritySDK;
import com.taobao.login4android.Login;
import com.taobao.login4android.biz.LoginDataModel;
import com.taobao.login4android.biz.autologin.AutoLoginBusiness;
import com.taobao.login4android.biz.easylogin.EasyLoginBusiness;
import com.taobao.login4android.biz.easylogin.mtop.ComTaobaoMtopLoginMockLoginResponse;
import com.taobao.login4android.biz.getWapCookies.GetWapLoginCookiesBusiness;
import com.taobao.login4android.biz.loginByKey.LoginByKeyBusiness;
import com.taobao.login4android.biz.logout.LogoutBusiness;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.config.LoginSwitch;
import com.taobao.login4android.constants.LoginStatus;
import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.thread.LoginThreadHelper;
import com.taobao.statistic.TBS;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.datacollection.IDataCollectionComponent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.util.MtopConvert;

import unnamed.AntiTrojanInitThread;
import unnamed.SdkLoginTask;
import unnamed.BindAlipayCaller;
import unnamed.RemoveEventTraceTask;
import unnamed.H5UrlFetchTask;
import unnamed.AliUserSdkInitThread;
import unnamed.ClearSessionTask;
import unnamed.LoginResponseTask;

/**
 * In charge of the login state control and business interaction.
 */
public class LoginController {
  private static final String TAG = "LoginController";
  /**
   * Single instance, created on first request; only the synchronized getInstance writes it.
   */
  private static LoginController controller;
  /**
   * Redirect target sent with every login broadcast; filled from the autoLogin bundle and replaced
   * by LoginStatus.browserRefUrl whenever that one is non-empty at broadcast time.
   */
  public            String      browserRefUrl;
  /**
   * Becomes true on the first initAliuserSDK call; see that method for when the init thread starts
   * again.
   */
  public            AtomicBoolean     isAliuserSDKInited     = new AtomicBoolean(false);
  public            UrlFetchService   mUrlFetchService;
  /**
   * Collects a start-time marker each time autoLogin reaches its token step.
   */
  private           StringBuffer      mAutoLoginTrace        = new StringBuffer();
  /**
   * sdk注册、登陆
   */
  private AliUserLogin aliuserLogin;
  /**
   * SSO wrapper shared by sdkLogin, onLoginSuccess, syncShareSsoToken and logout; whichever runs
   * first creates it and registers a SsoStateListener on it.
   */
  private SsoLoginWrapper mSsoLogin;
  /**
   * Set by logoutClean after its first run so repeated cleanup does nothing; logout resets it to
   * false just before the SSO logout.
   */
  private boolean         isNotifyLogout = false;

  private LoginController() {
  }

  /**
   * Synchronized so concurrent first calls cannot create two controllers; later calls return the
   * same object.
   */
  public synchronized static LoginController getInstance() {
    if (controller == null) {
      controller = new LoginController();
    }

    return controller;
  }

  /**
   * Tries steps in order. If the bundle asks for easy login, it logs in by username. If the bundle
   * asks for a cookie refresh, it tries one. Otherwise it uses the stored auto-login token.
   * Failure paths end in userLogin, which opens the SDK login only when isDiffUser is true and
   * otherwise broadcasts NOTIFY_LOGIN_FAILED. A null bundle goes straight to the token step.
   */
  @SuppressLint("NewApi")
  public void autoLogin(boolean isDiffUser, Bundle bundle) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    if (bundle != null) {
      boolean isEasyLogin = bundle.getBoolean("easylogin", false);
      LoginTLogAdapter.d(TAG, "isEasyLogin: " + isEasyLogin);
      // Easy login always returns here; an empty username broadcasts failure without any server
      // call.
      if (isEasyLogin) {
        String username = bundle.getString("username", "");
        LoginTLogAdapter.d(TAG, "easylogin username: " + username);
        if (!TextUtils.isEmpty(username)) {
          EasyLoginBusiness business = new EasyLoginBusiness();
          MtopResponse response = business.easyLogin(username, isDiffUser);
          processMtopResponse(response, ComTaobaoMtopLoginMockLoginResponse.class, isDiffUser);
        }
        else {
          sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
        }
        return;
      }
      //关闭ssologin自动登陆的页面
      boolean needUI = bundle.getBoolean("sso_confirm_needui", true);
      // The flag defaults to true, so the SSO confirmation page stays on unless the caller passes
      // false.
      DataProviderFactory.getDataProvider().setNeedSsoLoginPage(needUI);
      browserRefUrl = bundle.getString("browserRefUrl");
      LoginTLogAdapter.d(TAG, "autologin with bundle. browserRefUrl = " + browserRefUrl);
      String apiRef = bundle.getString("apiReferer");
      // Example: apiReferer "home" with browserRefUrl "u" is recorded as "home, redirectUrl:u".
      if (!TextUtils.isEmpty(browserRefUrl)) {
        apiRef = apiRef + ", redirectUrl:" + browserRefUrl;
      }
      Login.session.appendEventTrace(apiRef);
      boolean needRefreshCookie = bundle.getBoolean("com.taobao.tao.login.REFRESH_COOKIES_FIRST");
      // A successful cookie refresh counts as a login and skips the token call; with the flag
      // false, refreshCookies returns false and the flow falls through to the token step.
      if (refreshCookies(needRefreshCookie)) {
        sendBroadcast(LoginAction.NOTIFY_LOGIN_SUCCESS);
        return;
      }
      else {
        Login.session.appendEventTrace(", Event:refreshCookiesFailed");
      }
    }
    mAutoLoginTrace.append("AutoLoginStart:" + System.currentTimeMillis());

    // With no stored auto-login token there is no server attempt, only the SDK login fallback.
    if (!TextUtils.isEmpty(Login.getLoginToken())) {
      // Started alongside the auto-login call below and not awaited.
      new AntiTrojanInitThread(this).start();
      try {
        AutoLoginBusiness autoLoginBusiness = new AutoLoginBusiness();
        MtopResponse mtopResponse = autoLoginBusiness.autoLogin(Login.getLoginToken(),
          Login.getUserId(), isDiffUser, generateApiReferer());
        processMtopResponse(mtopResponse, ComTaobaoMtopLoginMockLoginResponse.class, isDiffUser);
      }
      catch (Exception e) {
        // An exception from the request is handled like a business rejection and falls back to the
        // SDK login.
        Login.session.appendEventTrace(", autoLoginFailed. Exception=" + e.getMessage());
        userLogin(isDiffUser);
      }
    }
    else {
      Login.session.appendEventTrace(", autoLoginToken=null trySdkLogin");
      userLogin(isDiffUser);
    }
  }

  //返回session中的事件轨迹，作为api referer
  public String generateApiReferer() {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    String apiReferer = "";
    try {
      // Never returns null: it gives the session event trace, or a fixed marker when the trace is
      // empty or reading it throws.
      String sessionApiRef = Login.session.getEventTrace();
      if (!TextUtils.isEmpty(sessionApiRef)) {
        apiReferer = sessionApiRef;
      }
      else {
        apiReferer = "SESSION_INVALID";
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      apiReferer = "No Event Trace. parseError.";
    }

    return apiReferer;
  }

  public void userLogin(boolean isDiffUser) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    // Only a different-user request may open the interactive SDK login; the task is posted to the
    // UI thread, so this method returns before it runs.
    if (isDiffUser) {
      LoginTLogAdapter.d(TAG, "try sdkLogin");
      LoginThreadHelper.runOnUIThread(new SdkLoginTask(this));
    }
    else {
      sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
    }
  }

  /**
   * 刷新Cookies
   */
  public boolean refreshCookies(boolean needCookies) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    // Result is true only when the flag is set and the server returned at least one cookie, which
    // is then injected; any exception is swallowed and reported as false.
    boolean isSuccess = false;
    if (needCookies) {
      try {
        //刷新cookie
        String apiRef = generateApiReferer();
        GetWapLoginCookiesBusiness getWapLoginCookiesBusiness = new GetWapLoginCookiesBusiness();
        String[] cookies = getWapLoginCookiesBusiness.getWapCookies(apiRef);
        if (cookies != null && cookies.length > 0) {
          Login.session.injectCookie(cookies, null);
          isSuccess = true;
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    return isSuccess;
  }

  /**
   * 登陆完成回调
   */
  @SuppressLint("CommitPrefEdits")
  public void onLoginSuccess(String sid, String ecode, String userNick, String userId,
                             String headPicLink,
                             String autoLoginToken, String ssoToken,
                             String[] cookies,
                             Map<String, Object> extra, long expires, long logintime) {
    //设置外部必要的数据，登录成功之后执行
    TBS.updateUserAccount(userNick, userId);
    //安全登陆
    Context context = DataProviderFactory.getApplicationContext();
    // The order below is fixed. The security components get the nick first, then the session is
    // stored, then the SSO token is shared. Last, the sid is registered with mtop so later mtop
    // requests use the new session.
    DeviceSecuritySDK.getInstance(context).sendLoginResult(userNick);

    SecurityGuardManager securityGuardManager = SecurityGuardManager.getInstance(context);
    // getInstance may return null, and so may the collection component; both are checked before
    // the nick is set.
    if (securityGuardManager != null) {
      IDataCollectionComponent dataCollectionComp = securityGuardManager.getDataCollectionComp();
      if (dataCollectionComp != null) {
        dataCollectionComp.setNick(userNick);
      }
    }

    // ssoDomin 中有效域的解析
    String[] ssoDomain = null;
    try {
      // ssoDomainList is expected to be a fastjson JSONArray; any other type throws inside the try
      // and leaves ssoDomain null, as a missing list does.
      if (extra != null && extra.get("ssoDomainList") != null) {
        ssoDomain = ((JSONArray) extra.get("ssoDomainList")).toArray(new String[0]);
      }
      else {
        ssoDomain = null;
      }
      LoginTLogAdapter.d(TAG,
        "domainList: " + (ssoDomain == null ? "" : ssoDomain.toString()));
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // The expiry is shifted by the gap between the server login time and the device clock before
    // the session stores it.
    long sessionExpires = adjustSessionExpireTime(expires, logintime);
    Login.session.onLoginSuccess(sid, ecode,
      userNick, userId, headPicLink,
      autoLoginToken, ssoToken, cookies,
      ssoDomain, sessionExpires, logintime);

    syncShareSsoToken(ssoToken, userNick, headPicLink);

    Mtop.instance(DataProviderFactory.getApplicationContext())
        .registerSessionInfo(sid, ecode, userId);
    LoginTLogAdapter.d(TAG, "registeSessionInfo to mtopsdk:(userId:" + userId + ").");

    //记录最近刷新时间
    LoginStatus.setLastRefreshCookieTime(System.currentTimeMillis());

    if (mSsoLogin == null) {
      mSsoLogin = new SsoLoginWrapper(DataProviderFactory.getApplicationContext()
        , new DefaultSsoRemoteRequestParam());
      mSsoLogin.regSsoStateListener(new SsoStateListener());
    }
  }

  /**
   * Works in seconds. When the device clock is past logintime, a positive expires moves later by
   * the gap, and a zero or negative one becomes now plus one day. Example: now 1000, logintime
   * 900, expires 5000 gives 5100; expires 0 gives 87400. When now is not after logintime, expires
   * is returned unchanged, even if zero.
   */
  public long adjustSessionExpireTime(long expires, long logintime) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    long currentServerTime = System.currentTimeMillis() / 1000;
    if (currentServerTime > logintime) {
      if (expires > 0) {
        expires = expires + (currentServerTime - logintime);//修正时间偏差
      }
      else {
        // 如果expires字段不存在，这边逻辑保护，要一天后过期
        expires = currentServerTime + 60 * 60 * 24;
      }
    }

    return expires;
  }

  public void loginByKey(String token, int type) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    // Uses the same response handling as auto-login but with isDiffUser false, so any business
    // failure ends in NOTIFY_LOGIN_FAILED rather than the SDK login.
    LoginByKeyBusiness business = new LoginByKeyBusiness();
    MtopResponse response = business.loginByKey(token, type);
    processMtopResponse(response, ComTaobaoMtopLoginMockLoginResponse.class, false);
  }

  public void bindAlipay(String bizSence, String signData) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    // The switch defaults to on; when it is off, BIND_ALIPAY_FAILED is broadcast at once.
    if (LoginSwitch.getSwitch("bind_alipay_switch", "true")) {
      try {
        if (aliuserLogin == null) {
          aliuserLogin = new AliUserLogin();
          LoginTLogAdapter.d(TAG, "new AliUserLogin");
        }
        BindParam bindParam = new BindParam();
        bindParam.bizSence = bizSence;
        bindParam.signData = signData;
        LoginTLogAdapter.d(TAG, "bind alipay. bizSence=" + bindParam.bizSence
          + ", signData=" + bindParam.signData);
        // The result comes back through BindAlipayCaller; an exception here is only logged, and no
        // failure broadcast is sent.
        aliuserLogin.bind(DataProviderFactory.getApplicationContext(), bindParam,
          new BindAlipayCaller(this));
      }
      catch (Exception e) {
        e.printStackTrace();
        LoginTLogAdapter.d(TAG, "bind alipay failed");
      }
    }
    else {
      sendBroadcast(LoginAction.BIND_ALIPAY_FAILED);
    }
  }

  /**
   * 启动sdk登录
   */
  public void sdkLogin(Context activity) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    final Context context = DataProviderFactory.getApplicationContext();
    // Without an application context nothing is created, and the login fails by broadcast.
    if (context != null) {
      if (mSsoLogin == null) {
        mSsoLogin = new SsoLoginWrapper(context, new DefaultSsoRemoteRequestParam());
        mSsoLogin.regSsoStateListener(new SsoStateListener());
      }
      try {
        // Cookies that last only for the session are dropped before the SDK login starts.
        Login.session.clearSessionOnlyCookie();

        LoginTLogAdapter.d(TAG, "start sdk login");
        if (aliuserLogin == null) {
          aliuserLogin = new AliUserLogin();
          LoginTLogAdapter.i(TAG, "new AliUserLogin");
        }
        // Any exception while creating or starting the SDK login becomes NOTIFY_LOGIN_FAILED.
        aliuserLogin.setupLogn(activity);
        LoginTLogAdapter.i(TAG, "aliuserLogin.setupLogn");
      }
      catch (Exception e) {
        e.printStackTrace();
        sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
        LoginTLogAdapter.d(TAG, "login failed: Exception:" + e.getMessage());
      }
    }
    else {
      sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
      LoginTLogAdapter.d(TAG, "DataProviderFactory.getApplicationContext() is null");
    }
  }

  /**
   * 登录
   */
  public void openLoginPage(Context activity) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    try {

      LoginTLogAdapter.d(TAG, "start sdk register");
      if (aliuserLogin == null) {
        aliuserLogin = new AliUserLogin();
        LoginTLogAdapter.i(TAG, "new AliUserLogin");
      }
      // Unlike openRegisterPage, a failure here also broadcasts NOTIFY_LOGIN_FAILED.
      aliuserLogin.openLoginPage(activity);
      LoginTLogAdapter.i(TAG, "aliuserLogin.openRegisterPage");
    }
    catch (Exception e) {
      e.printStackTrace();
      sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
      LoginTLogAdapter.d(TAG, "open register page failed: Exception:" + e.getMessage());
    }
  }

  /**
   * 注册
   */
  public void openRegisterPage(Context activity) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    try {

      LoginTLogAdapter.d(TAG, "start sdk register");
      if (aliuserLogin == null) {
        aliuserLogin = new AliUserLogin();
        LoginTLogAdapter.i(TAG, "new AliUserLogin");
      }
      // Exceptions are only logged; no broadcast is sent.
      aliuserLogin.openRegisterPage(activity, null);
      LoginTLogAdapter.i(TAG, "aliuserLogin.openRegisterPage");
    }
    catch (Exception e) {
      e.printStackTrace();
      LoginTLogAdapter.d(TAG, "open register page failed: Exception:" + e.getMessage());
    }
  }

  public void sendBroadcast(LoginAction loginAction) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    // Sends the action with showToast false.
    this.sendBroadcast(loginAction, false);
  }

  /**
   * 发送广播
   */
  public void sendBroadcast(LoginAction loginAction, boolean showToast) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    // A null action sends nothing.
    if (loginAction != null) {
      //remove api referer
      if (LoginAction.NOTIFY_LOGIN_SUCCESS == loginAction) {
        if (LoginThreadHelper.isMainThread()) {
          new RemoveEventTraceTask(this).execute();
        }
        else {
          Login.session.removeEventTrace();
        }
      }
      // The action is the enum constant name, such as NOTIFY_LOGIN_SUCCESS. The package is set to
      // this app so only its own components receive the intent.
      Intent intent = new Intent();
      intent.setAction(loginAction.name());
      intent.setPackage(DataProviderFactory.getApplicationContext().getPackageName());
      intent.putExtra("showToast", showToast);
      // A non-empty global browserRefUrl overwrites the field, and the new value stays for later
      // broadcasts.
      if (!TextUtils.isEmpty(LoginStatus.browserRefUrl)) {
        browserRefUrl = LoginStatus.browserRefUrl;
      }
      intent.putExtra("browserRefUrl", browserRefUrl);
      DataProviderFactory.getApplicationContext().sendBroadcast(intent);
      LoginTLogAdapter.d(TAG, "sendBroadcast:" + loginAction);
    }
  }

  /**
   * 使用ssologin保存登陆状态
   */
  public void syncShareSsoToken(String ssoToken, String userName, String headImg) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    // set ssotoken to client passport module.
    Login.session.setSsoToken(ssoToken);
    try {
      if (mSsoLogin == null) {
        mSsoLogin = new SsoLoginWrapper(DataProviderFactory.getApplicationContext(),
          new DefaultSsoRemoteRequestParam());
        mSsoLogin.regSsoStateListener(new SsoStateListener());
      }
      LoginTLogAdapter.d(TAG, "start shareSsoToken. username="
        + userName);
      // Both SSO failures are recorded as statistics events with the message and current time,
      // then swallowed; any other exception reaches the caller.
      mSsoLogin.shareSsoToken(ssoToken, userName, headImg, mSsoLogin.taobaoAccountType());
    }
    catch (SsoManager.UnauthorizedAccessException e) {
      TBS.Ext.commitEvent("SSO UnauthorizedAccessException", 21007, e.getMessage(),
        new Date(System.currentTimeMillis()).toString());
      e.printStackTrace();
    }
    catch (AuthenticatorException e) {
      TBS.Ext.commitEvent("SSO AuthenticatorException", 21007, e.getMessage(),
        new Date(System.currentTimeMillis()).toString());
      e.printStackTrace();
    }
  }

  public void logout() {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    // The server logout runs first; the local cleanup in finally runs even when the SSO logout
    // throws.
    LogoutBusiness logoutBusiness = new LogoutBusiness();
    logoutBusiness.logout();

    try {
      if (mSsoLogin == null) {
        mSsoLogin = new SsoLoginWrapper(DataProviderFactory.getApplicationContext(),
          new DefaultSsoRemoteRequestParam());
        mSsoLogin.regSsoStateListener(new SsoStateListener());
      }
      //进行ssologout之前，设置isSsoLogoutSuccess标志
      isNotifyLogout = false;
      LoginTLogAdapter.d(TAG, "start ssologout: isSsoLogoutSuccess="
        + false);
      // The nick is read here, before logoutClean clears the session.
      mSsoLogin.logout(Login.getNick(), mSsoLogin.taobaoAccountType());
    }
    catch (SsoManager.UnauthorizedAccessException e) {
      e.printStackTrace();
    }
    catch (AuthenticatorException e) {
      e.printStackTrace();
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    finally {
      logoutClean();
    }
  }

  public void clearLoginInfo() {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    LoginTLogAdapter.d(TAG, "clearLoginInfo");
    Login.session.setSsoToken(null);
    //清除session相关信息
    Login.session.clearAutoLoginInfo();
    // Runs after the SSO token and auto-login data are cleared, so all three are gone before any
    // logout broadcast.
    Login.session.clearSessionInfo();
  }

  /**
   * 清楚历史登陆用户
   */
  public void clearHistoryNames() {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    // Removes every stored login history entry.
    LoginHistoryOperater loginHistoryOperater = new LoginHistoryOperater();
    loginHistoryOperater.deleteAllLoginHistory();
  }

  /**
   * Synchronized with the isNotifyLogout check. Clearing, the trace marker, the refresh-time reset
   * and the NOTIFY_LOGOUT broadcast run once until logout resets the flag.
   */
  private synchronized void logoutClean() {
    if (!isNotifyLogout) {
      clearLoginInfo();
      Login.session.appendEventTrace(", EVENT:USER_LOGOUT");
      // Resetting to 0 discards the time recorded by onLoginSuccess.
      LoginStatus.setLastRefreshCookieTime(0L);
      sendBroadcast(LoginAction.NOTIFY_LOGOUT);
      LoginTLogAdapter.d(TAG, "logout finish");
      isNotifyLogout = true;
    }
  }

  /**
   * H5页面跳转
   */
  public void navToWebViewByScene(Context context, String uriString) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    // A task resolves the URL and navigates; this method returns at once.
    new H5UrlFetchTask(this, uriString, context).execute();
  }

  private void processMtopResponse(MtopResponse mtopResponse, Class<?> outPputDomainCls,
                                   boolean isDiffUser) {
    // Transport, signing, system, expiry, 41x, lock and SDK errors fail the login outright. Any
    // other API failure counts as a business rejection and falls back to userLogin.
    if (mtopResponse == null || !mtopResponse.isApiSuccess()) {
      if (mtopResponse == null
        || mtopResponse.isNetworkError()
        || mtopResponse.isIllegelSign()
        || mtopResponse.isSystemError()
        || mtopResponse.isExpiredRequest()
        || mtopResponse.is41XResult()
        || mtopResponse.isApiLockedResult()
        || mtopResponse.isMtopSdkError()) {
        sendBroadcast(LoginAction.NOTIFY_LOGIN_FAILED);
      }
      else {
        userLogin(isDiffUser);
      }
    }
    else {
      // The reply is converted to outPputDomainCls, and its public field named model is read by
      // reflection. The class must declare that field holding a LoginDataModel; a missing field or
      // wrong type throws inside the try and falls back to userLogin.
      Object object = MtopConvert.mtopResponseToOutputDO(mtopResponse, outPputDomainCls).getData();
      try {
        Field f = object.getClass().getField("model");
        LoginDataModel model = (LoginDataModel) f.get(object);

        onLoginSuccess(model.sid, model.ecode, model.nick, model.userId, model.headPicLink,
          model.autoLoginToken, model.ssoToken, model.cookies, model.extendAttribute, model
            .expires, model.logintime);
        // Success is broadcast only after onLoginSuccess has stored the session.
        sendBroadcast(LoginAction.NOTIFY_LOGIN_SUCCESS);
      }
      catch (Exception e) {
        e.printStackTrace();
        userLogin(isDiffUser);
      }
    }
  }

  /**
   * 替换初始化aliuser-sdk。
   */
  public void initAliuserSDK(DefaultTaobaoAppProvider provider) {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    // The first call always starts the init thread; later calls start it again only while the
    // application context is still null.
    if (isAliuserSDKInited.compareAndSet(false, true)
      || DataProviderFactory.getApplicationContext() == null) {
      AliUserSdkInitThread aliUserSdkInitThread = new AliUserSdkInitThread(this, provider);
      aliUserSdkInitThread.start();
    }
  }

  public final void registerAliuserActionReceiver() {
    H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
    try {
      // The filter covers the SDK's cancel, fail, success, open, network-error and init actions
      // plus a status reset.
      IntentFilter filter = new IntentFilter();
      //注册IntentFilter
      filter.addAction("com.ali.user.sdk.login.CANCEL");
      filter.addAction("com.ali.user.sdk.login.FAIL");
      filter.addAction("com.ali.user.sdk.login.SUCCESS");
      filter.addAction("com.ali.user.sdk.login.OPEN");
      filter.addAction("com.ali.user.sdk.login.NETWORK_ERROR");
      filter.addAction("com.ali.user.sdk.biz.inited.action");
      filter.addAction("NOTIFY_LOGIN_STATUS_RESET");
      filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);

      AliuserActionReceiver aliuserActionReceiver = new AliuserActionReceiver();
      // Registered with LocalBroadcastManager, so only broadcasts sent through that manager reach
      // the receiver. Any throwable during setup is printed and swallowed.
      LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext())
          .registerReceiver(aliuserActionReceiver, filter);
      LoginTLogAdapter.d("AliuserActionReceiver", "registe receiver");
    }
    catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  /**
   * Alibaba SSO Login
   */
  public class SsoStateListener implements SsoStatesChangedListener {
    /**
     * When the switch is on and an SSO login arrives for a user other than the one in the session,
     * a task clears the local session. An empty local nick means there is no session, so nothing
     * is cleared.
     */
    @Override
    public void onSsoLogin(String username, String userType) {
      H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
      if (LoginSwitch.getSwitch("ssologout_switch", "true")) {
        String nick = Login.getNick();
        LoginTLogAdapter.d("ssologin", "SsoStateListener onSsoLogin" + "  " + username
          + " getNick:" +nick);
        if (!TextUtils.isEmpty(nick) && !username.equals(nick)) {
          ClearSessionTask clearSessionTask = new ClearSessionTask(this);
          clearSessionTask.execute();
        }
      }
    }

    @Override
    public void onSsoLogout(String username, String userType) {
      // Only logs; an SSO logout reported here leaves the local session as it is.
      H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
      LoginTLogAdapter.d("ssologin", "SsoStateListener onSsoLogout ");
    }
  }

  /**
   * 登录回调
   */
  public class FilterLoginCaller extends DefaultLoginCaller {
    /**
     * Hands the response to LoginResponseTask instead of the default processing; passThroughLogin
     * is the route back to that default, since this override hides super.filterLogin.
     */
    @Override
    public void filterLogin(UnifyLoginRes res, AbsNotifyFinishCaller caller) {
      H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
      new LoginResponseTask(this, res, caller).execute();
    }

    public void passThroughLogin(UnifyLoginRes res, AbsNotifyFinishCaller caller) {
      H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
      super.filterLogin(res, caller);
    }

    /**
     * Sets the refresh time to zero before the default failure handling runs.
     */
    @Override
    public void failLogin(AbsNotifyFinishCaller caller) {
      H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
      LoginStatus.setLastRefreshCookieTime(0);
      super.failLogin(caller);
    }
  }
}
