/*
 * A login fragment that copies its launch arguments into the shared login param and business
 * state, then sets the register and find-password links' visibility before the parent builds the
 * screen. Once the views are ready, it records how long loading took since mRenderStartTime and
 * sends the local broadcast "com.ali.user.sdk.login.OPEN". Recent accounts are read from the
 * "taobao" history list, and pressing switchLogin stacks an AlipayUserLoginFragment_ over the
 * container. Login params also get the check-code text, and the reported login type is
 * TAOBAO_ACCOUNT.
 */
package com.ali.user.mobile.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.login.dataprovider.TaobaoAppProvider;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.annotations.EFragment;
import com.taobao.statistic.TBS;

@EFragment(resName = "taobaouser_login_fragment")
public class TaobaoUserLoginFragment extends AliUserLoginFragment {

    /**
     * Start of the load timing in milliseconds, from the "startTime" argument, or the current time
     * when that argument is missing or not positive.
     */
    public long mRenderStartTime;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // initParams also runs in afterViews, so the argument fields are written twice with the
        // same values.
        initParams();
    }
    
    private void initParams() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (getArguments() != null) {
            mLoginParam = (LoginParam) getArguments().get("key_loginParam");
            mLoginBusiness.isFromRegist = getArguments().getBoolean("from_register");
            mLoginBusiness.utFromRegist = getArguments().getBoolean("ut_from_register");
            // With no LoginParam argument, registAccount is an empty string rather than null.
            mLoginBusiness.registAccount = (null == mLoginParam) ? "" : mLoginParam.loginAccount;
            mRenderStartTime = getArguments().getLong("startTime");
        }
        // Bundle.getLong returns 0 for a missing key, so an absent start time falls back to now.
        if(mRenderStartTime <= 0)
            mRenderStartTime = System.currentTimeMillis();
    }
    
    @Override
    protected void afterViews() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Second run of initParams: if the arguments have no startTime, mRenderStartTime is reset
        // to now here, so the logged load time then covers only the work from this point on.
        initParams();
        // The register link is shown only when the current app id equals "TAOBAO", and is removed
        // from layout otherwise.
        boolean rightVisible = "TAOBAO".equals(AppIdDef.currentAppId());
        mRegistNewTV.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
        // Find-password is hidden only when the provider is a TaobaoAppProvider that reports the
        // degrade flag; otherwise the layout's own visibility is kept.
        if(DataProviderFactory.getDataProvider() instanceof TaobaoAppProvider &&
                ((TaobaoAppProvider)DataProviderFactory.getDataProvider()).isFindPWDDegrade()){
            mLoginFindPwd.setVisibility(View.GONE);
        }
        super.afterViews();
        // Elapsed milliseconds since mRenderStartTime: for example, a start of 1000 and a current
        // time of 1350 log 350.
        TBS.Ext.commitEvent("Page_Login", 65178, "load", ((System.currentTimeMillis() - this.mRenderStartTime)), "", new String[]{""});
        LocalBroadcastManager.getInstance(mAttachedActivity.getApplicationContext()).sendBroadcast(new Intent("com.ali.user.sdk.login.OPEN"));
    }

    @Override
    void readRecentHistory() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // The list is assigned before the parent runs, so the parent works on the "taobao" history
        // entries.
        loginHistoryList = mHistoryManager.getHistoryList("taobao");
        super.readRecentHistory();
    }

    @Override
    void setRecentList() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        super.setRecentList();
        // Reports the page with the current selected account only after the parent has filled the
        // list.
        onPage(mCurrentSelectedAccount, "taobao", "login");
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        super.onClick(v);
        // The parent handles the click first. The switch adds the new fragment on the back stack,
        // so Back returns to this one, and commitAllowingStateLoss lets the commit go through even
        // after the state has been saved.
        if (v.getId() == R.id.switchLogin) {
            AlipayUserLoginFragment_ alipayLoginFragment = new AlipayUserLoginFragment_();
            mFragmentManager.beginTransaction().add(R.id.loginContainer, alipayLoginFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commitAllowingStateLoss();
            writeLog("taobao");
        }

    }

    @Override
    protected void getLoginParams(LoginParam param) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        super.getLoginParams(param);
        // Concatenating with an empty string turns the input's text into a String for the param.
        param.checkCode = mCheckCodeInput.getText() + "";
    }

    @Override
    public LoginType getLoginType() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return LoginType.TAOBAO_ACCOUNT;
    }


}
