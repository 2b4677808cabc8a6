/*
 * Wraps an SsoLogin instance to pick a stored single-sign-on account for a requested account type,
 * confirm it with the user through a dialog, and report each outcome to a SsoLoginResultListener
 * on the main thread. loginWithType must run off the main thread: it starts a background whitelist
 * refresh, filters accounts by a token age limit, and may make a blocking remote view-info request
 * before posting UI work through mHandler. The whitelist refresh saves the HTTPS flag, the expiry
 * window and a version in the default shared preferences, and later requests and expiry checks
 * read those values back. logout removes the local account and, when enough request data is
 * present, invalidates its token remotely on a separate thread.
 */
package com.taobao.android.ssologinwrapper;

import android.accounts.AuthenticatorException;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.taobao.android.sso.CalledFromWrongThreadException;
import com.taobao.android.sso.SsoLogin;
import com.taobao.android.sso.SsoManager;
import com.taobao.android.sso.SsoStatesChangedListener;
import com.taobao.android.sso.UserInfo;
import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;
import com.taobao.android.ssologinwrapper.remote.getssoviewinfo.GetSsoViewInfoParam;
import com.taobao.android.ssologinwrapper.remote.getssoviewinfo.GetSsoViewInfoRequest;
import com.taobao.android.ssologinwrapper.remote.getssoviewinfo.GetSsoViewInfoResponse;
import com.taobao.android.ssologinwrapper.remote.getwhitelist.GetWhiteListParam;
import com.taobao.android.ssologinwrapper.remote.getwhitelist.GetWhiteListRequest;
import com.taobao.android.ssologinwrapper.remote.getwhitelist.GetWhiteListResponse;
import com.taobao.android.ssologinwrapper.remote.invalidssotoken.InvalidSsoTokenParam;
import com.taobao.android.ssologinwrapper.remote.invalidssotoken.InvalidSsoTokenRequest;
import com.taobao.android.ssologinwrapper.remote.invalidssotoken.InvalidSsoTokenResponse;
import com.taobao.android.ssologinwrapper.utils.Utils;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;


/**
 * 类SsoLoginWrapper.java的实现描述：封装SsoLogin，交互处理
 *
 */
public class SsoLoginWrapper {
    // sso登录后登录token到期时间
    public static long SSO_EXPIRE_TIME_IN_MILLIS = 14 * 24 * 3600 * 1000L;
    // 上次请求白名单时间
    private static final String PRE_TIME_IN_MILLIS = "pretimestamp";
    // 是否使用https连接
    private static final String USE_HTTPS_CONNECT = "userhttpsconnect";
    /**
     * Preference key for the version string sent with whitelist requests; it is replaced only when
     * a response carries new signatures.
     */
    private static final String PRE_REMOTE_VERSION = "remoteversion";
    /**
     * Preference key for the expiry window sent by the server; getSsoExpireTime falls back to
     * SSO_EXPIRE_TIME_IN_MILLIS when the stored value is missing or not positive.
     */
    private static final String SSO_EXPIRE_TIME_IN_MILLIS_KEY = "ssotimestamp";
    // 白名单更新周期
    private static final long WHITELIST_UPDATE_INTERVAL = 1 * 24 * 3600 * 1000L;
    public static final String SHARED_PREFS_SSO = ".sso.whitelist";

    public Context mApplicationContext;
    private SsoLogin mSsoLogin;
    /**
     * The dialog and view are created once and then reused; later logins only swap in new user
     * info and listeners.
     */
    public SsoLoginConfirmDialog mConfirmDialog;
    public SsoLoginConfirmView mConfirmView;
    private ISsoRemoteRequestParam mBaseParam;
    /**
     * Bound to the main looper, so every listener callback and all dialog work started from
     * loginWithType run on the UI thread, even though loginWithType itself runs on a worker
     * thread.
     */
    public Handler mHandler;
    /**
     * Request objects are created lazily on first use and kept for later calls.
     */
    GetSsoViewInfoRequest mGetSsoViewInfoRequest;
    GetWhiteListRequest mGetWhiteListRequest;
    InvalidSsoTokenRequest mInvalidSsoTokenRequest;

    /**
     * When requestParam is null, loginWithType skips the remote account check and logout skips
     * remote token invalidation.
     */
    public SsoLoginWrapper(Context applicationContext, ISsoRemoteRequestParam requestParam) {
        super();
        mSsoLogin = new SsoLogin(applicationContext);
        this.mApplicationContext = applicationContext;
        this.mHandler = new Handler(this.mApplicationContext.getMainLooper());
        this.mBaseParam = requestParam;
        // Runs once per wrapper, before any of the lazily created requests is used.
        Utils.initHTTPSVerifyRelate(applicationContext);
    }

