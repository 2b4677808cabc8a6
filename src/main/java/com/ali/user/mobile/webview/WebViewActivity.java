/*
 * Hosts a WebView for login and registration pages, loading a URL from the launching intent with a
 * callback parameter appended and sending each in-page navigation through overrideUrlLoading.
 * onCreate reads the token, URL and securityId, builds the WebView, then inflates the layout;
 * afterSetContentView wires the title bar, and init configures settings, clients and the
 * JavaScript bridge before the first load. LoginWebViewClient and LoginWebChromeClient reach the
 * activity through weak references and forward navigations, page titles and page-finished events
 * to it. After each page, injected script passes a hidden input's value to HelperPageHandler,
 * which stores it in mHelperUrl and shows or hides the title bar's switch container. Navigations
 * to the callback bridge finish the activity with result 258 and the query parameters; others may
 * open HtmlActivity, the system SMS handler or WindVaneWebView, whose result codes 720 and 721 are
 * handled in onActivityResult.
 */
package com.ali.user.mobile.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.taobao.windvane.fragment.WVWebViewFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.init.Debuggable;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.utils.BundleUtil;
import com.ali.user.mobile.utils.MainThreadExecutor;
import com.taobao.statistic.TBS;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Properties;

import pnf.this_.object.does.not.Exist;

/**
 * webview显示页面，主要用来显示登录注册中需要H5页面的页面.
 * 使用webviewclient的shouldOverrideUrlLoading，来监控url。
 */
public class WebViewActivity extends BaseActivity {

    private String Tag = "login.WebViewActivity";
    protected WebView mWebView;
    protected RelativeLayout mAPRelativeLayout;
    public AUTitleBar mAPTitleBar;
    protected ProgressBar mProgressBar;


    protected String mUrl;
    protected String mToken;
    /**
     * addCallBack appends this as the callback parameter, and checkWebviewBridge treats a
     * navigation as the bridge when its authority plus path occur inside this string.
     */
    protected static final String CALLBACK = "https://www.alipay.com/webviewbridge";
    /**
     * A navigation URL containing this marker anywhere is opened in WindVaneWebView instead of
     * this WebView.
     */
    protected static final String TOWINDVANE="aliusersdkwindvane=openwindvane";
    protected String mSecurityId;


    /**
     * Request code for the WindVaneWebView launch; onActivityResult switches on the result code
     * only and never reads this value.
     */
    protected int WindVaneRequest = 0;
    /**
     * When false, titles reported by LoginWebChromeClient leave the title bar unchanged.
     */
    public boolean allowReadTitle = true;
    /**
     * Only matters for the app id tested in onReceivedTitle: false puts the page title on the back
     * button, true on the title text.
     */
    protected boolean mNick = false;
    /**
     * Lets onDestroy tear the WebView down at most once.
     */
    private boolean isWebviewAlive = true;

