/*
 * The fragment's lifecycle drives one web view through a fixed order: onCreate reads the url
 * argument, onCreateView builds the view and finds the web view, onActivityCreated installs the
 * clients and registers the fragment as the page's js objects, and only then is the url loaded,
 * either at once when the fragment is user-visible or later from setUserVisibleHint. The web
 * client's callbacks keep the per-load flags: onPageStarted clears them, onReceivedError marks a
 * failed main frame, and onPageFinished turns the absence of that mark into loadSuccess.
 * loadSuccess then decides whether a later visibility change loads the url again, and
 * onDestroyView clears it together with the web view.
 */
package com.galvemex.android.h5container.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.taobao.windvane.WindVaneSDK;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.galvemex.android.h5container.GalveMexH5Container;
import com.galvemex.android.h5container.R;
import com.galvemex.android.h5container.config.GalveMexUrlChecker;
import com.galvemex.android.h5container.event.GalveMexH5EventDispatcher;
import com.galvemex.android.h5container.interface_.IH5EventDispatcher;
import com.galvemex.android.h5container.provider.IKeyboardHookProvider;
import com.galvemex.android.h5container.provider.IRefreshProvider;
import com.galvemex.android.h5container.utils.ActivityStackHelper;
import com.galvemex.android.h5container.webview.GalveMexWebChromeClient;
import com.galvemex.android.h5container.webview.GalveMexWebClient;
import com.galvemex.android.h5container.webview.GalveMexWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The H5 container's page on the system web view: it loads the "url" argument once the fragment
 * is visible, reports page start and finish, shows the error view when the main page fails, and
 * gives the page's jsapis the fragment as its providers (events, back key, pull-to-refresh).
 * Subclasses change the view (createView), when loading starts (handleOnActivityCreated,
 * handleUserVisibleHint) and the web view's setup (setupWebView).
 */
