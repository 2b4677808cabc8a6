/*
 * Wraps SMSBizActivity so that its SMS send and verify work runs off the calling thread, and its
 * result handlers run back on the thread that built the activity. sendSmsInBackground and
 * verifySms hand the parent's body to BackgroundExecutor. afterSendSms and afterVerifySms post the
 * parent's body to handler_. Each setContentView overload binds the check-code view, the next-step
 * button and the mobile tip once the layout is set. IntentBuilder_ builds and launches intents
 * that target this subclass rather than the parent.
 */
package com.ali.user.mobile.sms.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUCheckCodeHorizontalView;
import com.ali.user.mobile.ui.widget.SendResultCallback;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class SMSBizActivity_
    extends SMSBizActivity
{

    /**
     * Created during construction, so it binds to the Looper of the thread that builds the
     * activity, which for an activity is the main thread. Posts made from any thread therefore run
     * there.
     */
    private Handler handler_ = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // super.onCreate sets the content view and runs afterViews once, after mClientSMSService
        // exists, so the first send is made there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }

    /**
     * findViewById returns null when the current layout lacks an id. A view of a different type
     * makes the cast throw ClassCastException.
     */
    private void afterSetContentView_() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Rebinds the three fields; afterViews is run by the parent after its own binding.
        mCheckCodeView = ((AUCheckCodeHorizontalView) findViewById(R.id.checkCodeSend));
        mNextStep = ((Button) findViewById(R.id.nextStep));
        mSmsMobileTip = ((TextView) findViewById(R.id.smsForMobile));
    }

    @Override
    public void setContentView(int layoutResID) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.setContentView(layoutResID);
        // Every setContentView overload rebinds the view fields.
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.setContentView(view);
        afterSetContentView_();
    }

    /**
     * Typical use is SMSBizActivity_.intent(context).flags(f).start(), which launches this
     * subclass so that the threading overrides apply.
     */
    public static IntentBuilder_ intent(Context context) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return new IntentBuilder_(context);
    }

    @Override
    public void afterSendSms(final SmsGwRes res, final SendResultCallback callback) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // post returns at once, and the parent's afterSendSms runs later on handler_'s thread.
        // Callers see none of its effects when this method returns. res and callback are final so
        // the Runnable can capture them.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                SMSBizActivity_.super.afterSendSms(res, callback);
            }
        });
    }

    @Override
    public void afterVerifySms(final SmsGwRes res) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        handler_.post(new Runnable() {


            @Override
            public void run() {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                SMSBizActivity_.super.afterVerifySms(res);
            }
        });
    }

    @Override
    public void verifySms(final String mobileNo, final String type) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // execute only queues the parent's verifySms and returns immediately, so the caller's
        // thread is not held while verification runs.
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                SMSBizActivity_.super.verifySms(mobileNo, type);
            }
        });
    }

    @Override
    public void sendSmsInBackground(final String mobileNo, final String type, final SendResultCallback callback) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Same pattern as verifySms: the parent's send runs on a BackgroundExecutor thread, with
        // callback passed through unchanged.
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
                SMSBizActivity_.super.sendSmsInBackground(mobileNo, type, callback);
            }
        });
    }

    public static class IntentBuilder_ {

        private Context context_;
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            context_ = context;
            // The intent is made once per builder, and get returns this same instance. Later flags
            // calls therefore change an intent already handed out.
            intent_ = new Intent(context, SMSBizActivity_.class);
        }

        public Intent get() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            return intent_;
        }

        /**
         * Intent.setFlags replaces the flags rather than OR-ing them, so flags(A).flags(B) leaves
         * only B set.
         */
        public IntentBuilder_ flags(int flags) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // Only an Activity can receive a result. Any other Context falls back to a plain
            // startActivity, and requestCode is dropped.
            if (context_ instanceof Activity) {
                ((Activity) context_).startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }

    }

}
