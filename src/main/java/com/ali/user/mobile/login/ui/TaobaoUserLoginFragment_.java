/*
 * A concrete subclass that connects the login fragment to its layout. onCreateView keeps the
 * parent's view, or inflates taobaouser_login_fragment when the parent returns none. onViewCreated
 * then binds the view fields by id and calls afterViews. History and account operations are moved
 * to other threads: setRecentList and notifyChange are posted to a Handler created with the
 * fragment, while readRecentHistory and deleteAccount run on BackgroundExecutor. The static
 * builder creates instances that carry an argument bundle.
 */
package com.ali.user.mobile.login.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class TaobaoUserLoginFragment_ extends TaobaoUserLoginFragment {

    /**
     * Root view returned by onCreateView. It is null until then, and findViewById returns null
     * while it is.
     */
    private View contentView_;

    /**
     * A Handler built with no arguments is bound to the Looper of the thread that constructs the
     * fragment, so the posted work runs on that thread.
     */
    private Handler handler_ = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    }

    private void afterSetContentView_() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        mRegistNewTV = (TextView) findViewById(R.id.registNewUser);
        mSwitchUserLogin = (TextView) findViewById(R.id.switchLogin);
        mViewContainers = findViewById(R.id.viewContainers);
        mLoginButton = (Button) findViewById(R.id.loginButton);
        mPasswordInputBox = (AUInputBox) findViewById(R.id.userPasswordInput);
        mLoginFindPwd = (TextView) findViewById(R.id.loginFindPwd);
        mTitleBar = (AUTitleBar) findViewById(R.id.titlebar);
        mAccountCompleteTextView = (AUAutoCompleteTextView) findViewById(R.id.userAccountInput);
        mLoginCheckCodeGetter = (AUCheckCodeGetter) findViewById(R.id.checkCodeGetter);
        // afterViews runs only after every field is bound, because the parent's afterViews uses
        // them, for example mRegistNewTV and mLoginFindPwd.
        afterViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // The parent's view takes priority. Inflation passes attachToRoot false, because the
        // fragment manager attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.taobaouser_login_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        super.onViewCreated(view, savedInstanceState);
        // Fields are bound after the parent's onViewCreated, using the contentView_ stored in
        // onCreateView.
        afterSetContentView_();
    }

    public View findViewById(int id) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (contentView_ == null) {
            return null;
        } else {
            // Looks only inside this fragment's root view, not the whole activity.
            return (View) contentView_.findViewById(id);
        }
    }

    public static FragmentBuilder_ builder() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ {

        private Bundle args = new Bundle();

        private FragmentBuilder_() {
        }

        public TaobaoUserLoginFragment build() {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            TaobaoUserLoginFragment_ fragment_ = new TaobaoUserLoginFragment_();
            // Setting a bundle here makes getArguments() non-null in initParams. With an empty
            // bundle, the missing keys read as null, false and 0.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void setRecentList() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // The parent's setRecentList, including its onPage report, runs later on the handler's
        // thread, not before this method returns.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                TaobaoUserLoginFragment_.super.setRecentList();
            }

        });
    }

    @Override
    public void notifyChange(final LoginHistory history) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // The history change is passed to the parent on the handler's thread, after the current
        // message finishes.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                TaobaoUserLoginFragment_.super.notifyChange(history);
            }

        });
    }

    @Override
    public void readRecentHistory() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // The parent's history read runs on a background thread, so loginHistoryList is not
        // guaranteed to be filled when this method returns.
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                TaobaoUserLoginFragment_.super.readRecentHistory();
            }

        });
    }

    @Override
    public void deleteAccount(final LoginHistory history) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Deletion also runs in the background. The parent's deleteAccount gets the same history
        // object once the executor reaches it.
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                TaobaoUserLoginFragment_.super.deleteAccount(history);
            }

        });
    }
}
