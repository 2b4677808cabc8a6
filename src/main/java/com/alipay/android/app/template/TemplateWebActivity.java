/*
 * Shows a single web page in a full-window WebView, taking the address and an optional heading
 * from the launching intent's "url" and "title" extras. onCreate reads the extras and rejects any
 * address that UiUtil.isVerifyURL refuses. It then inflates the layout and calls initWebView,
 * which builds the WebView, removes some named JavaScript interfaces, applies settings and
 * attaches the view to the frame. The activity finishes at any failing step before a page is
 * loaded. onDestroy detaches and destroys the WebView, and the back key closes the page outright.
 */
package com.alipay.android.app.template;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.app.template.util.UiUtil;

import java.lang.reflect.Method;

import unnamed.LogUtil2;
import unnamed.ResourceLookup;
import unnamed.TemplateWebViewClient;

public class TemplateWebActivity extends Activity
{
	/**
	 * Extra key for the address; it matches the literal "url" key read in onCreate, which also
	 * reads a "title" extra.
	 */
	public static final String URL = "url";

    private WebView		  webView	= null;
	private FrameLayout   webViewFrame	= null;
	private String		  pageUrl			= "";
	private String		 pageTitle		  = "";
	private TextView		 titleView		= null;

    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        getWindow().requestFeature(1);
        try
        {
            // Missing extras, or any exception while reading them, end the activity before any
            // layout is set, so nothing is shown.
            Bundle localBundle = getIntent().getExtras();
            if (localBundle == null)
            {
                finish();
                return;
            }
            this.pageTitle = localBundle.getString("title");
            this.pageUrl = localBundle.getString("url");
        }
        catch (Exception localException)
        {
            finish();
            return;
        }
        // The address is checked before the WebView exists, so a refused address never reaches
        // loadUrl.
        if (!UiUtil.isVerifyURL(this.pageUrl))
        {
            finish();
            return;
        }
        setContentView(ResourceLookup.getLayoutId("template_web_layout"));
        // These attributes are set after setContentView so the window fills the screen in both
        // directions with no horizontal margin.
        getWindow().getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().horizontalMargin = 0.0F;
        // initWebView must run after setContentView because it looks up the frame and title views
        // in the inflated layout.
        if (!initWebView())
        {
            finish();
            return;
        }
        this.webView.loadUrl(this.pageUrl);
    }

    /**
     * Closes the activity without calling super and without stepping back through the WebView's
     * page history.
     */
    public void onBackPressed() {
        finish();
    }

    public void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
    }

    /**
     * Returns false only when creating the WebView or removing its JavaScript interfaces throws.
     * Later reflection failures are logged and ignored, so the page still loads.
     */
    @SuppressLint("SetJavaScriptEnabled")
	private boolean initWebView()
    {
        try
        {
            webView = new WebView(this);
            // removeJavascriptInterface is looked up by reflection. If getMethod throws
            // NoSuchMethodException, the whole setup returns false and onCreate finishes the
            // activity.
            Method removeJsInterface = webView.getClass().getMethod("removeJavascriptInterface", new Class[] { String.class });
            if (removeJsInterface != null)
            {
                removeJsInterface.invoke(this.webView, new Object[] { "searchBoxJavaBridge_" });
                removeJsInterface.invoke(this.webView, new Object[] { "accessibility" });
                removeJsInterface.invoke(this.webView, new Object[] { "accessibilityTraversal" });
            }
        }
        catch (Exception localException1)
        {
            LogUtil2.printException(localException1);
            return false;
        }
        this.webViewFrame = ((FrameLayout)findViewById(ResourceLookup.getId("template_webView_frame")));
        this.webViewFrame.addView(this.webView);
        this.titleView = ((TextView)findViewById(ResourceLookup.getId("alipay_template_tlinearLayout")));
        // An empty or null title hides the title view entirely instead of showing a blank bar.
        if (TextUtils.isEmpty(this.pageTitle))
        {
            this.titleView.setVisibility(View.GONE);
        }
        else
        {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(this.pageTitle);
        }
        this.webView.getSettings().setSupportMultipleWindows(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSavePassword(false);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setVerticalScrollbarOverlay(true);
        // DOM storage is switched on through reflection for API level 7 and above. A failure here
        // only logs, and setup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1)
        {
            try
            {
                Method setDomStorage = this.webView.getSettings().getClass().getMethod("setDomStorageEnabled", new Class[] { Boolean.TYPE });
                if (setDomStorage != null)
                    setDomStorage.invoke(this.webView.getSettings(), new Object[] { Boolean.valueOf(true) });
            }
            catch (Exception localException2)
            {
                LogUtil2.printException(localException2);
            }
        }
        this.webView.setWebViewClient(new TemplateWebViewClient(this));
        try
        {
            // This runs after the client and settings are applied and removes the interface name
            // again; a failure here is logged, not fatal.
            Method removeJs = this.webView.getClass().getMethod("removeJavascriptInterface", new Class[] { String.class });
            if (removeJs != null)
                removeJs.invoke(this.webView, new Object[] { "searchBoxJavaBridge_" });
        }
        catch (Exception localException3)
        {
            LogUtil2.printException(localException3);
        }
        return true;
    }

    protected void onDestroy()
    {
        // The null checks cover an activity that finished in onCreate before these views were
        // made. The frame is emptied before the WebView is destroyed, and the WebView's client,
        // chrome client and download listener are set to null before destroy().
        if (this.webViewFrame != null)
        {
            this.webViewFrame.removeAllViews();
            this.webViewFrame = null;
        }
        if (this.webView != null)
        {
            this.webView.setWebViewClient(null);
            this.webView.setWebChromeClient(null);
            this.webView.setDownloadListener(null);
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    public void finish()
    {
        super.finish();
    }
}
