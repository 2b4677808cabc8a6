/*
 * Runs a hidden background web login for the linked account and reports the outcome. A constructor
 * attaches an invisible FrameLayout to a container. startLogin puts a reused GalveMexWebView into
 * that holder, loads Constants.getNewLoginUrl(), and arms timeout message 101 on the main thread.
 * The title callback, the error callback and that timeout race to finish the attempt, and the
 * shared loginDone flag keeps the success callback and cost tracking from firing twice.
 * checkBindYouku queries the bind state under this object's hashCode() tag; release tears the
 * views down, cancels that request and drops the pending timeout.
 */
package com.taobao.movie.android.common.youkuvod;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.Constants;
import com.taobao.movie.android.integration.oscar.model.YouKuBindInfo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.galvemex.android.h5container.webview.GalveMexWebChromeClient;
import com.galvemex.android.h5container.webview.GalveMexWebClient;
import com.galvemex.android.h5container.webview.GalveMexWebView;

import unnamed.FailureMonitor;
import unnamed.Logger4;
import unnamed.ShawshankOscarExtService;
import unnamed.StringParamUtils;
import unnamed.UtTracker2;
import unnamed.YoukuLoginCookies;

public class YouKuAccountManager {

    /**
     * Instrumentation hook used by every method here: when InstrumentAPI.support accepts a
     * method's index, the call is forwarded through surgeon$dispatch and the normal body is
     * skipped.
     */
    private static transient /* synthetic */ ISurgeon $surgeonFlag;
    private OscarExtService youkuService;
    private Context context;
    private ViewGroup container;
    private FrameLayout webContainer;
    private GalveMexWebView webView;
    /**
     * Set to true by the title check or by the timeout, and reset to false only by startCountTime
     * at the start of each startLogin; the error path never sets it.
     */
    private boolean loginDone = false;

    /**
     * The web holder is added to a caller-owned group, so release later clears every child of that
     * caller's group, not only the holder.
     */
    public YouKuAccountManager(Context context, ViewGroup viewGroup) {
        this.container = viewGroup;
        this.context = context;
        webContainer = new FrameLayout(context);
        CookieManager.getInstance();
        Uri.decode(CookieManager.getInstance().getCookie("youku.com"));
        viewGroup.addView(webContainer);
        youkuService = new ShawshankOscarExtService();
    }

    /**
     * Bound to the main looper, so the timeout runs on the UI thread, where the WebView and the
     * listener are also used.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        private static transient /* synthetic */ ISurgeon $surgeonFlag;

