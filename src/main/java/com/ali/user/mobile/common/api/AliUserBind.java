/*
 * Runs an account bind-or-login attempt on a background thread and reports the outcome through a
 * callback. aso and asoWithoutUi both queue a MyRunnable, and differ only in whether the bind page
 * may be opened. The runnable builds a LoginParam, adding the device token key and user id from a
 * matching history account when there is one. It then calls the login service, maps the response's
 * actionType and code into an AsoBindRes, and hands that result to the callback on the worker
 * thread.
 */
package com.ali.user.mobile.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ali.user.mobile.login.data.SecurityGuardManagerWraper;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.service.impl.UserLoginServiceImpl;
import com.ali.user.mobile.login.ui.BindActivity;
import com.ali.user.mobile.rpc.HistoryAccount;
import com.ali.user.mobile.rpc.bind.AsoBindRes;
import com.ali.user.mobile.rpc.bind.BindASORes;
import com.ali.user.mobile.rpc.bind.MtopMloginServiceTryBindLoginResponseData;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.taobao.login4android.login.AliUserResponseData;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Aso 绑定 or 免登
 *
 */
public class AliUserBind {
    /**
     * Response code for an account that is already bound; it is checked against the service code
     * and copied into the result's code.
     */
    public final int HAS_BOUND = 13033;
    /**
     * Response code for an account with no binding; it is handled like HAS_BOUND but always opens
     * the page in bind mode.
     */
    public final int HAS_NOT_BIND = 13034;

    /**
     * Aso 绑定 or 免登
     *
     * @param accountId 账号
     */
    public void aso(final Context context, final String accountId, final CustomCallback<AsoBindRes> callback) {
        // Returns at once; the callback later runs on a pool thread, not on the caller's thread.
        BackgroundExecutor.execute(new MyRunnable(context, accountId, callback, true));
    }

    /**
     * Aso 绑定 or 免登
     *
     * @param accountId 账号
     */
    public void asoWithoutUi(final Context context, final String accountId, final CustomCallback<AsoBindRes> callback) {
        // Without UI, a 13033 or 13034 response gets no page and falls through to the plain
        // failure result.
        BackgroundExecutor.execute(new MyRunnable(context, accountId, callback, false));
    }

    /**
     * One-shot task holding the state for one request; the response and parsed payload fields are
     * filled during run.
     */
    class MyRunnable implements Runnable {
        private CustomCallback<AsoBindRes> bindCallback;
        private MtopMloginServiceTryBindLoginResponseData asoBindRes;
        private AliUserResponseData data;
        private Context context;
        private String accountId;
        private Boolean isNeedUi;

        public MyRunnable(final Context context, final String accountId, final CustomCallback<AsoBindRes> bindCallback, final Boolean isNeedUi) {
            this.bindCallback = bindCallback;
            this.context = context;
            this.accountId = accountId;
            this.isNeedUi = isNeedUi;
        }

        @Override
        public void run() {
            // Built before the try so that every branch, including the exception paths, fills the
            // same object that reaches the callback.
            final AsoBindRes res = new AsoBindRes();
            try {
                LoginParam param = new LoginParam();
                param.accountId = accountId;
                // When no stored account matches, the request carries only the accountId.
                HistoryAccount account = SecurityGuardManagerWraper.matchByAccountId(accountId);
                if (account != null) {
                    param.deviceTokenKey = account.tokenKey;
                    param.havanaId = account.userId;
                }
                // Synchronous service call, made on this worker thread.
                asoBindRes = asoBind(accountId, param);
                if (asoBindRes == null) {
                    res.success = false;
                    res.msg = "免登失败";
                } else {
                    String actionType = asoBindRes.actionType;
                    try {
                        // SUCCESS wins whatever the code is; the two page branches apply only when
                        // UI is allowed. For example, code 13034 from asoWithoutUi ends with
                        // success false and msg "绑定失败".
                        if ("SUCCESS".equals(actionType)) {
                            res.success = true;
                            res.msg = "绑定成功";
                            // returnValue is cast to BindASORes, and its data string is parsed
                            // with fastjson into the session fields.
                            if(((BindASORes)asoBindRes.returnValue).data != null) {
                                data = JSON.parseObject(((BindASORes)asoBindRes.returnValue).data, AliUserResponseData.class);
                            }
                            res.sid = data.sid;
                            res.havanaSsoToken = data.havanaSsoToken;
                            res.autoLoginToken = data.autoLoginToken;
                        } else if (HAS_BOUND == asoBindRes.code && isNeedUi) {
                            // With a return value, the page opens in already-bound mode and shows
                            // the nick from the response; without one, it opens in bind mode.
                            if (asoBindRes.returnValue != null) {
                                openBindPage(context, false, accountId, ((BindASORes)asoBindRes.returnValue).taobaoNick, bindCallback);
                            } else {
                                openBindPage(context, true, accountId, null, bindCallback);
                            }
                            res.success = false;
                            res.msg = "绑定的账号，弹出页面";
                            res.code = HAS_BOUND;
                        } else if (HAS_NOT_BIND == asoBindRes.code &&isNeedUi) {
                            openBindPage(context, true, accountId, null, bindCallback);
                            res.success = false;
                            res.msg = "没有绑定的账号，弹出页面";
                            res.code = HAS_NOT_BIND;
                        } else {
                            res.success = false;
                            res.msg = "绑定失败";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        res.success = false;
                        res.msg = "绑定失败";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                res.success = false;
                SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
            }
            // Reached after any page launch, so the caller gets the 13033 or 13034 code while
            // BindActivity is opening.
            bindCallback.result(res);
        }
    }

    private MtopMloginServiceTryBindLoginResponseData asoBind(String accountId, LoginParam param) {
        return UserLoginServiceImpl.getInstance().asoTryBind(accountId, param);
    }

    /**
     * Starts BindActivity with the bind-mode flag, the account id and the nick as intent extras.
     */
    private void openBindPage(Context context, Boolean isNeedBind, String accountId, String taobaoNick, CustomCallback<AsoBindRes> callback) {
        try {
            Intent intent = new Intent(context, BindActivity.class);
            // Android requires a new task to start an activity from a non-Activity context such as
            // the application context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("aliusersdk_isNeedBind", isNeedBind);
            intent.putExtra("aliusersdk_accountId", accountId);
            intent.putExtra("aliusersdk_taobaoNick", taobaoNick);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class BackgroundExecutor {

        /**
         * Shared by all instances; a cached pool makes threads on demand and reuses idle ones.
         */
        private static Executor executor = Executors.newCachedThreadPool();

        public static void execute(Runnable runnable) {
            executor.execute(runnable);
        }


        /**
         * Replaces the executor for all later calls; an executor that runs tasks inline would make
         * aso block until the callback returns.
         */
        public static void setExecutor(Executor executor) {
            BackgroundExecutor.executor = executor;
        }
    }
}
