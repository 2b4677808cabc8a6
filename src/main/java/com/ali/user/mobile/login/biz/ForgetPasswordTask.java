/*
 * Asks the URL service for the password-recovery page on a background thread. On the UI thread it
 * then opens that page in WebViewActivity, or toasts the server's memo when no URL came back.
 * toForgetPassword shows a progress indicator before starting this task, and onPostExecute
 * dismisses it on both the null and the non-null result paths.
 */
package com.ali.user.mobile.login.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.ali.user.mobile.webview.WebViewActivity;
import com.alipay.aliusergw.biz.shared.processer.common.vo.H5UrlRes;

class ForgetPasswordTask extends AsyncTask<Void, Void, H5UrlRes> {
    final LoginBusiness loginBusiness;
    final Context context;

    ForgetPasswordTask(LoginBusiness loginBusiness,Context context) {
        this.loginBusiness = loginBusiness;
        this.context = context;
    }

    @Override
    protected H5UrlRes doInBackground(Void... params) {
        H5UrlRes urlRes = null;
        if (!loginBusiness.checkCancel(this)) {
            try {
                String rds;

                // The device data sent with the request depends on the login type: Alipay logins
                // send the Apdid from AppInfo, and every other type sends the RDS data gathered
                // from the application context.
                switch (loginBusiness.mLoginType) {
                    case ALIPAY_ACCOUNT:
                        rds = AppInfo.getInstance().getApdid();
                        break;
                    default:
                        rds = RDSWraper.getRdsData(DataProviderFactory.getApplicationContext());
                        break;
                }
                urlRes = loginBusiness.mUrlFetchService.foundH5urls("foundpassword", rds);
            } catch (RpcException e) {
                // An RPC failure is reported through the shared handler and leaves urlRes null, so
                // onPostExecute only dismisses the progress.
                SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
            }
        }
        return urlRes;
    }

    @Override
    protected void onPostExecute(H5UrlRes urlRes) {
        if (urlRes == null) {
            loginBusiness.dismissProgress();
        } else {
            try {
                // Opens the web page only when a URL is present. Otherwise it shows the memo.
                if (urlRes.h5Url != null) {

                    // Falls back to the application context when none was given; starting an
                    // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    Context ctx = this.context == null ? DataProviderFactory.getApplicationContext() : this.context;
                    Intent intent = new Intent(ctx, WebViewActivity.class);
                    if (!(ctx instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("UrlKey", urlRes.h5Url);
                    ctx.startActivity(intent);
                } else {
                    loginBusiness.toast(urlRes.memo, Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
            } finally {
                loginBusiness.dismissProgress();
            }
        }

    }

}
