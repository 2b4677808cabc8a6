/*
 * Activity that builds a URL from a fixed code string through ScanUrlHelper, logs it, and loads it
 * in the layout's WebView with JavaScript and DOM storage enabled and password saving off.
 */
package com.taobao.movie.android.common.scan.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

import unnamed.ScanUrlHelper;

public class WebViewActivity extends Activity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);

        WebView webView = findViewById(R.id.demo_webview);
        String url=ScanUrlHelper.getUrl("6918717162222");
        Log.e("MA",Uri.parse(url).toString());
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Fixed tokens are appended to the WebView's default user agent instead of replacing it,
        // so pages still receive the standard browser identification.
        String userAgent = webView.getSettings().getUserAgentString() +" WindVane tae_sdk_a_1.0.3";
        webView.getSettings().setUserAgentString(userAgent);
        webView.loadUrl(url);
    }
}
