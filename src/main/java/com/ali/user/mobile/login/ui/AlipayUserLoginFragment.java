/*
 * Alipay-account variant of the login fragment, which builds its own view, binds the widgets into
 * inherited fields and then runs the shared afterViews setup. onCreateView inflates the
 * alipayuser_login_fragment layout only when the superclass returns no view, and
 * afterSetContentView must bind every field before afterViews runs. The register link is shown
 * only for one app id. Clicks go to the superclass first; then the switch-login control swaps two
 * tagged fragments, and the title bar's right button opens a web page.
 */
package com.ali.user.mobile.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.webview.WebViewActivity;
import com.taobao.statistic.TBS;

import pnf.this_.object.does.not.Exist;

/**
 * 支付宝用户登录fragment
 */
public class AlipayUserLoginFragment extends AliUserLoginFragment {

    @Override
    protected void afterViews() {
        Exist.b(Exist.a() ? 1 : 0);
        super.afterViews();
        // The register link is shown only when the current app id equals "ALIPAY_MOBILEAPP". For
        // any other id it is GONE, so it takes no layout space. mRegistNewTV is already bound
        // because afterSetContentView sets it before calling afterViews.
        final boolean showRegist = "ALIPAY_MOBILEAPP".equals(AppIdDef.currentAppId());
        mRegistNewTV.setVisibility(showRegist ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // The superclass gets every click first; the ids below are checked only after its handling
        // returns.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.switchLogin) {
            // The switch is logged as an event before the fragments are swapped.
            TBS.Ext.commitEvent("Page_Login", 2101, "Page_Login-Button-TaobaoLogin");
            Fragment fragment = mFragmentManager.findFragmentByTag("aliuser_alipay_login");
            // A tag that finds no fragment is skipped, and a transaction is committed only when
            // the visibility would actually change.
            if (fragment != null && fragment.isVisible()) {
                mFragmentManager.beginTransaction().hide(fragment).commit();
            }
            fragment = mFragmentManager.findFragmentByTag("aliuser_taobao_login");
            if (fragment != null && fragment.isHidden()) {
                mFragmentManager.beginTransaction().show(fragment).commit();
            }
        } else if (id == R.id.title_bar_right_button) {
            // The page address goes in the "UrlKey" extra that WebViewActivity is started with.
            Intent i = new Intent(mAttachedActivity, WebViewActivity.class);
            i.putExtra("UrlKey", "https://h5.m.taobao.com/alone/service.html?pageName=n_signin_alipay");
            startActivity(i);
        }
    }

    @Override
    public LoginType getLoginType() {
        Exist.b(Exist.a() ? 1 : 0);
        return LoginType.ALIPAY_ACCOUNT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        View newView = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated here only as a fallback when the superclass builds no view.
        if (newView == null) {
            newView = inflater.inflate(R.layout.alipayuser_login_fragment, container, false);
        }
        // Binding must happen before the view is returned, because afterViews reads the bound
        // fields.
        afterSetContentView(newView);
        return newView;
    }

    private void afterSetContentView(final View newView) {
        Exist.b(Exist.a() ? 1 : 0);
        mViewContainers = newView.findViewById(R.id.viewContainers);
        mLoginFindPwd = (TextView) newView.findViewById(R.id.loginFindPwd);
        mLoginCheckCodeGetter = (AUCheckCodeGetter) newView.findViewById(R.id.checkCodeGetter);
        // 标题
        mTitleBar = (AUTitleBar) newView.findViewById(R.id.titlebar);
        mSwitchUserLogin = (TextView) newView.findViewById(R.id.switchLogin);
        // 账户
        mAccountCompleteTextView = (AUAutoCompleteTextView) newView.findViewById(R.id.userAccountInput);
        mRegistNewTV = (TextView) newView.findViewById(R.id.registNewUser);
        mLoginButton = (Button) newView.findViewById(R.id.loginButton);
        // 密码
        mPasswordInputBox = (AUInputBox) newView.findViewById(R.id.userPasswordInput);
        // Runs last, since afterViews uses mRegistNewTV and the other fields assigned above.
        afterViews();
    }
}