    public void loginWithType(final String type, boolean ifShouldAnim, Context context,
                              final SsoLoginResultListener resultListener) throws IOException,
            SsoManager.UnauthorizedAccessException, AuthenticatorException, CertificateException {
        // 不允许在主线程调用
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            // The method blocks on peekSsoInfo and possibly on a network request, so calls from
            // the main thread are rejected outright.
            throw new CalledFromWrongThreadException();
        }

        // Animation is switched off below platform version 11, whatever the caller asked for.
        if (Integer.valueOf(Build.VERSION.SDK_INT) < 11 && ifShouldAnim) {
            ifShouldAnim = false;
        }

        // 异步做一下白名单更新
        asyncUpdateWhiteList();
// 开始对sso进行处理
        List<UserInfo> userInfos = mSsoLogin.peekSsoInfo();
        int accountLength = userInfos.size();
        boolean hasValidSso = false;
        android.util.Log.d("ssologin", "userInfos length = " + userInfos.size());
        // 存在可用的sso账户，进行二次确认
        UserInfo targetInfo = null;
        UserInfo tmpUserInfo = null;
        // 获取sso过期时间，服务端下发的更优先
        long ssoExpireTime = getSsoExpireTime();
        // Takes the first account whose type matches and whose token is still within the expiry
        // window. If none is found by the last iteration, the first account is used as a fallback
        // when its own token is valid, and hasValidSso stays false. Example: accounts [A type x
        // valid, B type y expired] with type y: at i=0 there is no match; at i=1 B is expired, it
        // is the last index and A is valid, so the target is A and the server check follows.
        for (int i = 0; i < accountLength; ++i) {
            tmpUserInfo = userInfos.get(i);
            // 比对accountType，找出符合当前调用type的那个账户，存在且有效可直接使用
            if (type.equals(tmpUserInfo.mAccountType) && isSsoValid(tmpUserInfo.mTokenTimestamp, ssoExpireTime)) {
                hasValidSso = true;
                targetInfo = tmpUserInfo;
                break;
            } else {
                // 标记一下，如果遍历完还没有对应的type则从sso登录过的账户中找一个最优先的（第一个）
                if (null == targetInfo && i == accountLength - 1
                        && isSsoValid(userInfos.get(0).mTokenTimestamp, ssoExpireTime)) {
                    targetInfo = userInfos.get(0);
                }
            }
        }

