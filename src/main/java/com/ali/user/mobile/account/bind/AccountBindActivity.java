/*
 * Base screen for binding an account with a user name and password. After the views are injected,
 * afterViews routes the confirm button's clicks to this activity and attaches one
 * EditTextHasNullChecker to both text fields. Subclasses supply bindAccount, which makes the
 * actual request. The @ViewById fields are filled by the generated subclass, as
 * AlipayAccountBindActivity_ in this package shows, before it calls afterViews, so afterViews must
 * not run earlier. The service and both fields are protected so subclasses can read the entered
 * values.
 */
package com.ali.user.mobile.account.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.login.service.UserLoginService;
import com.ali.user.mobile.login.service.impl.UserLoginServiceImpl;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

@EActivity
public abstract class AccountBindActivity extends BaseActivity implements View.OnClickListener {

    protected UserLoginService mUserLoginService;

    @ViewById(resName = "alipayAccountInput")
    protected AUInputBox mUserAccountInput;
    @ViewById(resName = "alipayPasswordInput")
    protected AUInputBox mUserPasswordInput;
    @ViewById(resName = "bindConfirm")
    protected Button mConfirmBindBtn;

    protected EditText mAccountInput;
    protected EditText mPasswordInput;

    @AfterViews
    protected void afterViews() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mUserLoginService = new UserLoginServiceImpl();
        // The raw EditTexts are taken out of the AUInputBox wrappers because the checker and the
        // bind request both work on those fields.
        mAccountInput = mUserAccountInput.getEtContent();
        mPasswordInput = mUserPasswordInput.getEtContent();
        initViewListeners();
        initViewChains();
    }

    private void initViewListeners() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mConfirmBindBtn.setOnClickListener(this);
    }

    private void initViewChains() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        EditTextHasNullChecker etHasNullChecker = new EditTextHasNullChecker();
        // One checker instance is given the confirm button and is registered on both fields, so it
        // is notified of edits to either of them.
        etHasNullChecker.addNeedEnabledButton(mConfirmBindBtn);
        etHasNullChecker.addNeedCheckView(mAccountInput);
        mAccountInput.addTextChangedListener(etHasNullChecker);
        etHasNullChecker.addNeedCheckView(mPasswordInput);
        mPasswordInput.addTextChangedListener(etHasNullChecker);
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Only the confirm button's id leads to bindAccount.
        if (v.getId() == R.id.bindConfirm) {
            bindAccount();
        }
    }

    protected abstract void bindAccount();

}
