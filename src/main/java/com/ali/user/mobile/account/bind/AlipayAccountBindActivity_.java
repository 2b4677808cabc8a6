/*
 * Generated companion of AlipayAccountBindActivity that carries out what its annotations declare.
 * onCreate sets the alipay_account_bind layout, and each setContentView overload then looks up the
 * three injected views and calls afterViews, so the wiring runs only once the layout exists.
 * bindAccountInBackground and afterBindAccount are overridden to run the parent versions on
 * BackgroundExecutor and on handler_. This gives the request a worker thread and delivers its
 * result on the thread that created handler_. IntentBuilder_ builds an Intent for this class and
 * starts it directly or for a result.
 */
package com.ali.user.mobile.account.bind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.alipay.aliusergw.biz.shared.processer.bind.AccountBindRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class AlipayAccountBindActivity_ extends AlipayAccountBindActivity {

    /**
     * new Handler() binds to the Looper of the thread constructing the activity, normally the main
     * thread, and the posted afterBindAccount runs there.
     */
    private Handler handler_ = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // init_ runs before super.onCreate and has no body here.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // This call goes through the setContentView override below, which triggers the view lookup
        // and afterViews.
        setContentView(R.layout.alipay_account_bind);
    }

    private void init_(Bundle savedInstanceState) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }

    private void afterSetContentView_() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // findViewById finds these views only after super.setContentView has inflated the layout,
        // which is why each overload calls this after it.
        mUserAccountInput = (AUInputBox)findViewById(R.id.alipayAccountInput);
        mConfirmBindBtn = (Button)findViewById(R.id.bindConfirm);
        mUserPasswordInput = (AUInputBox)findViewById(R.id.alipayPasswordInput);
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.setContentView(view);
        afterSetContentView_();
    }

    public static AlipayAccountBindActivity_.IntentBuilder_ intent(Context context) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return new AlipayAccountBindActivity_.IntentBuilder_(context);
    }

    @Override
    public void afterBindAccount(final AccountBindRes res) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        handler_.post(new Runnable() {


            @Override
            public void run() {
                H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                // Calls the parent implementation, so the override does not post itself again.
                AlipayAccountBindActivity_.super.afterBindAccount(res);
            }

        });
    }

    @Override
    public void bindAccountInBackground() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                // Runs the parent's bindingAccount call on a background thread, so bindAccount
                // returns at once.
                AlipayAccountBindActivity_.super.bindAccountInBackground();
            }

        });
    }

    public static class IntentBuilder_ {

        private Context context_;
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            context_ = context;
            // The Intent targets the generated class, not AlipayAccountBindActivity, so the
            // injection code above runs when the screen is launched.
            intent_ = new Intent(context_, AlipayAccountBindActivity_.class);
        }

        public Intent get() {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            return intent_;
        }

        public AlipayAccountBindActivity_.IntentBuilder_ flags(int flags) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // setFlags replaces any flags set earlier instead of adding to them.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // Only an Activity can start for a result; from any other Context the request code is
            // dropped and a plain startActivity is used.
            if (context_ instanceof Activity) {
                Activity activity = ((Activity)context_);
                activity.startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }

    }

}
