/*
 * Shows a web page under a title bar: onCreate reads the title and URL from the launching intent,
 * builds a WebView in code, configures it through initWebView and loads the URL. Navigation
 * requests pass through processCustomLogic. It hands any scheme other than http, https or file to
 * another activity via ACTION_VIEW and then closes this screen. A chrome client drives the
 * progress bar from load progress. The back button walks WebView history before finishing, and
 * onDestroy tears the WebView down and clears the field.
 */
package com.ali.user.mobile.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUTitleBar;

@SuppressLint("NewApi")
public class HtmlActivity extends Activity {
    /**
     * Intent extra keys read in onCreate for the page URL and the title bar text.
     */
    public static String URL = "url";
    public static String TITLE = "title";
    protected WebView webView;
    protected RelativeLayout mAPRelativeLayout;
    protected ProgressBar mProgressBar;
    protected AUTitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.htmlwapactivity);

        mAPRelativeLayout = findViewById(R.id.relativeLayout_webview);
        mTitleBar = findViewById(R.id.title_bar);
        Intent intent = getIntent();
        if (intent != null) {
            String titile = intent.getStringExtra(TITLE);
            if (!TextUtils.isEmpty(titile)) {
                mTitleBar.setTitleText(titile);
            }
        }
        mTitleBar.setVisibility(View.VISIBLE);

        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProgressBar = findViewById(R.id.progress_bar);

        // On each ACTION_DOWN this subclass re-reports the current scroll position through
        // onScrollChanged, with identical old and new values, before normal touch handling runs.
        webView = new WebView(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onScrollChanged(webView.getScrollX(), webView.getScrollY(), webView.getScrollX(),
                        webView.getScrollY());
                }
                return super.onTouchEvent(event);
            }
        };
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        // This must run after webView and mAPRelativeLayout are assigned, because it adds the view
        // to the layout and installs clients that use mProgressBar.
        initWebView();

        // Loading happens only after the clients are installed, so progress for the first page
        // already reaches the progress bar.
        webView.loadUrl(getIntent().getStringExtra(URL));
        mTitleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through page history first and closes the screen only when there is
                // nothing left to go back to.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    protected void setWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            public void onProgressChanged(WebView view, int progress) {
                // For example, progress 45 shows the bar at 45, while 100 or any out-of-range
                // value hides it.
                if (progress < 100 && progress >= 0) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(progress);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    protected void initWebView() {
        mAPRelativeLayout.addView(webView);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setSavePassword(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        registerShouldOverrideUrlLoading();
        setWebChromeClient();

        // 移除系统默认注入的 JavaScript 接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * 注册跳转监听
     */
    protected void registerShouldOverrideUrlLoading() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isContinue = processCustomLogic(view, url);
                // A true result means the URL was handed off and the WebView must not load it;
                // otherwise the default WebViewClient decision applies.
                return isContinue ? isContinue : super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    protected boolean processCustomLogic(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (uri != null && !uri.getScheme().equals("http") && !uri.getScheme().equals("https")
            && !uri.getScheme().equals("file")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                closeWebView();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    protected boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    protected void setTitles(String title) {
        mTitleBar.setTitleText(title);
    }

    /**
     * Empty and absent parameters both fall back to the default; with query "a=&b=1", asking for
     * "a" returns defaultVlue.
     */
    protected String getParam(Uri uri, String param, String defaultVlue) {
        String vlue = uri.getQueryParameter(param);
        if (vlue != null && vlue.length() != 0) {
            return vlue;
        }

        return defaultVlue;
    }

    @Override
    protected void onDestroy() {
        // The field is nulled so the back-button listener's null check sees the destroyed view,
        // and finally guarantees super.onDestroy runs even if teardown throws.
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.setVisibility(View.GONE);
                webView.destroy();
                webView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    protected void closeWebView() {
        // Finishing is posted to the UI thread so callers on other threads can close the screen.
        runOnUiThread(new Runnable() {
            public void run() {
                finish();
            }
        });
    }
}