    @SuppressWarnings("unused")
    @Override
    public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);

		this.mToken = (getIntent().getStringExtra("token"));
        mUrl = getIntent().getStringExtra("UrlKey");
        // A URL without '?' gets "?callback=" plus CALLBACK, one with a query gets "&callback="
        // instead; a null URL stays null and is never loaded.
        mUrl = addCallBack(mUrl);
        mSecurityId = getIntent().getStringExtra("securityId");
        // Must exist before init loads the first page, because every navigation reaches
        // overrideUrlLoading, which calls checkWebviewBridge on it.
        urlHelper = new WebUrlHelper();
        // The WebView is built before the layout is inflated; init later adds it to the relative
        // layout found in afterSetContentView.
        createWebView();
        this.setContentView(R.layout.aliuser_webview);
        afterSetContentView();
    }

    private void afterSetContentView() {
        mAPTitleBar = findViewById(R.id.titleBar);
        // The right button is wired only on API 17 and up, the same level at which init registers
        // HelperPageHandler, the only writer of mHelperUrl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mAPTitleBar.setRightButtonListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent next_intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                    // mHelperUrl is whatever the last finished page reported and may be null;
                    // setUrl hides the switch container in that case.
                    next_intent.putExtra("UrlKey", mHelperUrl);
                    startActivity(next_intent);
                }
            });
        }
        mAPRelativeLayout = findViewById(R.id.relativeLayout_webview);
        mProgressBar = findViewById(R.id.web_progress_bar);
        // init reads mAPRelativeLayout and mAPTitleBar, so it must run after both findViewById
        // calls above.
        init();
        initBackButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and always ends the activity with RESULT_CANCELED rather
        // than reaching the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancleOperation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void cancleOperation() {
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    /**
     * Prefix match against two fixed agreement page addresses; overrideUrlLoading opens matches in
     * HtmlActivity.
     */
    private boolean isProtocalUrl(String url){
        if (url.startsWith("http://ab.alipay.com/agreement/contract.htm")
                || url.startsWith("http://www.taobao.com/go/chn/member/agreement.php")){
            return true;
        }
        return false;
    }

    public String addCallBack(String url) {
        // A URL that already contains CALLBACK anywhere is returned unchanged, so a second call
        // does not add the parameter twice.
        if (null != url && url.indexOf(CALLBACK) < 0) {
            if (url.indexOf("?") > -1) {
                url = url + "&callback=" + CALLBACK;
            } else {
                url = url + "?callback=" + CALLBACK;
            }
        }
        return url;
    }

    protected void createWebView() {
        mWebView = new WebView(this) {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                // On each finger-down, onScrollChanged is called with old and new positions equal,
                // firing the scroll-change callback without any movement before normal touch
                // handling.
                if(ev.getAction() == MotionEvent.ACTION_DOWN){
                       onScrollChanged(mWebView.getScrollX(), mWebView.getScrollY(), mWebView.getScrollX(), mWebView.getScrollY());
                }
                return super.onTouchEvent(ev);
            }
        };
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutParams);
    }

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    protected void init() {
        // Added here rather than in createWebView because the container only exists after
        // setContentView.
        mAPRelativeLayout.addView(mWebView);
        mWebView.setVerticalScrollbarOverlay(true);
        initTitleBar(mUrl);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(false);

        // Repeats the setDomStorageEnabled(true) call above through reflection; any failure is
        // only logged and setup goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            try {
                Method setDomStorage = mWebView.getSettings().getClass()
                        .getMethod("setDomStorageEnabled", new Class[] { boolean.class });
                if (setDomStorage != null) {
                    setDomStorage.invoke(mWebView.getSettings(), new Object[] { Boolean.valueOf(true) });
                }
            } catch (Exception e) {
                AliUserLog.e(Tag, "2.2 setDomStorageEnabled Failed!", e);
            }
        }
        // Both clients are set before webViewLoadUrl so the very first navigation already goes
        // through overrideUrlLoading and onPageFinished.
        setWebChromClient();
        setWebViewClient();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposed to page script as window.HelperPageHandler, which the script injected in
            // onPageFinished calls; both are gated at API 17.
            mWebView.addJavascriptInterface(new HelperPageHandler(this), "HelperPageHandler");
        }
        // Removes these interface names from the WebView; an exception is printed and ignored so
        // loading still happens.
        try {
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            e.printStackTrace();
        }
        webViewLoadUrl(mUrl);
    }

    protected void initBackButton(){
    	mAPTitleBar.setBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancleOperation();
            }
        });
    }

    /**
     * The generic button finishes the activity without setting a result, unlike the back button,
     * which sets RESULT_CANCELED. It is hidden for the app id tested here, or when the
     * ShowCloseButton extra is false; the extra defaults to true.
     */
    private void initTitleBar(String url){
    	//淘宝不需要关闭按钮
    	if (!AppIdDef.currentAppId().equals("TAOBAO")) {
    		if (getIntent().getExtras().getBoolean("ShowCloseButton", true)) {
        		this.mAPTitleBar.setGenericButtonListener(new View.OnClickListener()
        	    {
        	        public void onClick(View v)
        	        {
        	            WebViewActivity.this.finish();
        	        }
        	    });
        	}else {
        		this.mAPTitleBar.setGenericButtonVisiable(false);
        	}
		}else {
			this.mAPTitleBar.setGenericButtonVisiable(false);
		}
    }

    private void webViewLoadUrl(String url) {
        // Null or empty URLs are skipped, which also covers a missing "UrlKey" extra or a missing
        // "windvane" result extra.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    private void setWebChromClient() {
        mWebView.setWebChromeClient(new LoginWebChromeClient(this));
    }

    /**
     * Holds the activity weakly so the WebView's client does not keep it alive; once it is
     * collected, titles are simply ignored.
     */
    static class LoginWebChromeClient extends WebChromeClient {

        WeakReference<WebViewActivity> reference;

        public LoginWebChromeClient(WebViewActivity activity) {
            this.reference = new WeakReference<WebViewActivity>(activity);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            WebViewActivity activity = reference.get();
            if (activity != null) {
                if (activity.allowReadTitle) {
                    if (AppIdDef.currentAppId().equals("TAOBAO")
                            && activity.mNick == false) {
                        activity.mAPTitleBar.setBackButtonText(title);
                    }else {
                        activity.mAPTitleBar.setTitleText(title);
                    }
                }
            }

            super.onReceivedTitle(view, title);
        }

    }

    private void setWebViewClient() {
        mWebView.setWebViewClient(new LoginWebViewClient(this));
    }

    /**
     * Holds the activity weakly like LoginWebChromeClient; shouldOverrideUrlLoading returns false
     * once it is gone, so the WebView loads the URL itself.
     */
    static class LoginWebViewClient extends WebViewClient {
        WeakReference<WebViewActivity> reference;

        public LoginWebViewClient(WebViewActivity activity) {
            this.reference = new WeakReference<WebViewActivity>(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The superclass result is ignored; the return value comes from the activity's
            // overrideUrlLoading.
            super.shouldOverrideUrlLoading(view, url);
            WebViewActivity activity = reference.get();
            if (activity != null) {
                try {
                    // Any exception thrown while routing is logged with the URL, and false is
                    // returned so the WebView loads the URL itself.
                    return activity.overrideUrlLoading(view, url);
                } catch (Exception e) {
                    AliUserLog.e("WebViewActivity", "webview内跳转地址有问题" + url, e);
                }
            }
            return false;
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler,
                                       SslError error) {

            AliUserLog.e("WebViewActivity", "已忽略证书校验的错误！");

            // The reported event carries the current page URL when there is one and always the
            // data provider's app id.
            Properties p = new Properties();
            if(view.getUrl()!=null) {
                p.setProperty("url", view.getUrl());
            }
            p.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
            TBS.Ext.commitEvent("Event_ReceivedSslError",p);

            // Confirm calls handler.proceed(); the neutral button or dismissing the dialog calls
            // handler.cancel(). The static proceed field records the last choice for every
            // instance.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            String message = view.getContext().getResources()
                    .getString(R.string.ssl_error_info);
            builder.setPositiveButton(view.getContext().getResources()
                    .getString(R.string.confirm), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    handler.proceed();
                    proceed = true;
                }
            });
            builder.setNeutralButton(view.getContext().getResources()
                    .getString(R.string.confirm_cancel), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                    handler.cancel();
                    proceed = false;
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                public void onCancel(DialogInterface dialog) {
                    handler.cancel();
                    proceed = false;
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setTitle(view.getContext().getResources()
                    .getString(R.string.ssl_error_title));
            dialog.setMessage(message);
            dialog.show();
            firstAlert = false;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The injected script reads the element with id aliusersdkHelperURL and passes its
            // value, or null when it is absent, to HelperPageHandler.setUrl.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // 把页面中aliusersdkHelperURL的值传给HelperPageHandler
                view.loadUrl("javascript:"
                        + "var hideUrlInput = document.getElementById('aliusersdkHelperURL'); "
                        + "if (hideUrlInput != null) "
                        + "window.HelperPageHandler.setUrl(hideUrlInput.value);"
                        + "else window.HelperPageHandler.setUrl(null);");
            }
            // Hides the progress bar, which is shown when WindVaneWebView is launched, once the
            // next page finishes.
            reference.get().mProgressBar.setVisibility(View.GONE);
        }
    }

    private static boolean firstAlert = true;
    static boolean proceed = false;

    /**
     * Written by HelperPageHandler.setUrl from page script and read by the title bar's right
     * button when it starts a new WebViewActivity.
     */
    String mHelperUrl;

    /**
     * Keeps a weak reference to the activity, so calls arriving after it is collected do nothing.
     */
    class HelperPageHandler {

        private WeakReference<WebViewActivity> reference;

        public HelperPageHandler(WebViewActivity activity) {
            this.reference = new WeakReference<WebViewActivity>(activity);
        }

        @JavascriptInterface
        public void setUrl(String url) {
            if (reference != null) {
                final WebViewActivity activity = reference.get();
                if (activity != null) {
                    activity.mHelperUrl = url;
                    // Null or any non-http(s) value, for example a "javascript:" string, hides the
                    // switch container; the check below shows it for http or https values, so
                    // exactly one branch runs.
                    if (url == null || (!url.startsWith("http://") && !url.startsWith("https://"))) {
                        MainThreadExecutor.execute(new Runnable() {

                            @Override
                            public void run() {
                                activity.mAPTitleBar.setSwitchContainerVisiable(false);
                            }
                        });
                    }
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        MainThreadExecutor.execute(new Runnable() {

                            @Override
                            public void run() {
                                activity.mAPTitleBar.setSwitchContainerVisiable(true);
                            }
                        });
                    }
                }
            }
        }

    }

    @SuppressWarnings({ "deprecation"})
    @SuppressLint("NewApi")
    public boolean overrideUrlLoading(WebView view, String url) {

        // Returns true when this method has handled the URL itself, and false when the WebView
        // should load it.
        if (Debuggable.isDebug()) {
            Log.e(Tag, "url=" + url);
        }

        Uri uri = Uri.parse(url);
        // The query string is parsed into a Bundle; if none comes back an empty one is used, so
        // later getString calls return null.
        Bundle params = BundleUtil.serialBundle(uri.getQuery());
        if (params == null) {
            params = new Bundle();
        }

        String mobileRegOtherWebView = params.getString("havana_mobile_reg_otherWebView");


        // Checks run in this order: sms links, the callback bridge, agreement pages, the
        // other-WebView flag, the WindVane marker; anything else is loaded in this same view.
        if(url.startsWith("sms:")){
            // sms:开头的链接交给系统处理
            try {
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(smsIntent);
            }catch(Exception exception){
                AliUserLog.e("WebViewActivity", "sms exception"+url);
            }
        } else if (urlHelper.checkWebviewBridge(url)) {
            // 回调
            if (!TextUtils.isEmpty(mSecurityId)) {
                // securityId from the launching intent is added to the parameters returned to the
                // caller.
                params.putString("securityId", mSecurityId);
            }

            String action = params.getString("action");
            // An empty or "quit" action finishes with result 258 and the query parameters merged
            // into the launching intent; any other action returns false so the WebView loads the
            // bridge URL itself.
            if (TextUtils.isEmpty(action) || "quit".equals(action)) {
                this.setResult(258, getIntent().putExtras(params));
                this.finish();
            } else {
                return false;
            }
        } else if (isProtocalUrl(url)){
            Intent intent = new Intent();
            intent.setClass(this, HtmlActivity.class);
            intent.putExtra(HtmlActivity.URL, url);
            startActivity(intent);
        } else if (mobileRegOtherWebView != null && "true".equals(mobileRegOtherWebView)){
            // havana_mobile_reg_otherWebView为true时用HtmlActivity打开
            Intent intent = new Intent();
            // Reached only when the query has havana_mobile_reg_otherWebView set to exactly
            // "true"; the URL opens in HtmlActivity and this page stays where it is.
            intent.setClass(this, HtmlActivity.class);
            intent.putExtra(HtmlActivity.URL, url);
            startActivity(intent);

        }
        else if (url.contains(TOWINDVANE)){
            //调起窗口
            Intent intent = new Intent(this, WindVaneWebView.class);
            // WindVaneWebView receives the full URL under the fragment's URL key and the
            // securityId from this activity.
            Bundle data = new Bundle();
            data.putString(WVWebViewFragment.URL, url);
            data.putString("securityId", mSecurityId);
            intent.putExtras(data);
            startActivityForResult(intent, WindVaneRequest);

            // Stays visible until onPageFinished hides it after the next page load here.
            mProgressBar.setVisibility(View.VISIBLE);
        }
        else {
            // Loaded explicitly in the same view, then true is returned so the WebView does not
            // load it again.
            view.loadUrl(url);
        }

        return true;
    }

	public class WebUrlHelper {
        public boolean checkWebviewBridge(String url) {
            Uri uri = Uri.parse(url);
            // The URL's authority and path are concatenated and searched for inside CALLBACK, so
            // scheme and query are ignored; a navigation to CALLBACK's own host and path matches.
            return CALLBACK.contains(uri.getAuthority() + uri.getPath());
        }
    }

    public WebUrlHelper urlHelper;

    @Override
    protected void onActivityResult(int requestCode, int ret, Intent data) {

        // Switches on the result code only: RESULT_OK just logs, 721 finishes this activity, and
        // 720 loads the "windvane" extra in this WebView.
        switch (ret) {
            case RESULT_OK:
                if(Debuggable.isDebug()){
                      AliUserLog.d(Tag, "request = " + requestCode + " ; result =" + ret);
                }
                break;
            case 721:
                this.finish();
                if(Debuggable.isDebug()){
                    AliUserLog.d(Tag, "all request = " + requestCode + " ; result =" + ret);
                }
                break;
            case 720:
                String url = data.getStringExtra("windvane");
                webViewLoadUrl(url);
                if(Debuggable.isDebug()){
                    AliUserLog.d(Tag, "w: url = " + url + ",request = " + requestCode + " ; result =" + ret);

                }
                break;
            default:
                break;
        }
        if(Debuggable.isDebug()){
            AliUserLog.e(Tag, "call onACtivityResult");
        }
        super.onActivityResult(requestCode, ret, data);
    }

    @Override
    public void onDestroy() {
    	// The WebView is removed from the layout before it is destroyed; any Throwable is printed,
    	// and the finally block clears the flag so teardown is never retried.
    	if (isWebviewAlive) {
    		try {
    			mAPRelativeLayout.removeView(mWebView);
    			mWebView.removeAllViews();
    			mWebView.setVisibility(View.GONE);
    			mWebView.destroy();
			} catch (Throwable e) {
				e.printStackTrace();
			} finally{
				isWebviewAlive = false;
			}
    	}
        super.onDestroy();
    }

}
