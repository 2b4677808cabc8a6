/*
 * Generated subclass that does the view binding for PayPasswordImplementActivity. onCreate runs
 * init_, then the base onCreate, then sets the set_pay_password layout. Every setContentView
 * overload calls afterSetContentView_, which finds the three annotated views by id and then calls
 * afterViews. IntentBuilder_ builds an explicit Intent that targets this subclass, because the
 * view binding shown here lives only in this class, and starts it.
 */
package com.ali.user.mobile.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public final class PayPasswordImplementActivity_
    extends PayPasswordImplementActivity
{



    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // init_ runs before super.onCreate. The layout is set only after the base onCreate, so
        // view lookup and afterViews happen last.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_pay_password);
    }

    private void init_(Bundle savedInstanceState) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    }

    private void afterSetContentView_() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Views must be looked up before afterViews, which dereferences mPaymentPasswordInputBox
        // and mConfirmSettingBtn. If an id is missing from the layout, findViewById returns null
        // and the call to getEtContent fails.
        mConfirmSettingBtn = ((Button) findViewById(R.id.comfirmSetting));
        mPaymentPasswordInputBox = ((AUInputBox) findViewById(R.id.payPasswordInput));
        mSetPWView = ((LinearLayout) findViewById(R.id.set_layout));
        afterViews();
    }

    /**
     * All three overloads funnel into afterSetContentView_. A second setContentView call repeats
     * the lookups and afterViews, which attaches another checker listener to the field.
     */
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

    /**
     * Typical use is intent(context).flags(f).start(). flags calls setFlags, which replaces any
     * flags already set rather than adding to them.
     */
    public static PayPasswordImplementActivity_.IntentBuilder_ intent(Context context) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return new PayPasswordImplementActivity_.IntentBuilder_(context);
    }

    public static class IntentBuilder_ {

        private Context context_;
        /**
         * Created once in the constructor. get returns this same instance, so changes the caller
         * makes to it also apply to a later start.
         */
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context, PayPasswordImplementActivity_.class);
        }

        public Intent get() {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            return intent_;
        }

        public PayPasswordImplementActivity_.IntentBuilder_ flags(int flags) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            // Only an Activity can receive a result. With any other Context the builder falls back
            // to a plain start, and requestCode is dropped.
            if (context_ instanceof Activity) {
                ((Activity) context_).startActivityForResult(intent_, requestCode);
            } else {
                context_.startActivity(intent_);
            }
        }

    }

}
