/*
 * A concrete activity that sets the user_login_fragment layout in onCreate. Every setContentView
 * overload then binds userAccountInput and loginButton and calls afterViews. On SDK levels below
 * ECLAIR, onKeyDown turns the first Back press into onBackPressed. The static intent(context)
 * returns a builder that targets this class, can set flags, and starts the activity either plainly
 * or for a result.
 */
package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class UserLoginActivity_ extends UserLoginActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The layout is set after the parent's onCreate. It goes through the overridden
        // setContentView, which binds the fields and calls afterViews.
        setContentView(R.layout.user_login_fragment);
    }

    private void init_(Bundle savedInstanceState) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
    }

    private void afterSetContentView_() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        userAccountInput = ((EditText) findViewById(R.id.userAccountInput));
        loginButton = ((Button) findViewById(R.id.loginButton));
        // Runs after each setContentView call, so calling any overload again repeats the binding
        // and afterViews.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        super.setContentView(view);
        afterSetContentView_();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Acts only on a first press (repeat count 0) on platforms older than ECLAIR, which do not
        // call onBackPressed themselves. The event still goes on to the parent.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static IntentBuilder_ intent(Context context) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return new IntentBuilder_(context);
    }

    public static class IntentBuilder_ {

        private Context context_;

        private final Intent intent_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context_, UserLoginActivity_.class);
        }

        public Intent get() {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            return intent_;
        }

        /**
         * setFlags replaces any flags already on the intent rather than adding to them.
         */
        public IntentBuilder_ flags(int flags) {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
            // startActivityForResult needs an Activity. Any other Context falls back to a plain
            // start, which ignores requestCode and delivers no result.
            if (context_ instanceof Activity) {
                ((Activity) context_).startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }
    }
}