        // Reached when the list is empty or neither a matching nor a fallback account is valid.
        if (null == targetInfo) {
            if (null != resultListener) {
                mHandler.post(() -> resultListener.onFailedResult(SsoLoginResultListener.NO_ACCOUNT_MATCHED));
            }
        } else {// 存在sso可用的账户
            if (hasValidSso) {
                // A matched account whose share app equals this application's label skips the
                // dialog and is reported as clicked right away.
                if (targetInfo.mShareApp != null && targetInfo.mShareApp.equals(getAppName())) {
                    postSsoLoginResultListener(resultListener, targetInfo);
                } else {
                    popDialog(ifShouldAnim, context, targetInfo, resultListener);
                }
            } else {
                // A fallback account needs server confirmation. On success the server's nick and
                // logo overwrite the local fields before the dialog shows them. If mBaseParam is
                // null or the request returns null, hasMatchedAccount stays false and the call
                // fails.
                boolean hasMatchedAccount = false;
                // 向后台询问账户信息
                if (null != mBaseParam) {
                    GetSsoViewInfoParam param = Utils.createSVIParam(mBaseParam);
                    param.setSsoToken(targetInfo.mSsoToken);
                    GetSsoViewInfoResponse getSsoViewInfoResponse = getRemoteSsoViewInfo(param,
                            new GetSsoViewInfoResponse());
                    if (null != getSsoViewInfoResponse) {
                        hasMatchedAccount = getSsoViewInfoResponse.isSuccess();
                        targetInfo.mNick = getSsoViewInfoResponse.accountName;
                        targetInfo.mPhotoUrl = getSsoViewInfoResponse.logo;
                    }
                }

                if (hasMatchedAccount) {
                    popDialog(ifShouldAnim, context, targetInfo, resultListener);
                } else {
                    // 返回没有登录单点过的返回码
                    if (null != resultListener) {
                        // This path reports a literal code string instead of the listener
                        // constant.
                        mHandler.post(() -> resultListener.onFailedResult("sso:no_acount_matched"));
                    }
                }
            }
        }
    }

    /**
     * 退出登录，和包含请求失效sso token
     */
    public boolean logout(String nick, String accountType) throws SsoManager.UnauthorizedAccessException,
            AuthenticatorException, IOException {
        // Returns true only when the local logout succeeded, mBaseParam is set, a token was found
        // and both device identifiers are non-empty. Invalidation runs asynchronously, so true
        // does not mean the server accepted it.
        boolean isSuccess = false;
        if (!TextUtils.isEmpty(nick) && !TextUtils.isEmpty(accountType)) {
            String ssoToken = "";
            List<UserInfo> userInfos = mSsoLogin.peekSsoInfo();
            android.util.Log.v("ssologin",
                    "logout userinfos length: " + userInfos.size() + " | nick: " + nick + " | accountType: "
                            + accountType
                            + " | appName: " + getAppName());
            for (UserInfo info : userInfos) {
                android.util.Log.d("ssologin", "exit userinfo: mNick=" + info.mNick
                        + " | mAccountType=" + info.mAccountType + " | mShareApp=" + info.mShareApp);
                // If several entries match, the last one's token is used.
                if (nick.equals(info.mNick) && accountType.equals(info.mAccountType)) {
                    ssoToken = info.mSsoToken;
                }
            }
            // The local logout runs first and happens even when mBaseParam is null; the remote
            // step follows only after it succeeds.
            if (mSsoLogin.logout(nick, accountType) && mBaseParam != null) {
                if (!TextUtils.isEmpty(ssoToken) && !TextUtils.isEmpty(mBaseParam.getApdid())
                        && !TextUtils.isEmpty(mBaseParam.getUmidToken())) {
                    InvalidSsoTokenParam invalidSsoTokenParam = Utils.createIVDParam(mBaseParam);
                    invalidSsoTokenParam.setSsoToken(ssoToken);
                    asyncInvalidRemoteSsoToken(invalidSsoTokenParam);
                    isSuccess = true;
                }
            }
        }
        return isSuccess;
    }

    /**
     * Returns a new list holding only non-null accounts whose tokens are within the current expiry
     * window.
     */
    public List<UserInfo> getSsoUserInfos() throws SsoManager.UnauthorizedAccessException, AuthenticatorException {
        List<UserInfo> infos = mSsoLogin.peekSsoInfo();
        List<UserInfo> list = new ArrayList<UserInfo>();
        long ssoExpireTime = getSsoExpireTime();
        for (UserInfo info : infos) {
            if (null != info && isSsoValid(info.mTokenTimestamp, ssoExpireTime)) {
                list.add(info);
            }
        }
        return list;
    }

    private void postSsoLoginResultListener(final SsoLoginResultListener resultListener, final UserInfo info) {
        if (null != resultListener) {
            // Posted so the listener runs on the main thread.
            mHandler.post(() -> resultListener.onSsoLoginClicked(info));
        }
    }

    /**
     * The view is built with the first context passed in and reused after that; only its user info
     * changes on later calls.
     */
    public final SsoLoginConfirmView assembleView(Context context, UserInfo userInfo) {
        if (null == mConfirmView) {
            mConfirmView = new SsoLoginConfirmView(context);
        }
        mConfirmView.setUserInfo(userInfo);
        return mConfirmView;
    }

    /**
     * The view argument is used only when the dialog is first created, so later calls keep the
     * first context and view. The listeners are replaced on every call, so the latest
     * resultListener receives the outcome.
     */
    public final SsoLoginConfirmDialog assembleDialog(Context context, SsoLoginConfirmView view, UserInfo userInfo,
                                                 final SsoLoginResultListener resultListener) {
        if (null == mConfirmDialog) {
            mConfirmDialog = new SsoLoginConfirmDialog(context, view);
        }
        mConfirmDialog.setOnCancelListener(dialog -> {
            if (null != resultListener) {
                resultListener.onFailedResult(SsoLoginResultListener.CANCEL_CLICKED);
            }
        });
        // Each button path dismisses the dialog before notifying the listener; confirming hands
        // the captured userInfo back through onSsoLoginClicked.
        mConfirmDialog.getContentView().setSsoLoginConfirmListener(
                new SsoLoginConfirmListener() {
                    @Override
                    public void onCanceled() {
                        mConfirmDialog.dismiss();
                        if (null != resultListener) {
                            resultListener.onFailedResult(SsoLoginResultListener.CANCEL_CLICKED);
                        }
                    }

                    @Override
                    public void onChangeAccountLogin() {
                        mConfirmDialog.dismiss();
                        if (null != resultListener) {
                            resultListener.onFailedResult(SsoLoginResultListener.CHANGE_ACCOUNT_LOGIN);
                        }
                    }

                    @Override
                    public void onFinished() {
                        mConfirmDialog.dismiss();
                        if (null != resultListener) {
                            resultListener.onSsoLoginClicked(userInfo);
                        }
                    }
                });
        return mConfirmDialog;
    }

    /**
     * Runs on the main thread. The listener may return a replacement view from onConfirmUIShowed,
     * but because the dialog is cached, a replacement only takes effect the first time the dialog
     * is built.
     */
    private void popDialog(boolean ifShouldAnim, Context context, UserInfo info, SsoLoginResultListener resultListener) {
        mHandler.post(() -> {
            SsoLoginConfirmView view = assembleView(context, info);
            if (null != resultListener) {
                SsoLoginConfirmView customView = resultListener.onConfirmUIShowed(view);
                if (null != customView) {
                    view = customView;
                }
            }
            assembleDialog(context, view, info, resultListener).Show();
        });
    }

    /**
     * Blocking call made on the login worker thread. An IOException is printed and swallowed, and
     * any result that is not a GetSsoViewInfoResponse becomes null. HTTPS use follows the flag
     * saved from the last whitelist response.
     */
    private GetSsoViewInfoResponse getRemoteSsoViewInfo(GetSsoViewInfoParam param,
                                                         GetSsoViewInfoResponse getSsoViewInfoResponse) throws IOException {
        if (null == mGetSsoViewInfoRequest) {
            mGetSsoViewInfoRequest = new GetSsoViewInfoRequest(mApplicationContext);
        }
        Object obj = null;
        try {
            obj = mGetSsoViewInfoRequest.doRequest(param, getSsoViewInfoResponse, getHttpsEnabled(false));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (obj instanceof GetSsoViewInfoResponse) {
            return (GetSsoViewInfoResponse) obj;
        }
        return null;
    }

    /**
     * Synchronous and public; it returns null on IOException or an unexpected result type, in the
     * same way as the view-info request.
     */
    public final InvalidSsoTokenResponse invalidRemoteSsoToken(InvalidSsoTokenParam param) throws IOException {
        if (null == mInvalidSsoTokenRequest) {
            mInvalidSsoTokenRequest = new InvalidSsoTokenRequest(mApplicationContext);
        }
        Object resObject = null;
        try {
            resObject = mInvalidSsoTokenRequest.doRequest(param, new InvalidSsoTokenResponse(), getHttpsEnabled(false));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (resObject instanceof InvalidSsoTokenResponse) {
            return (InvalidSsoTokenResponse) resObject;
        }
        return null;
    }

    /**
     * Fire-and-forget: the response is discarded, and logout does not wait for it.
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    private void asyncInvalidRemoteSsoToken(final InvalidSsoTokenParam requestParam) {
        new Thread(() -> {
            try {
                invalidRemoteSsoToken(requestParam);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Whitelist requests pass true to getHttpsEnabled, so they use HTTPS unless the environment
     * value is 2 or 3, whatever the stored flag says.
     */
    private GetWhiteListResponse getRemoteWhiteList(GetWhiteListParam param,
                                                    GetWhiteListResponse getWhiteListResponse) throws IOException {
        if (null == mGetWhiteListRequest) {
            mGetWhiteListRequest = new GetWhiteListRequest(mApplicationContext);
        }
        Object resObject = null;
        try {
            resObject = mGetWhiteListRequest.doRequest(param, getWhiteListResponse, getHttpsEnabled(true));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (resObject instanceof GetWhiteListResponse) {
            return (GetWhiteListResponse) resObject;
        }
        return null;
    }

    /**
     * Builds the request parameters from mBaseParam on every call; the throttle check happens in
     * the private overload.
     */
    public void updateWhiteList() throws AuthenticatorException, SsoManager.UnauthorizedAccessException, IOException {
        GetWhiteListParam param = Utils.createGWLParam(mBaseParam);
        updateWhiteList(param);
    }

    /**
     * Throttled by the stored timestamp. With no stored value preTime is 0, so the first call
     * always requests. A timestamp 90,000,000 ms old exceeds 86,400,000 and triggers a request,
     * while one 3,600,000 ms old is skipped. A null param also skips the request.
     */
    private void updateWhiteList(GetWhiteListParam param) throws IOException, AuthenticatorException,
            SsoManager.UnauthorizedAccessException {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mApplicationContext);
        long preTime = preferences.getLong(PRE_TIME_IN_MILLIS, 0);
        String version = preferences.getString(PRE_REMOTE_VERSION, "");
        long intervalTime = System.currentTimeMillis() - preTime;
        // 时间间隔大于1天则去更新一下
        if (intervalTime > WHITELIST_UPDATE_INTERVAL && null != param) {
            param.setVersion(version);
            GetWhiteListResponse response = getRemoteWhiteList(param, new GetWhiteListResponse());

            // The HTTPS flag and expiry window are saved for any non-null response, including an
            // unsuccessful one.
            if (null != response) {
                // 保存https支持和sso过期时间
                preferences.edit().putBoolean(USE_HTTPS_CONNECT, response.httpsSupport)
                        .putLong(SSO_EXPIRE_TIME_IN_MILLIS_KEY, response.ssoExpireTime).commit();
                // Signatures and the new version are applied only for a non-304 response with a
                // non-empty signature array, so the stored version stays in step with the applied
                // list.
                if (response.httpCode != 304 && null != response.signatures && response.signatures.length > 0) {
                    mSsoLogin.updateWhiteList(response.signatures, response.currentTimeMillis);
                    preferences.edit().putString(PRE_REMOTE_VERSION, response.version).commit();
                }
                // The timestamp advances only on success, so a failed response is retried on the
                // next call. The server time is preferred when positive, though later checks
                // compare it with the local clock.
                if (response.isSuccess()) {// 成功
                    // 更新最新时间戳
                    preferences
                            .edit()
                            .putLong(PRE_TIME_IN_MILLIS,
                                    response.currentTimeMillis > 0 ? response.currentTimeMillis : System
                                            .currentTimeMillis()).commit();
                }
            }
        }
    }

    /**
     * Starts a new thread on every call, and any exception from the update is printed rather than
     * rethrown.
     */
    @SuppressLint("InlinedApi")
    public void asyncUpdateWhiteList() {
        new Thread(() -> {
            try {
                updateWhiteList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The manifest label of this application, compared with each account's share app in
     * loginWithType.
     */
    private String getAppName() {
        return mApplicationContext.getApplicationInfo().loadLabel(mApplicationContext.getPackageManager()).toString();
    }

    public boolean shareSsoToken(String fromType, String toType, String appName, String pkgName)
            throws SsoManager.UnauthorizedAccessException, AuthenticatorException {
        return mSsoLogin.shareSsoToken(fromType, toType, appName, pkgName);
    }

    /**
     * 注册sso状态监听
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void regSsoStateListener(SsoStatesChangedListener listener) {
        mSsoLogin.regSsoStateListener(listener);
    }

    /**
     * 反注册sso状态监听
     */
    public void unRegSsoStateListener() {
        mSsoLogin.unRegSsoStateListener();
    }

    public String alipayAccountType() {
        return mSsoLogin.alipayAccountType();
    }

    public String taobaoAccountType() {
        return mSsoLogin.taobaoAccountType();
    }

    /**
     * Environment values 2 and 3 always disable HTTPS. Otherwise whitelist requests use HTTPS, and
     * other requests use the stored flag, which defaults to true before any whitelist response has
     * been saved.
     */
    private boolean getHttpsEnabled(boolean isWhiteList) {
        boolean result = true;
        if (Utils.currentEnviroment == 2 || Utils.currentEnviroment == 3) {
            result = false;
        } else if (!isWhiteList) {
            result = PreferenceManager.getDefaultSharedPreferences(mApplicationContext)
                    .getBoolean(USE_HTTPS_CONNECT, true);
        }
        return result;
    }

    /**
     * 获取SSO到期时间
     */
    private long getSsoExpireTime() {
        // A missing key yields -1 and a stored 0 is also not positive; both fall back to 14 days,
        // which is 1,209,600,000 ms.
        long ssoExpireTime = PreferenceManager.getDefaultSharedPreferences(mApplicationContext).getLong(
                SSO_EXPIRE_TIME_IN_MILLIS_KEY, -1);
        if (ssoExpireTime <= 0) {
            ssoExpireTime = SSO_EXPIRE_TIME_IN_MILLIS; // 默认使用14天
        }
        return ssoExpireTime;
    }

    /**
     * SSO 到期校验
     *
     * @param ssoTokenTimestamp 服务端下发的token时间
     * @param expireTime        允许的token过期时间
     */
    private boolean isSsoValid(long ssoTokenTimestamp, long expireTime) {
        // A non-positive timestamp counts as valid with no age limit. Example: with a
        // 1,209,600,000 ms window, a token 15 days old has an age of 1,296,000,000 ms and is
        // rejected.
        return ssoTokenTimestamp <= 0 || System.currentTimeMillis() - ssoTokenTimestamp <= expireTime;
    }
}
