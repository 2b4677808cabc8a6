/*
 * Concrete subclass the activity is started as: it loads the aliuser_webview layout in onCreate,
 * binds the title bar and web view container after any setContentView, and moves the two threaded
 * methods onto their threads. doEmailRegister's body is handed to BackgroundExecutor and
 * afterEmailRegister's body is posted to handler_, so the network call runs in the background and
 * the dialog work on the handler's thread. IntentBuilder_ builds an Intent that targets this
 * class.
 */
package com.ali.user.mobile.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.alipay.aliusergw.biz.shared.processer.register.vo.EmailActivateRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class AliUserRegisterWebview_ extends AliUserRegisterWebview {

    /**
     * Created while the activity is constructed, so it is bound to that thread's Looper, the main
     * thread for a normally launched activity.
     */
    private Handler handler_ = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        init_(savedInstanceState);
        // The parent onCreate runs before setContentView, so views are bound only after that
        // setup.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliuser_webview);
    }

    private void init_(Bundle savedInstanceState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }

    private void afterSetContentView_() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // These fields must be set before initBackButton, which uses mAPTitleBar.
        mAPTitleBar = ((AUTitleBar) findViewById(R.id.titleBar));
        mAPRelativeLayout = ((RelativeLayout) findViewById(R.id.relativeLayout_webview));
        initBackButton();
        init();
        initBackButton();
    }

    @Override
    public void setContentView(int layoutResID) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.setContentView(view);
        afterSetContentView_();
    }

    /**
     * Usage: AliUserRegisterWebview_.intent(ctx).flags(f).start().
     */
    public static AliUserRegisterWebview_.IntentBuilder_ intent(Context context) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return new AliUserRegisterWebview_.IntentBuilder_(context);
    }

    @Override
    public void afterEmailRegister(final EmailActivateRes res) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        handler_.post(new Runnable() {

            @Override
            public void run() {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                // The super. call reaches the parent body; calling afterEmailRegister directly
                // would post again without end.
                AliUserRegisterWebview_.super.afterEmailRegister(res);
            }
        });
    }

    @Override
    public void doEmailRegister(final String url) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                // As above, super. avoids re-dispatching to the executor.
                AliUserRegisterWebview_.super.doEmailRegister(url);
            }
        });
    }

    public static class IntentBuilder_ {

        private Context context_;
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context, AliUserRegisterWebview_.class);
        }

        public Intent get() {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            return intent_;
        }

        public AliUserRegisterWebview_.IntentBuilder_ flags(int flags) {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // setFlags replaces any flags set before rather than adding to them.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // Only an Activity can receive a result; from any other Context the intent is started
            // plainly and requestCode is dropped.
            if (context_ instanceof Activity) {
                ((Activity) context_).startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }

    }

}
