/*
 * Stand-alone account binding screen on the same alipay_account_bind layout. It repeats the wiring
 * of AccountBindActivity without subclassing it: afterViews creates the login service, takes the
 * EditTexts out of the AUInputBox views, registers the click listener and attaches one
 * EditTextHasNullChecker to both fields. A click on the confirm button calls bindingAccount
 * synchronously inside onClick, with no progress indicator and no use of the returned result.
 */
package com.ali.user.mobile.account.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.login.service.UserLoginService;
import com.ali.user.mobile.login.service.impl.UserLoginServiceImpl;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

@EActivity(resName = "alipay_account_bind")
public class AlipayUserBindActivity extends BaseActivity implements View.OnClickListener {


    private UserLoginService mUserLoginService;

    /**
     * AndroidAnnotations needs injected fields to be non-private, so these three have package
     * access.
     */
    @ViewById(resName = "alipayAccountInput")
    AUInputBox mAlipayAccountInput;
    @ViewById(resName = "alipayPasswordInput")
    AUInputBox mAlipayPasswordInput;
    @ViewById(resName = "bindConfirm")
    Button mConfirmBindBtn;

    private EditText mAccountInput;
    private EditText mPasswordInput;

    @AfterViews
    void afterViews() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mUserLoginService = new UserLoginServiceImpl();
        mAccountInput = mAlipayAccountInput.getEtContent();
        mPasswordInput = mAlipayPasswordInput.getEtContent();
        initViewListeners();
        initViewChains();
    }

    private void initViewListeners() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mConfirmBindBtn.setOnClickListener(this);
    }

    private void initViewChains() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // A single checker holds the confirm button and listens to both fields, so it is told
        // about edits to either one.
        EditTextHasNullChecker etHasNullChecker = new EditTextHasNullChecker();
        etHasNullChecker.addNeedEnabledButton(mConfirmBindBtn);
        etHasNullChecker.addNeedCheckView(mAccountInput);
        mAccountInput.addTextChangedListener(etHasNullChecker);
        etHasNullChecker.addNeedCheckView(mPasswordInput);
        mPasswordInput.addTextChangedListener(etHasNullChecker);
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (v.getId() == R.id.bindConfirm) {
            try {
                // The returned AccountBindRes is discarded; only an RpcException changes what
                // happens next.
                mUserLoginService.bindingAccount(mAccountInput.getText()
                        .toString(), mPasswordInput.getText().toString());
            } catch (RpcException e) {
                // The stack trace is printed and SDKExceptionHelper then handles the RpcException;
                // other exceptions propagate out of onClick.
                e.printStackTrace();
                SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
            }
        }
    }
}