        @Override
        public void handleMessage(Message msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, msg});
                return;
            }
            // Message 101 is the timeout armed by startCountTime after Constants.getEndLoginTime()
            // milliseconds; with no listener attached, as on the isYoukuLoggedIn path, it does
            // nothing.
            if (msg.what == 101 && loadingListener != null) {
                loadingListener.onSuccess();
                FailureMonitor.commitFailureWithMessage("1200020", "优酷登录异常");
                UtTracker2.trackControlOnPage("Page_All", "YoukuLoginComplete", "loginCostTime",
                        Constants.getEndLoginTime()+"");
                // Marking done here makes a late title callback skip its onSuccess, so the
                // listener is told of success once per attempt.
                loginDone = true;
            }
        }
    };
    private OnWebLoadingListener loadingListener;

    /**
     * Without a caller group, the holder lives in a private FrameLayout that nothing here attaches
     * to a window, so the WebView loads off screen.
     */
    public YouKuAccountManager(Context context) {
        container = new FrameLayout(context);
        this.context = context;
        webContainer = new FrameLayout(context);
        CookieManager.getInstance();
        Uri.decode(CookieManager.getInstance().getCookie("youku.com"));
        container.addView(webContainer);
        youkuService = new ShawshankOscarExtService();
    }

    public void checkBindYouku(final OnCheckisBindYoukuResult onCheckisBindYoukuResult) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, onCheckisBindYoukuResult});
            return;
        }

        // hashCode() tags the request so release can cancel it by passing the same value to
        // youkuService.cancel.
        youkuService.getYoukuBindInfo(hashCode(), new MtopResultSimpleListener<YouKuBindInfo>() {
            private static transient /* synthetic */ ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@Nullable YouKuBindInfo youKuBindInfo) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, youKuBindInfo});
                    return;
                }

                // A null result or a null callback drops the answer silently, so a caller cannot
                // count on bindYouku being called.
                if (onCheckisBindYoukuResult != null && youKuBindInfo != null) {
                    onCheckisBindYoukuResult.bindYouku(youKuBindInfo.isBindYouku);
                }
            }

        });
    }

    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }

        // Each reference is nulled after teardown, so a later startLogin returns at its
        // webContainer check and a second release skips the view cleanup.
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
        if (webContainer != null) {
            webContainer.removeAllViews();
            webContainer = null;
        }
        // The WebView was already detached by the webContainer cleanup above before doDestory
        // runs.
        if (webView != null) {
            webView.doDestory();
            webView = null;
        }
        if (youkuService != null) {
            youkuService.cancel(hashCode());
        }
        if (loadingListener != null) {
            loadingListener = null;
        }
        if (context != null) {
            context = null;
        }
        // Drops any pending timeout so no message for this object stays queued on the main looper
        // after teardown.
        if (handler != null) {
            handler.removeMessages(101);
        }
    }

    /**
     * Returns true when the login cookies are expired, after first starting a background login
     * with no listener; with no listener, neither the title nor the error callback reports that
     * login's result.
     */
    public boolean isYoukuLoggedIn() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }

        boolean cookieExpired = YoukuLoginCookies.isCookieExpired();
        if (cookieExpired){
            startLogin(null,false);
        }
        return  cookieExpired;
    }

    /**
     * hasBindYouku only selects the loginState value tracked on success. Each call installs new
     * web and chrome clients, so the clients of an earlier attempt stop receiving callbacks.
     */
    public void startLogin(final OnWebLoadingListener onWebLoadingListener, final boolean hasBindYouku) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, onWebLoadingListener, hasBindYouku});
            return;
        }

        if (webContainer == null) {
            return;
        }

        UtTracker2.trackControlOnPage("Page_All", "YoukuStartLogin");
        final long startTime = TimeSyncer.getSyncedTime();
        // GONE keeps the login page invisible while it loads.
        webContainer.setVisibility(View.GONE);
        final String url = Constants.getNewLoginUrl();
        // The reused WebView may still be attached from a previous attempt, and clearing first
        // lets addView below add it again without it already having a parent.
        webContainer.removeAllViews();
        loadingListener = onWebLoadingListener;
        // Arms the timeout and resets loginDone before the page starts loading, so no callback can
        // see the previous attempt's flag.
        startCountTime();
        if (webView == null) {
            webView = new GalveMexWebView(this.context);
        }
        webView.setWebViewClient(new GalveMexWebClient(this.context, false) {
            private static transient /* synthetic */ ISurgeon $surgeonFlag;

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, webView, webResourceRequest, webResourceError});
                    return;
                }
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // onFailed fires for each error this client receives, and loginDone is left as it
                // is, so a later title can still call onSuccess.
                if (onWebLoadingListener != null) {
                    onWebLoadingListener.onFailed();
                    UtTracker2.trackControlOnPage("Page_All", "YoukuBackgroundLoginState", "loginState","failed");
                    // Cost is the synced time elapsed since startLogin; for example, a start at
                    // 1000 and an error at 4500 logs 3500. It is skipped once the title check or
                    // the timeout has already finished the attempt.
                    if(!loginDone){
                        UtTracker2.trackControlOnPage("Page_All", "YoukuLoginComplete", "loginCostTime",
                                TimeSyncer.getSyncedTime()-startTime+"");
                    }
                    handler.removeMessages(101);
                    webContainer.removeAllViews();
                }
            }

        });
        webView.setWebChromeClient(new GalveMexWebChromeClient(context) {

            private static transient /* synthetic */ ISurgeon $surgeonFlag;

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, webView, s});
                    return;
                }

                super.onReceivedTitle(webView, s);
                // Judges the login only once the page has a URL and a non-empty title.
                if (webView == null || TextUtils.isEmpty(webView.getUrl()) || TextUtils.isEmpty(s)) {
                    return;
                }
                // The title and the current page URL are both lowercased before the contains()
                // checks below.
                s = StringParamUtils.decode(6, s).toLowerCase();
                String decodeUrl = StringParamUtils.decode(6, webView.getUrl()).toLowerCase();
                Logger4.log("jdoe", "decodeTitle: " + s);
                Logger4.log("jdoe", "decodeUrl: " + decodeUrl);
                // The first title where neither the text nor the URL contains the callback marker
                // ends the attempt, and loginDone stops any later title from ending it again.
                if (!loginDone && onWebLoadingListener != null) {
                    // still on the auth callback page, login not finished yet
                    if (s.contains(Constants.getAuthCallback())
                            || decodeUrl.contains(Constants.getAuthCallback())) return;
                    loginDone = true;
                    onWebLoadingListener.onSuccess();
                    // The tracked loginState is unbind when hasBindYouku is false; when it is
                    // true, the state is succeed if YoukuLoginCookies.hasValidGck() holds and
                    // failed otherwise.
                    UtTracker2.trackControlOnPage("Page_All", "YoukuBackgroundLoginState", "loginState", hasBindYouku?(YoukuLoginCookies.hasValidGck()?"succeed":"failed"):"unbind");
                    UtTracker2.trackControlOnPage("Page_All", "YoukuLoginComplete", "loginCostTime", TimeSyncer.getSyncedTime()-startTime+"");
                    // Success cancels the timeout and detaches the WebView, which stays cached in
                    // the field for the next startLogin.
                    handler.removeMessages(101);
                    webContainer.removeAllViews();
                }
            }
        });
        webContainer.addView(webView);
        webView.loadUrl(url);
    }

    /**
     * Any older 101 is removed before a new one is posted, so at most one timeout is pending at a
     * time.
     */
    private void startCountTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
        } else {
            this.loginDone = false;
            handler.removeMessages(101);
            handler.sendEmptyMessageDelayed(101, Constants.getEndLoginTime());
        }
    }

    /**
     * Callbacks for one startLogin attempt; onSuccess can come from either the title check or the
     * timeout.
     */
    public interface OnWebLoadingListener {
        void onReceiveTitle(String title);

        void onFailed();

        void onSuccess();
    }

    /**
     * No-op implementation for callers that need only some of the callbacks; subclass it and
     * override the ones needed.
     */
    public static class DefaultWebLoadingListener implements OnWebLoadingListener {

        private static transient /* synthetic */ ISurgeon $surgeonFlag;

        @Override
        public void onReceiveTitle(String title) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, title});
                return;
            }
        }

        @Override
        public void onFailed() {
        }

        @Override
        public void onSuccess() {
        }
    }

    /**
     * Receives the server's bind flag from checkBindYouku, and only for a successful, non-null
     * response.
     */
    public interface OnCheckisBindYoukuResult {
        void bindYouku(boolean isBindYouku);
    }

}
