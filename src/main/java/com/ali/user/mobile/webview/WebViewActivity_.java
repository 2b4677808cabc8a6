/*
 * Subclass of WebViewActivity that inflates the aliuser_webview layout in onCreate and, after any
 * setContentView overload, binds the relative layout and title bar fields before running init()
 * and initBackButton(). A static IntentBuilder_ wraps an Intent aimed at this class so callers can
 * set flags and start it, either plainly or for a result.
 */
package com.ali.user.mobile.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public final class WebViewActivity_ extends WebViewActivity
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
    	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced()?1:0);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; the overridden setContentView then binds the views, so init()
        // and initBackButton() run only once the layout exists.
        setContentView(R.layout.aliuser_webview);
    }

    private void init_(Bundle savedInstanceState) {
    	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced()?1:0);
    }

    /**
     * Both fields are assigned before init() and initBackButton(), so those calls can use them;
     * findViewById yields null if the layout lacks either id.
     */
    private void afterSetContentView_() {
    	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced()?1:0);
        mAPRelativeLayout = ((RelativeLayout) findViewById(R.id.relativeLayout_webview));
        mAPTitleBar = ((AUTitleBar) ((AUTitleBar) findViewById(R.id.titleBar)));
        
        init();
        initBackButton();
    
    }

    @Override
    public void setContentView(int layoutResID) {
    	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced()?1:0);
        // The superclass call must come first so that afterSetContentView_ finds views in the new
        // content.
        super.setContentView(layoutResID);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced()?1:0);
        super.setContentView(view, params);
        afterSetContentView_();
    }

    @Override
    public void setContentView(View view) {
    	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced()?1:0);
        super.setContentView(view);
        afterSetContentView_();
    }

    public static WebViewActivity_.IntentBuilder_ intent(Context context) {
    	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced()?1:0);
        return new WebViewActivity_.IntentBuilder_(context);
    }

    public static class IntentBuilder_ {

        private Context context;
        /**
         * Final and shared by get(), flags() and both start methods, so changes made through
         * flags() show up in the Intent that get() returns.
         */
        private final Intent intent;

        public IntentBuilder_(Context context) {
            this.context = context;
            intent = new Intent(context, WebViewActivity_.class);
        }

        public Intent get() {
        	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced()?1:0);
            return intent;
        }

        public WebViewActivity_.IntentBuilder_ flags(int flags) {
        	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced()?1:0);
            // setFlags replaces any earlier flags rather than adding to them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
        	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced()?1:0);
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
        	H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTraced()?1:0);
            // Only an Activity can start for a result; any other Context falls back to
            // startActivity, and requestCode is dropped, so no result comes back.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

    }

}
