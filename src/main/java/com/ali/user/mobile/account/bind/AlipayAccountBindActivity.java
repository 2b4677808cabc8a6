/*
 * Concrete binding screen on the alipay_account_bind layout. bindAccount shows a progress
 * indicator and starts the request. bindAccountInBackground passes the entered texts to the login
 * service's bindingAccount, and afterBindAccount hides the progress again. The @Background and
 * @UiThread annotations take effect only through the generated subclass, which runs the first on
 * BackgroundExecutor and posts the second to a Handler.
 */
package com.ali.user.mobile.account.bind;

import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.alipay.aliusergw.biz.shared.processer.bind.AccountBindRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;

@EActivity(resName = "alipay_account_bind")
public class AlipayAccountBindActivity extends AccountBindActivity {

    @Background
    void bindAccountInBackground() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        AccountBindRes res;
        try {
            res = mUserLoginService.bindingAccount(mAccountInput.getText()
                    .toString(), mPasswordInput.getText().toString());
            afterBindAccount(res);
        } catch (RpcException e) {
            // On an RpcException afterBindAccount is never reached, so the progress is dismissed
            // here and the error is passed to SDKExceptionHelper.
            dismissProgress();
            SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
        }
    }

    @UiThread
    void afterBindAccount(AccountBindRes res) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        dismissProgress();
        if (res != null && res.success) {

        }
    }

    @Override
    protected void bindAccount() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        showProgress("");
        bindAccountInBackground();
    }
}
