/*
 * Obtains a one-time login token and reports the outcome to an InternalTokenCallback by posting
 * one of the notifier runnables to the main thread. A cached token is returned at once. Otherwise
 * it applies for a new one with the session's sid and ecode and stores the token and its expiry on
 * success. For response code "13032" it falls back to auto-login, and for any other failure it
 * clears the stored token.
 */
package unnamed;

import android.text.TextUtils;

import com.ali.user.mobile.utils.MainThreadExecutor;
import com.alipay.aliusergw.biz.shared.processer.login.ApplyTokenRes;
import com.taobao.login4android.Login;
import com.taobao.login4android.biz.LoginDataModel;
import com.taobao.login4android.biz.autologin.AutoLoginBusiness;
import com.taobao.login4android.biz.easylogin.mtop.ComTaobaoMtopLoginMockLoginResponse;
import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.login.InternalTokenCallback;
import com.taobao.login4android.login.LoginController;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.MtopConvert;

public class OneTimeTokenTask implements Runnable {
    final InternalTokenCallback callback;
    final LoginController controller;

    public OneTimeTokenTask(LoginController loginController, InternalTokenCallback internalTokenCallback) {
        this.controller = loginController;
        this.callback = internalTokenCallback;
    }

    @Override
    public void run() {
        // A non-empty cached token short-circuits the request; nothing is stored or cleared on
        // this path.
        String oneTimeToken = Login.getOneTimeToken();
        if (!TextUtils.isEmpty(oneTimeToken)) {
            MainThreadExecutor.execute(new TokenSuccessNotifier(this, oneTimeToken));
            return;
        }
        try {
            ApplyTokenRes applyTokenRes = LoginController.access$300(this.controller).applyToken(Login.session.getSid(), Login.session.getEcode());
            if (applyTokenRes == null) {
                MainThreadExecutor.execute(new TokenNullNotifier(this));
            } else if (applyTokenRes.success && applyTokenRes.returnValue != null) {
                MainThreadExecutor.execute(new TokenReturnNotifier(this, applyTokenRes));
                // A non-zero server value is treated as seconds from now. For example, 3600 at a
                // current time of 1,000,000 s becomes 1,003,600.
                long expiredTime = applyTokenRes.havanaSsoTokenExpiredTime;
                if (expiredTime == 0) {
                    // no expiry from the server: default to 15 minutes from now (in seconds)
                    expiredTime = (System.currentTimeMillis() / 1000) + 900L;
                } else {
                    expiredTime += System.currentTimeMillis() / 1000;
                }
                Login.setHavanaSsoTokenExpiredTime(expiredTime);
                Login.setOneTimeToken(applyTokenRes.returnValue);
            } else if (applyTokenRes.code.equals("13032")) {
                AutoLoginBusiness autoLoginBusiness = new AutoLoginBusiness();
                // Exceptions thrown by the auto-login call itself are outside the inner try, so
                // they reach the outer catch and report through ApplyTokenExceptionNotifier.
                MtopResponse autoLogin = autoLoginBusiness.autoLogin(Login.getLoginToken(), Login.getUserId(), false, true, this.controller.generateApiReferer());
                if (autoLogin == null || !autoLogin.isApiSuccess()) {
                    MainThreadExecutor.execute(new AutoLoginFailNotifier(this, applyTokenRes));
                    return;
                }
                try {
                    Object data = MtopConvert.mtopResponseToOutputDO(autoLogin, ComTaobaoMtopLoginMockLoginResponse.class).getData();
                    // The response data's public field named model is read by reflection and cast
                    // to LoginDataModel. Null data, a missing field or a wrong type throws into
                    // the catch below.
                    LoginDataModel loginDataModel = (LoginDataModel) data.getClass().getField("model").get(data);
                    this.controller.onLoginSuccess(loginDataModel.sid, loginDataModel.ecode, loginDataModel.nick, loginDataModel.userId, loginDataModel.headPicLink, loginDataModel.autoLoginToken, loginDataModel.ssoToken, loginDataModel.cookies, loginDataModel.extendAttribute, loginDataModel.expires, loginDataModel.logintime);
                    String havanaSsoToken;
                    if (loginDataModel.extendAttribute == null || loginDataModel.extendAttribute.get("havanaSsoToken") == null) {
                        havanaSsoToken = null;
                    } else {
                        havanaSsoToken = loginDataModel.extendAttribute.get("havanaSsoToken").toString();
                    }
                    // This path gives the callback the havanaSsoToken rather than
                    // applyTokenRes.returnValue, and stores no one-time token or expiry.
                    MainThreadExecutor.execute(new HavanaTokenNotifier(this, havanaSsoToken));
                } catch (Exception e) {
                    e.printStackTrace();
                    MainThreadExecutor.execute(new AutoLoginExceptionNotifier(this, e));
                }
            } else {
                MainThreadExecutor.execute(new SessionInvalidNotifier(this));
                Login.setHavanaSsoTokenExpiredTime(0);
                Login.setOneTimeToken(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoginTLogAdapter.e("login.LoginController", e);
            MainThreadExecutor.execute(new ApplyTokenExceptionNotifier(this, e));
        }
    }
}
