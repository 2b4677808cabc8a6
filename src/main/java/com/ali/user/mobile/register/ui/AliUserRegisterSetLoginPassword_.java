/*
 * Binds this activity's views and moves its annotated methods onto the right threads. onCreate
 * calls super.onCreate and then setContentView with the set_pay_password layout. Each
 * setContentView overload then looks up the views by id and calls init and afterViews, so both see
 * bound fields. doRsa and doRegister are handed to BackgroundExecutor, while afterRsa and
 * afterDoRegister are posted to handler_ so the parent bodies run on the main thread.
 * IntentBuilder_ builds and starts an intent aimed at this class.
 */
package com.ali.user.mobile.register.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegisterRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class AliUserRegisterSetLoginPassword_
    extends AliUserRegisterSetLoginPassword
{

    /**
     * Created during construction with no explicit Looper, so it posts to the thread that builds
     * the activity, which is the main thread for a normal launch.
     */
    private Handler handler_ = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
        // init_ does nothing beyond the trace mark, so calling it before super.onCreate changes no
        // state.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_pay_password);
    }

    private void init_(Bundle savedInstanceState) {
    	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
    }

    /**
     * Runs after every setContentView call, so a second call rebinds the views and runs init and
     * afterViews again, which reloads the web view and registers the RDS observers again.
     */
    private void afterSetContentView_() {
    	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
        mWebview = ((WebView) findViewById(R.id.accountForApps));
        mRegisterTitle = ((AUTitleBar) findViewById(R.id.titleBar));
        mConfirmSettingBtn = ((Button) findViewById(R.id.comfirmSetting));
        mPaymentPasswordInputBox = ((AUInputBox) findViewById(R.id.payPasswordInput));
        mSetPWView = ((LinearLayout) findViewById(R.id.set_layout));
        init();
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
    	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
    	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
        super.setContentView(view);
        afterSetContentView_();
    }

    public static AliUserRegisterSetLoginPassword_.IntentBuilder_ intent(Context context) {
    	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
        return new AliUserRegisterSetLoginPassword_.IntentBuilder_(context);
    }

    /**
     * Posting rather than calling directly means the body runs on a later main-loop turn, even
     * when this is called from the main thread.
     */
    @Override
    public void afterRsa(final String pubKey) {
    	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
        handler_.post(new Runnable() {


            @Override
            public void run() {
            	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
            	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
                AliUserRegisterSetLoginPassword_.super.afterRsa(pubKey);
            }
        });
    }

    @Override
    public void afterDoRegister(final RegisterRes res) {
    	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
        handler_.post(new Runnable() {


            @Override
            public void run() {
            	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
            	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
                AliUserRegisterSetLoginPassword_.super.afterDoRegister(res);
            }
        });
    }

    /**
     * Returns at once; the parent body, including the key fetch, runs on BackgroundExecutor so the
     * network call does not block the caller.
     */
    @Override
    public void doRsa() {
    	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
            	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
            	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
                AliUserRegisterSetLoginPassword_.super.doRsa();
            }
        });
    }

    /**
     * Same handoff as doRsa: afterRsa calls this from the main thread, and the register request
     * runs on the executor.
     */
    @Override
    public void doRegister(final String pw) {
    	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
            	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
            	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
                AliUserRegisterSetLoginPassword_.super.doRegister(pw);
            }
        });
    }

    /**
     * Holds the context and an intent aimed at this activity; flags replaces any flags already set
     * rather than adding to them.
     */
    public static class IntentBuilder_ {

        private Context context_;
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context, AliUserRegisterSetLoginPassword_.class);
        }

        public Intent get() {
        	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
            return intent_;
        }

        public AliUserRegisterSetLoginPassword_.IntentBuilder_ flags(int flags) {
        	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
        	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
            context_.startActivity(intent_);
        }

        /**
         * With a non-Activity context there is no activity to receive a result, so it falls back
         * to a plain start and requestCode is dropped.
         */
        public void startForResult(int requestCode) {
        	H5DownloadPluginTrace.mark( H5DownloadPluginTrace.isEnabled()?1:0);
            if (context_ instanceof Activity) {
                Activity activity = ((Activity) context_);
                activity.startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }

    }

}