public class GalveMexH5Fragment extends Fragment implements IH5EventDispatcher, IKeyboardHookProvider, IRefreshProvider,
        ActivityStackHelper.IActivityStackBackEvent {
    /**
     * Null before initView runs and after onDestroyView or onDestroy; every method here that uses
     * it checks for null first.
     */
    private GalveMexWebView webView;
    private View toolbar;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set once from the arguments in onCreate; loadInitUrl may replace it with the safe-check form
     * when the fromQr argument is set.
     */
    private String url;
    /**
     * True only once a main-frame load has finished without a main-frame error; false again at
     * each page start and after onDestroyView.
     */
    private boolean loadSuccess;
    /**
     * Set by a main-frame error between a page's start and finish, so that onPageFinished neither
     * hides the error view nor counts the load as a success.
     */
    private boolean mainFrameError;
    /**
     * Set by the page through setHookBackKey and cleared at each page start, so a newly loaded
     * page does not inherit the previous page's hook.
     */
    private boolean hookBackEvent;
    private Function3<WebView, String, Bitmap, Unit> pageLoadStartListener;
    private Function2<WebView, String, Unit> pageLoadFinishListener;
    private Function4<WebView, Integer, String, String, Unit> pageLoadErrorListener;
    private ViewGroup scrollableViewParent;

    /** Sends an option-menu tap to the page as the "optionMenu" event, then to the menu's listener. */
    public static void onMenuItemClick(GalveMexH5Fragment self, JSONObject menuInfo, View.OnClickListener listener, View v) {
        // The page hears of the tap before the listener runs; menuInfo and listener must not be
        // null.
        self.fireEvent("optionMenu", menuInfo.toJSONString());
        listener.onClick(v);
    }

    public GalveMexWebView getWebView() {
        return webView;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public Function3<WebView, String, Bitmap, Unit> getPageLoadStartListener() {
        return pageLoadStartListener;
    }

    public void setPageLoadStartListener(Function3<WebView, String, Bitmap, Unit> listener) {
        pageLoadStartListener = listener;
    }

    public Function2<WebView, String, Unit> getPageLoadFinishListener() {
        return pageLoadFinishListener;
    }

    public void setPageLoadFinishListener(Function2<WebView, String, Unit> listener) {
        pageLoadFinishListener = listener;
    }

    public Function4<WebView, Integer, String, String, Unit> getPageLoadErrorListener() {
        return pageLoadErrorListener;
    }

    /** Told (web view, error code, description, failing url) when the main page fails to load. */
    public void setPageLoadErrorListener(Function4<WebView, Integer, String, String, Unit> listener) {
        pageLoadErrorListener = listener;
    }

    public ViewGroup getScrollableViewParent() {
        return scrollableViewParent;
    }

    /**
     * The scrolling parent the page sits in (a pager): while a touch starts on a page that can
     * scroll sideways, the parent does not take the gesture.
     */
    public void setScrollableViewParent(ViewGroup parent) {
        scrollableViewParent = parent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalveMexH5Container.LateInitHandler lateInitHandler = GalveMexH5Container.getLateInitHandler();
        // The app's deferred init runs only when a handler is registered and WindVaneSDK.b()
        // answers false, and it runs before any view of this fragment is made.
        if (lateInitHandler != null && !WindVaneSDK.b()) {
            lateInitHandler.lateInit();
        }
        // Null arguments or a missing key leave url null, and then loadInitUrl loads nothing.
        url = getArguments() == null ? null : getArguments().getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    /** The page's view: the container layout around the web view. */
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_galvemex_h5_container_sys_layout, container, false);
        initView(view);
        return view;
    }

    /** Finds the web view, the title bar and the pull-to-refresh layout in the container layout. */
    public void initView(View view) {
        webView = view.findViewById(R.id.webview);
        toolbar = view.findViewById(R.id.toolbar);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            Bundle args = getArguments();
            // Pull-to-refresh is on only when the pullRefresh argument equals "YES" in any case:
            // "yes" enables it, while a missing argument leaves it off. A pull ends in reload.
            refreshLayout.setEnabled("YES".equalsIgnoreCase(args == null ? null : args.getString("pullRefresh")));
            refreshLayout.setOnRefreshListener(this::onRefresh);
        }
        // Only the string "1" hides the title bar; any other value leaves it as the layout has it.
        if (getArguments() != null && "1".equals(getArguments().getString("hidenavbar"))) {
            hideTitleBar();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleOnActivityCreated();
    }

    /** Sets the web view up and loads the page when the fragment is visible. */
    public void handleOnActivityCreated() {
        // The clients must be in place before the first load, which is why setupWebView runs
        // before loadInitUrl.
        setupWebView();
        if (webView != null) {
            // The same fragment object is registered under three names, for the page's event,
            // keyboard-hook and refresh jsapis.
            webView.addJsObject("fragment", this);
            webView.addJsObject(IKeyboardHookProvider.NAME, this);
            webView.addJsObject(IRefreshProvider.NAME, this);
        }
        // When the fragment is not user-visible yet, loading waits for setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            loadInitUrl();
        }
    }

    /** Gives the web view the container's clients. */
    public void setupWebView() {
        if (webView == null) {
            return;
        }
        webView.setWebChromeClient(new GalveMexWebChromeClient(requireActivity()));
        webView.setWebViewClient(new GalveMexWebClient(requireActivity(), true) {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                setHookBackKey(false);
                loadSuccess = false;
                mainFrameError = false;
                if (pageLoadStartListener != null) {
                    pageLoadStartListener.invoke(view, pageUrl, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // A main-frame error reported earlier in this load keeps loadSuccess false and
                // leaves the error view up; otherwise the error view is hidden.
                loadSuccess = !mainFrameError;
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (!mainFrameError) {
                    hideEmptyOrErrorView();
                }
                if (pageLoadFinishListener != null) {
                    pageLoadFinishListener.invoke(view, pageUrl);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; a failed image or script inside the page changes
                // no state here.
                if (request != null && request.isForMainFrame()) {
                    mainFrameError = true;
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                    }
                    showEmptyOrErrorView();
                    if (pageLoadErrorListener != null) {
                        pageLoadErrorListener.invoke(view, error.getErrorCode(), String.valueOf(error.getDescription()),
                                request.getUrl().toString());
                    }
                }
            }
        });
        // On each touch down the parent is told not to take the gesture whenever the page can
        // still scroll left or right. A page that can only scroll right still blocks it. Returning
        // false lets the web view handle the touch as usual.
        webView.setOnTouchListener((v, event) -> {
            if (scrollableViewParent != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                scrollableViewParent.requestDisallowInterceptTouchEvent(
                        v.canScrollHorizontally(-1) || v.canScrollHorizontally(1));
            }
            return false;
        });
        // The view that getWvUIModel().b() returns reloads the page when tapped.
        webView.getWvUIModel().b().setOnClickListener(v -> reload());
    }

    private void loadInitUrl() {
        if (url == null || url.isEmpty() || webView == null) {
            return;
        }
        Bundle args = getArguments();
        // fromQr counts when it is given as the string "true" or as the boolean true, and the
        // safe-check url replaces the field itself.
        if (args != null && ("true".equals(args.getString("fromQr")) || args.getBoolean("fromQr", false))) {
            url = GalveMexUrlChecker.INSTANCE.prepareSafeCheckUrl(url, true);
        }
        webView.loadUrl(url);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        handleUserVisibleHint(isVisibleToUser);
    }

    /** Loads the page the first time it becomes visible; reports appear and disappear. */
    public void handleUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false before the view is attached, so a hint set that early loads nothing
        // and onActivityCreated loads instead. A page that already loaded successfully is not
        // loaded again.
        if (isVisibleToUser && isVisible() && !loadSuccess) {
            loadInitUrl();
        }
        if (isVisibleToUser) {
            pageAppear();
        } else {
            pageDisappear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // The web view is resumed here and paused in onPause before the fragment's own callbacks
        // run. Appear and disappear are reported only for a fragment that is neither hidden nor
        // marked invisible to the user.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            pageAppear();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
        if (!isHidden() && getUserVisibleHint()) {
            pageDisappear();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            pageDisappear();
        } else {
            pageAppear();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The web view is destroyed and set to null here, so the null check in onDestroy skips
            // a second destroy. Clearing loadSuccess makes the next view load the url again.
            webView.doDestory();
            webView = null;
        }
        loadSuccess = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.doDestory();
            webView = null;
        }
        super.onDestroy();
    }

    public void pageAppear() {
    }

    public void pageDisappear() {
    }

    public void hideTitleBar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void showTitleBar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void showEmptyOrErrorView() {
        if (webView != null) {
            webView.getWvUIModel().g();
        }
    }

    public void hideEmptyOrErrorView() {
        if (webView != null) {
            webView.getWvUIModel().c();
        }
    }

    public void loadUrl(String pageUrl) {
        if (webView != null) {
            webView.loadUrl(pageUrl);
        }
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void onRefresh() {
        reload();
    }

    @Override
    public void fireEvent(@Nullable String type, @Nullable String data) {
        // Events are dropped while the fragment is detached or has no web view.
        if (webView != null && isAdded()) {
            GalveMexH5EventDispatcher.postNotification2Js(webView, type, data);
        }
    }

    @Override
    public void fireGlobalEvent(@Nullable String eventName, @Nullable String data) {
        GalveMexH5EventDispatcher.postNotificationToJS(eventName, data);
    }

    /**
     * Data handed back by a page popped off above this one: a JSON object string, passed to the
     * page as {"data":value} with the "wvPopToDataEvent" event (null stays null).
     */
    @Override
    public void onPageBackResult(@Nullable String value) {
        // A value of {"a":1} reaches the page as {"data":{"a":1}}. A value that is not a JSON
        // object turns the JSONException into an IllegalArgumentException.
        String valueJson = null;
        if (value != null) {
            try {
                org.json.JSONObject temp = new org.json.JSONObject();
                temp.put("data", new org.json.JSONObject(value));
                valueJson = temp.toString();
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        fireEvent("wvPopToDataEvent", valueJson);
    }

    /** A page that hooks the back key gets it as "wvBackClickEvent"; else the web history goes back. */
    @Override
    public boolean onBackPressed() {
        // A hooked back key is consumed even when the web history could go back. Returning false
        // leaves the key to the activity.
        if (hookBackEvent) {
            fireEvent("wvBackClickEvent", null);
            return true;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void setHookBackKey(boolean hook) {
        hookBackEvent = hook;
    }

    @Override
    public boolean isBackHooked() {
        return hookBackEvent;
    }

    @Override
    public void enableRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public void disableRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }
}
