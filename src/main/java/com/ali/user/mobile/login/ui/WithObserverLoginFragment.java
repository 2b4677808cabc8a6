/*
 * An abstract base that sends page reporting and view observation to RDSWraper. onPage passes the
 * attached activity together with the page name, module and action. initPageViews registers the
 * account input as plain text, the account input and login button as clicked views, the screen and
 * container as scroll views, and an empty password list. onAttach and afterViews only hand off to
 * the parent.
 */
package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ali.user.mobile.login.data.RDSWraper;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.ArrayList;
import java.util.List;

public abstract class WithObserverLoginFragment extends CommonLoginFragment {


    @Override
    public void onAttach(Activity activity) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        super.onAttach(activity);
    }

    @Override
    protected void afterViews() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        super.afterViews();
    }
    
    @Override
    protected void onPage(String pageName, String module, String action) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        RDSWraper.initPage(mAttachedActivity, pageName, module, action);
    }
    
    @Override
    protected void initPageViews() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        List<EditText> plainTextViews = new ArrayList<EditText>();
        plainTextViews.add(mAccountInputView);
        
        List<View> rdsClickedViews = new ArrayList<View>();
        rdsClickedViews.add(mAccountInputView);
        rdsClickedViews.add(mLoginButton);
        
        // No password views are added, so the observer gets an empty list for them.
        ArrayList<EditText> passwordViews = new ArrayList<EditText>();
        List<View> scrollViews = new ArrayList<View>();
        scrollViews.add(mScreenView);
        scrollViews.add(mViewContainers);
        RDSWraper.initObserveViews(plainTextViews, passwordViews, rdsClickedViews, scrollViews);
    }
}
