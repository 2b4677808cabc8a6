/*
 * Subclass of AlipayUserLoginFragment that adds its lifecycle wiring and threading. onCreateView
 * keeps the parent's view or inflates the login layout. onViewCreated then binds the parent's
 * widget fields by id and calls afterViews, with every lookup confined to the stored content view.
 * setRecentList and notifyChange are posted to a Handler, while readRecentHistory and
 * deleteAccount run the parent's versions on BackgroundExecutor threads. Instances come from
 * builder(), which attaches an argument Bundle.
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

public final class AlipayUserLoginFragment_
    extends AlipayUserLoginFragment
{

    /**
     * Bound to the looper of the thread that constructs the fragment, so posted work runs on that
     * thread whatever thread called setRecentList or notifyChange.
     */
    private Handler handler_ = new Handler();
    /**
     * Null until onCreateView runs, and findViewById returns null until then, so field binding has
     * to wait for onViewCreated.
     */
    private View contentView_;

    public AlipayUserLoginFragment_()
    {
    }

    private void init_(Bundle bundle)
    {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        init_(bundle);
        super.onCreate(bundle);
    }

    private void afterSetContentView_()
    {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Each lookup goes through the overridden findViewById below, so this must run after
        // contentView_ is stored; afterViews comes last because CommonLoginFragment.afterViews
        // dereferences these fields right away.
        mPasswordInputBox = (AUInputBox)findViewById(R.id.userPasswordInput);
        mAccountCompleteTextView = (AUAutoCompleteTextView)findViewById(R.id.userAccountInput);
        mLoginCheckCodeGetter = (AUCheckCodeGetter)findViewById(R.id.checkCodeGetter);
        mLoginFindPwd = (TextView)findViewById(R.id.loginFindPwd);
        mTitleBar = (AUTitleBar)findViewById(R.id.titlebar);
        mViewContainers = findViewById(R.id.viewContainers);
        mRegistNewTV = (TextView)findViewById(R.id.registNewUser);
        mSwitchUserLogin = (TextView)findViewById(R.id.switchLogin);
        mLoginButton = (Button)findViewById(R.id.loginButton);
        afterViews();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // A non-null view from the parent wins; otherwise the layout is inflated with attachToRoot
        // false, leaving the container to the fragment machinery.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (contentView_ == null)
        {
            contentView_ = layoutinflater.inflate(R.layout.alipayuser_login_fragment, viewgroup, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // The parent's onViewCreated completes before the fields are bound and afterViews runs.
        super.onViewCreated(view, bundle);
        afterSetContentView_();
    }

    public View findViewById(int i)
    {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Returns null rather than throwing when called before onCreateView or if no view was
        // produced.
        if (contentView_ == null)
        {
            return null;
        } else
        {
            return contentView_.findViewById(i);
        }
    }

    public static FragmentBuilder_ builder()
    {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return new FragmentBuilder_();
    }

    @Override
    public void setRecentList()
    {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        handler_.post(new Runnable() {

            @Override
            public void run()
            {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
                // The qualified super call reaches the parent implementation; a plain call would
                // hit this override and keep posting itself.
                AlipayUserLoginFragment_.super.setRecentList();
            }

        });
    }

    @Override
    public void notifyChange(final LoginHistory history)
    {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        handler_.post(new Runnable() {

            @Override
            public void run()
            {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
                // history is captured as final so the posted Runnable can pass it on later.
                AlipayUserLoginFragment_.super.notifyChange(history);
            }

        });
    }

    @Override
    public void readRecentHistory()
    {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run()
            {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
                // The parent's body therefore runs off the calling thread, and the call returns
                // before it finishes.
                AlipayUserLoginFragment_.super.readRecentHistory();
            }

        });
    }

    @Override
    public void deleteAccount(final LoginHistory history)
    {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run()
            {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
                AlipayUserLoginFragment_.super.deleteAccount(history);
            }

        });
    }

    public static class FragmentBuilder_
    {

        private Bundle args_;

        public AlipayUserLoginFragment build()
        {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
            AlipayUserLoginFragment alipayuserloginfragment_ = new AlipayUserLoginFragment_();
            // The private constructor leaves args_ as an empty Bundle and the builder has no
            // methods that fill it, so the fragment always gets empty arguments.
            alipayuserloginfragment_.setArguments(args_);
            return alipayuserloginfragment_;
        }

        private FragmentBuilder_()
        {
            args_ = new Bundle();
        }
    }

}
