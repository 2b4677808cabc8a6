/*
 * Subclass of the region-choice screen that loads its layout in onCreate and binds views whenever
 * content is set. Each setContentView overload binds the list, letter index and title bar into the
 * parent's fields and then calls the parent's init(). The lookups need the layout to exist, so
 * init() runs only after a content view is set. The nested builder holds one explicit Intent aimed
 * at this subclass, lets callers set its flags, and starts it either normally or for a result.
 */
package com.ali.user.mobile.register.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUBladeView;
import com.ali.user.mobile.ui.widget.AUPinnedHeaderListView;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public final class AliUserRegisterChoiceRegionActivity_ extends AliUserRegisterChoiceRegionActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        // Runs before super.onCreate and holds only the trace call.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Goes through the overridden setContentView below, so views are bound and init() runs
        // before onCreate returns.
        setContentView(R.layout.ali_user_register_region);
    }

    private void init_(Bundle savedInstanceState) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
    }

    private void afterSetContentView_() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        // findViewById returns null when the id is absent from the current layout, and init()
        // would then see a null field.
        mListView = (AUPinnedHeaderListView) findViewById(com.ali.user.mobile.security.ui.R.id.register_list);
        mLetterView = (AUBladeView) findViewById(com.ali.user.mobile.security.ui.R.id.contacts_letters_list);
        mRegisterTitle = (AUTitleBar) findViewById(com.ali.user.mobile.security.ui.R.id.register_region_title);
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        // The super call must come first, otherwise findViewById has no view hierarchy to search.
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        super.setContentView(view);
        afterSetContentView_();
    }

    /**
     * Entry point for callers that want to open this screen.
     */
    public static IntentBuilder_ intent(Context context) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        return new IntentBuilder_(context);
    }

    public static class IntentBuilder_ {

        private Context context_;
        /**
         * One intent per builder: get() hands back this same instance, so later flags() calls
         * change an intent already returned.
         */
        private final Intent intent_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context, AliUserRegisterChoiceRegionActivity_.class);
        }

        public Intent get() {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
            return intent_;
        }

        public IntentBuilder_ flags(int flags) {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
            // setFlags replaces rather than adds, so flags(A) followed by flags(B) leaves only B
            // set.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
            // Only an Activity can receive a result; other contexts fall back to a plain start,
            // and requestCode is dropped.
            if (context_ instanceof Activity) {
                ((Activity) context_).startActivityForResult(intent_, requestCode);
            } else {
                // Android requires FLAG_ACTIVITY_NEW_TASK for starts from a non-Activity context,
                // and flags() is the only way this builder sets it.
                context_.startActivity(intent_);
            }
        }

    }

}
