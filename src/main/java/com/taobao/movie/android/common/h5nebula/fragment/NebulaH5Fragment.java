/*
 * Hosts a Nebula H5 page inside a fragment. onCreate reads flags from the arguments,
 * initViewContent finds the progress bar, swipe layout and container, and createPage asks the H5
 * service to build the page asynchronously, adding its content view to the container once it is
 * ready. Lifecycle callbacks and the user-visible hint pause and resume the web view and send
 * h5PagePause or h5PageResume events, while lazy loading delays page creation until the fragment
 * is visible. Inner plugins on the shared plugin manager react to page events to leave the loading
 * state, drive the progress bar and listeners, and pass video positions to doVideoPosition.
 */
package com.taobao.movie.android.common.h5nebula.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.H5PageReadyListener;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5ParamParser;
import com.alipay.mobile.nebula.util.H5ServiceUtils;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5Progress;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.h5container.web.H5WebView;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.h5nebula.activity.NebulaH5HookActivity;
import com.taobao.movie.android.common.h5nebula.global.H5GlobalConfig;
import com.taobao.movie.android.common.h5nebula.plugin.movie.MovieNebulaPlugin;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.Backable;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.component.lcee.RefreshView;
import com.taobao.movie.android.commonui.component.lcee.ScrollableView;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorKey;
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorLogger2;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.android.utils.ResourceUtil;
import com.taobao.movie.android.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.UcCoreInitializer;

/**
 * Lets the host screen and the swipe layout hand back presses, refreshes and scroll queries to the
 * web view; most of these calls do nothing until the page and its H5WebView exist.
 */
public class NebulaH5Fragment extends StateManagerFragment implements Backable, RefreshView, ScrollableView, TMSwipeRefreshLayout.ICanScrollUp {

    /**
     * Argument keys read in onCreate; SHOW_NATIVE_LOADING and IS_IN_PAGER are removed from the
     * arguments after being read, so the copy made in createPage no longer holds them.
     */
    public static final String NEED_PROGRESS = "need_progress";
    private static final String TAG = "NebulaH5Fragment";
    public static final String IS_IN_PAGER = "is_in_pager";
    public static final String LAZY_LOAD = "lazy_load";
    public static final String UT_ENABLE = "ut_enable";
    public static final String UT_NAME = "ut_name";
    /**
     * Stays null until the page is ready, and also stays null if the page's web view is not an
     * H5WebView; cleared in onDestroy only when isRunning is set.
     */
    protected H5WebView h5WebView;
    /**
     * When false, onStart neither shows the container nor resumes the web view.
     */
    protected boolean isPageSelected = true;
    public static final String SHOW_NATIVE_LOADING = "show_native_loading";
    /**
     * Set to true just before refreshPage reloads and to false on h5PageError; refreshPage reloads
     * a URL without enable_refresh=true only while this is false.
     */
    protected boolean loadSucess;
    protected H5Progress h5Progress;
    protected ViewGroup rootView;
    private H5Page h5Page;
    private View contentView;
    private boolean showNativeLoadingPlugin = true;
    /**
     * False until the first onWebViewStart; that first call only sets it, and later calls send
     * h5PageResume instead.
     */
    private boolean isRunning;
    private boolean isInPager;
    private boolean lazyLoad;
    private boolean needProgress;
    private List<OnPageLoadListener> onPageLoadListeners;
    /**
     * Cached ancestor that receives requestDisallowInterceptTouchEvent, looked up on the first
     * touch that needs it.
     */
    private ViewParent viewPage;
    private TMSwipeRefreshLayout swipeLayout;
    /**
     * Whether the outer pager is told not to intercept touches: set on ACTION_DOWN, cleared by the
     * "stop" broadcast, and applied again on each ACTION_MOVE.
     */
    private boolean childGet = false;
    /**
     * Copy of the arguments with container options added, read by refreshPage and
     * containsScrollUrl; once set, it also stops the lazy path in setUserVisibleHint from creating
     * a second page.
     */
    private Bundle startBundle;
    private Handler handler;
    /**
     * Plugin instances owned by this fragment, created and registered once in initPlugins and
     * unregistered in onDestroy.
     */
    private LoadingHidePlugin loadingHidePlugin;
    private ProgressPlugin progressPlugin;
    private VideoPositionPlugin videoPositionPlugin;

    /**
     * Registered in createPage for the NEBULANOTIFY_H5ShowlistMove action; an operationType of
     * "stop" hands the gesture back so the pager may intercept touches again.
     */
    private BroadcastReceiver moveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isAdded() && intent != null && TextUtils.equals(intent.getExtras().getString("operationType"), "stop")) {
                if (viewPage != null) {
                    childGet = false;
                    viewPage.requestDisallowInterceptTouchEvent(childGet);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.getBoolean(UT_ENABLE, false)) {
                setUTPageEnable(true);
            }
            if (arguments.getString(UT_NAME) != null) {
                setUTPageName(arguments.getString(UT_NAME));
            }
            // Defaults: native loading shown, not in a pager, no lazy load, progress bar needed.
            showNativeLoadingPlugin = arguments.getBoolean(SHOW_NATIVE_LOADING, true);
            isInPager = arguments.getBoolean(IS_IN_PAGER, false);
            lazyLoad = arguments.getBoolean(LAZY_LOAD, false);
            needProgress = arguments.getBoolean(NEED_PROGRESS, true);
            arguments.remove(SHOW_NATIVE_LOADING);
            arguments.remove(IS_IN_PAGER);
        }
        // Created on the thread that runs onCreate; LoadingHidePlugin posts its delayed switch to
        // CoreState through it.
        handler = new Handler();

        isRunning = false;


        // Runs the tinyInsideInitDelegate setup only when NebulaH5HookActivity has not done it yet
        // and a delegate is set.
        if (!NebulaH5HookActivity.tinyInitDone && MovieNavigator.tinyInsideInitDelegate != null) {
            MovieNavigator.tinyInsideInitDelegate.initTinyInside();
        }
    }


    /**
     * Creates the list on first use; duplicates are kept and nothing removes listeners. Listeners
     * get rising progress from ProgressPlugin and 100 from refreshPage when it does not reload.
     * Returns this so calls can be chained.
     */
    public NebulaH5Fragment addOnPageLoadListener(OnPageLoadListener listener) {
        if (onPageLoadListeners == null) {
            onPageLoadListeners = new ArrayList<>();
        }
        onPageLoadListeners.add(listener);
        return this;
    }


    @Override
    public void onStart() {
        super.onStart();
        // With lazy load, the container is shown and resumed here only if the page already exists;
        // otherwise setUserVisibleHint does it when the fragment becomes visible.
        if (isPageSelected && (!lazyLoad || h5Page != null)) {
            rootView.setVisibility(View.VISIBLE);
            onWebViewStart();
        }
    }

    /**
     * Acts only when lazyLoad is set. A visible fragment resumes the web view and a hidden one
     * sends h5PagePause. On the first visible hint, with no page and no startBundle yet, the page
     * is created and onWebViewStart runs a second time; because createPageAsync has not yet
     * delivered the page, that call finds h5Page null and sends no resume event.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (lazyLoad) {
            if (isVisibleToUser) {
                onWebViewStart();
            } else {
                if (this.h5Page != null) {
                    h5Page.sendEvent("h5PagePause", null);
                }
            }
        }
        if(isVisibleToUser && lazyLoad&&isAdded()){
            if((this.h5Page == null||this.h5WebView == null) && this.startBundle == null && getArguments() != null){
                createPage(getArguments());
                onWebViewStart();
            }
            if(!TimeUtils.isVisible(this.rootView)){
                this.rootView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void doInitUc() {
        UcCoreInitializer.init();
    }


    /**
     * Exceptions from the web view's onResume are logged and not rethrown. The page gets
     * h5PageResume only after this method has already run once, so the first start sends no event.
     */
    protected void onWebViewStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (h5WebView != null) {
                try {
                    h5WebView.onResume();
                } catch (Throwable e) {
                    H5Log.e(TAG, "webview onResume exception.", e);
                }
            }
        }

        if (!isRunning) {
            isRunning = true;
        } else {
            if (this.h5Page != null) {
                h5Page.sendEvent("h5PageResume", null);
            }
        }
    }


    /**
     * Pauses the web view and hides the container; onStart shows it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        onWebViewStop();
        rootView.setVisibility(View.GONE);
    }

    /**
     * Sends h5PagePause on every stop, whatever the value of isRunning; web view exceptions are
     * logged and not rethrown.
     */
    protected void onWebViewStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (h5WebView != null) {
                try {
                    h5WebView.onPause();
                } catch (Throwable e) {
                    H5Log.e(TAG, "webview onPause exception.", e);
                }
            }
        }
        if (this.h5Page != null) {
            h5Page.sendEvent("h5PagePause", null);
        }
    }


    /**
     * Registers a new MovieNebulaPlugin on the shared plugin manager, then unregisters this
     * fragment's own plugin instances and the move receiver. Views and the page are dropped only
     * if the fragment had started running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        H5Service h5Service = H5ServiceUtils.getH5Service();
        if (h5Service != null) {
            h5Service.getPluginManager().register(new MovieNebulaPlugin());
            if (loadingHidePlugin != null) {
                h5Service.getPluginManager().unregister(loadingHidePlugin);
            }
            if (progressPlugin != null) {
                h5Service.getPluginManager().unregister(progressPlugin);
            }
            if (videoPositionPlugin != null) {
                h5Service.getPluginManager().unregister(videoPositionPlugin);
            }
        }
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(moveReceiver);
        }
        if (isRunning) {
            isRunning = false;
            H5Log.d(TAG, "onDestroy " + this);
            rootView = null;
            h5WebView = null;
            h5Page = null;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.movie_h5_fragment;
    }

    /**
     * With no arguments nothing is set up at all. Otherwise the views are found, and the page is
     * created now unless lazy loading is on and the fragment is not visible yet.
     */
    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        initView();
        if (!lazyLoad || getUserVisibleHint()) {
            createPage(bundle);
        }
    }

    /**
     * All three views are looked up inside the "CoreState" state view. A pull-to-refresh calls
     * refreshPage, and the swipe layout asks this fragment's canScrollUp.
     */
    private void initView() {
        h5Progress = (H5Progress) getStateView("CoreState").findViewById(R.id.pb_h5_progress);
        if (!needProgress()) {
            h5Progress.setVisibility(View.GONE);
        }
        swipeLayout = (TMSwipeRefreshLayout) getStateView("CoreState").findViewById(R.id.swipe_refresh);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }
        });
        swipeLayout.setCanScrollUpCallback(this);

        rootView = (ViewGroup) getStateView("CoreState").findViewById(R.id.h5_container_root);
    }

    /**
     * Empty URLs are ignored, and nothing happens before the web view exists. startBundle is not
     * updated, so a later refreshPage still uses the original "u".
     */
    public void reloadPageWithNewUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (h5WebView != null) {
            h5WebView.loadUrl(url);
        }
    }

    /**
     * Reads only the "u" key. It reloads when the URL contains enable_refresh=true, or when the
     * last load failed and loadSucess is false; in the second case it reloads once and then sets
     * the flag back to true. In every other case, listeners get 100 as if loading had finished.
     */
    public void refreshPage() {
        if (h5Page != null && startBundle != null) {
            String url = startBundle.getString("u");
            if (!TextUtils.isEmpty(url) && (url.contains("enable_refresh=true") || !loadSucess)) {
                loadSucess = true;
                //重新加载 ，触发onPageStart方法
                if (h5WebView != null) {
                    // Backslashes are escaped before single quotes so the URL stays inside the
                    // single-quoted JavaScript string; in the other order, the backslash added for
                    // a quote would be doubled. For example, a'b becomes a\'b.
                    String escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'");
                    // location.replace loads the URL again without adding a history entry, so
                    // going back does not return to the same page.
                    h5WebView.loadUrl("javascript:location.replace('" + escapedUrl + "');");
                }
            } else {
                if (onPageLoadListeners != null) {
                    for (OnPageLoadListener listener : onPageLoadListeners) {
                        listener.onPageEvent(100);
                    }
                }
            }
        }
    }

    /**
     * Does nothing until the page and its content view exist.
     */
    public void setBackground(int resID) {
        if (h5Page != null && h5Page.getContentView() != null) {
            h5Page.getContentView().setBackgroundResource(resID);
        }
    }

    /**
     * Works on a copy so the fragment's arguments stay unchanged. It forces a non-transparent page
     * with the progress bar and without the default loading, gives each fragment instance its own
     * sessionId from hashCode, and then hands the bundle to H5ParamParser.
     */
    private void createPage(@NonNull Bundle bundle) {
        //初始化Uc
        doInitUc();
        H5Environment.setContext(getBaseActivity().getApplicationContext());
        H5GlobalConfig.configure(false);
        Bundle startBundle = new Bundle(bundle);
        startBundle.putBoolean("transparent", false);
        //需要展示进度条
        startBundle.putBoolean("showProgress", true);
        //不展示默认的loading
        startBundle.putBoolean("showLoading", false);
        startBundle.putString("sessionId", "session_fragment_" + hashCode());
        H5ParamParser.parseMagicOptions(startBundle, TAG);
        // Stored before the asynchronous call, so containsScrollUrl in the callback and
        // refreshPage can read it.
        this.startBundle = startBundle;
        // In the callback, plugins are set up before the page is stored. If the web view cannot be
        // cast, the failure is logged and h5WebView stays null, so back, scroll and reload calls
        // do nothing.
        H5ServiceUtils.getH5Service().createPageAsync(getBaseActivity(), new H5Bundle(startBundle), new H5PageReadyListener() {
            @Override
            public void getH5Page(H5Page page) {
                initPlugins();
                h5Page = page;
                if ((page.getWebView() instanceof H5WebView)) {
                    h5WebView = (H5WebView) page.getWebView();
                } else {
                    MonitorLogger2.log(MonitorKey.H5_WEBVIEW_CAST_FAILED,"NebulaH5Fragment-fail cast H5WebView");
                }
                contentView = h5Page.getContentView();
                // The content view is attached only if initView has already found the container.
                if (contentView != null && rootView != null) {
                    contentView.setBackgroundColor(ResourceUtil.getColor(R.color.tpp_gray_6));
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    rootView.addView(contentView, params);
                    // Inside a pager, pages whose URL matches the configured list take the gesture
                    // from the outer ViewPager on ACTION_DOWN, keep applying childGet on
                    // ACTION_MOVE and release it on ACTION_CANCEL. Returning false leaves normal
                    // touch handling to the web view, and the broadcast receiver lets the page
                    // hand the gesture back.
                    if(isInPager){
                        contentView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                        // A comma-separated list of URL fragments from the config center, with a
                        // single path as the default.
                        String scrollUrl = ConfigUtil.getConfigCenterString("h5_scroll_url","/tickets/movie/pages/show-rank-list/");
                        if(containsScrollUrl(scrollUrl)){
                            contentView.setOnTouchListener((view, motionEvent) -> {
                                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                    if (viewPage == null) {
                                        viewPage = getViewPage(view);
                                    }
                                    if (viewPage != null) {
                                        childGet = true;
                                        viewPage.requestDisallowInterceptTouchEvent(childGet);
                                    }
                                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                                    if (viewPage == null) {
                                        viewPage = getViewPage(view);
                                    }
                                    if (viewPage != null) {
                                        viewPage.requestDisallowInterceptTouchEvent(childGet);
                                    }
                                } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                                    if (viewPage != null) {
                                        viewPage.requestDisallowInterceptTouchEvent(false);
                                    }
                                }
                                return false;
                            });
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("NEBULANOTIFY_H5ShowlistMove");
                            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(moveReceiver,
                                    intentFilter);
                        }
                    }
                }
                // Records in H5PageData.walletServiceStart the time the page was attached.
                H5PageData.walletServiceStart = System.currentTimeMillis();
            }
        });
    }

    /**
     * Uses "u", or "url" when "u" is empty, and matches by substring. For example, a config of
     * "/a/,/b/" and a URL ending in "/b/?id=1" returns true on the second entry. An empty entry
     * between two commas matches every URL.
     */
    private boolean containsScrollUrl(String scrollUrl) {
        String url;
        if(TextUtils.isEmpty(scrollUrl)){
            return false;
        }
        url = this.startBundle.getString("u");
        if(TextUtils.isEmpty(url)){
            url = this.startBundle.getString("url");
        }
        if(TextUtils.isEmpty(url)){
            return false;
        }
        String[] scrollUrls = scrollUrl.split(",");
        if(unnamed.CollectionUtils.isEmpty(scrollUrls)){
            return false;
        }
        for(String u : scrollUrls){
            if(url.contains(u)){
                return true;
            }
        }
        return false;
    }

    // 向上最多查找9层父容器，寻找外层的ViewPager
    private ViewParent getViewPage( View view) {
        int i = 9;
        ViewParent parent = view.getParent();
        while (parent != null&&!(parent instanceof ViewPager) && i > 0){
            parent = parent.getParent();
            i--;
        }
        return parent;
    }


    /**
     * Called from every page-ready callback; the null checks on the fields keep this fragment's
     * own plugins registered only once. Outside a pager, a new MovieNebulaPlugin is registered on
     * each call.
     */
    private void initPlugins() {
        H5Service h5Service = H5ServiceUtils.getH5Service();
        if (h5Service != null) {
            //注册或者反注册loading 动画
            if (showNativeLoadingPlugin) {
                // The fragment's own plugin instance is registered once; otherwise a new instance
                // is unregistered.
                if (loadingHidePlugin == null) {
                    loadingHidePlugin = new LoadingHidePlugin();
                    h5Service.getPluginManager().register(loadingHidePlugin);
                }
            } else {
                h5Service.getPluginManager().unregister(new LoadingHidePlugin());
            }
            if (!isInPager) {
                h5Service.getPluginManager().register(new MovieNebulaPlugin());
            } else {
                h5Service.getPluginManager().unregister(new MovieNebulaPlugin());
            }
            if (progressPlugin == null) {
                progressPlugin = new ProgressPlugin();
                h5Service.getPluginManager().register(progressPlugin);
            }
            if (videoPositionPlugin == null) {
                videoPositionPlugin = new VideoPositionPlugin();
                h5Service.getPluginManager().register(videoPositionPlugin);
            }
        }
    }

    /**
     * True only while the page is open and the web view is scrolled down, that is, scrollY is
     * above 0. Any exception is logged and the answer is false.
     */
    @Override
    public boolean canScrollUp() {
        boolean can = false;
        try {
            if (h5Page != null && !h5Page.pageIsClose()
                    && h5WebView != null) {
                if (h5WebView.getScrollY() > 0) {
                    can = true;
                }
            }
        }catch (Throwable e){
            MonitorLogger2.log(MonitorKey.H5_CAN_SCROLL_UP_ERROR,e.getMessage());
        }
        return can;
    }

    /**
     * Returns true when the back press was used by the web view's history; false lets the caller
     * handle it, including when an exception is logged.
     */
    @Override
    public boolean onBackPressed() {
        try {
            if (h5Page != null && !h5Page.pageIsClose()
                    && h5WebView != null) {
                if (h5WebView.canGoBack()) {
                    h5WebView.goBack();
                    return true;
                }
            }
        } catch (Throwable e) {
            MonitorLogger2.log(MonitorKey.H5_BACK_PRESSED_ERROR, e.getMessage());
        }
        return false;
    }


    @Override
    public void onViewRefresh(boolean isHeader) {
        refreshPage();
    }

    /**
     * Flings upward with a speed of 100 times the current scroll; for example, scrollY 300 gives a
     * velocity of -30000.
     */
    @Override
    public void scrollToTop() {
        if (h5WebView != null && canScrollUp()) {
            h5WebView.flingScroll(0, -h5WebView.getScrollY() * 100);
        }
    }

    @Override
    public void setRefreshData(Object data) {

    }

    /**
     * Subclasses can override this, but it only decides the progress bar's starting visibility in
     * initView; ProgressPlugin reads the needProgress field directly.
     */
    protected boolean needProgress() {
        return needProgress;
    }

    /**
     * Hook for subclasses; VideoPositionPlugin calls it only with a non-empty list, and the
     * default does nothing.
     */
    protected void doVideoPosition(List<VideoJsPosition> list) {

    }


    /**
     * Values arrive as strings from the page's JSON. top, height and width are converted from dp
     * to px, while left is parsed as an int with no conversion.
     */
    public static class VideoJsPosition implements Serializable {
        public String left;
        public String top;
        public String height;
        public String width;

        /**
         * True when pixel row h lies strictly inside the bottom fifth of the box. For example, top
         * 100 px and height 50 px give bottom 150 and av 140, so h = 145 is true and h = 150 is
         * false. A zero or negative height is always false.
         */
        public boolean isInSeekBarPosition(int h) {
            if (getHeight() <= 0) {
                return false;
            }
            int tempH = getTop() + getHeight();
            int av = tempH - getHeight() / 5;
            return tempH > h && av < h;
        }

        public int getLeft() {
            return CollectionUtils.toInt(left);
        }

        public int getTop() {
            return (int) DensityUtils.dipToPx(CollectionUtils.toFloat(top));
        }

        public int getHeight() {
            return (int) DensityUtils.dipToPx(CollectionUtils.toFloat(height));
        }

        public int getWidth() {
            return (int) DensityUtils.dipToPx(CollectionUtils.toFloat(width));
        }
    }


    /**
     * Watches hideLoading and h5PageFinished; hideLoading is handled but ignored. Returning false
     * lets other handlers also receive both events.
     */
    public class LoadingHidePlugin extends H5SimplePlugin {

        LoadingHidePlugin() {
        }

        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.addAction("hideLoading");
            filter.addAction("h5PageFinished");
        }

        @Override
        public boolean interceptEvent(H5Event event, H5BridgeContext h5BridgeContext) {
            String action = event.getAction();
            if ("hideLoading".equals(action)) {
                //hideLoading 事件不做处理

            } else if ("h5PageFinished".equals(action)) {
                // Without braces, only the delayed switch depends on the state: if the fragment is
                // still in LoadingState, it moves to CoreState after 500 ms.
                if ("LoadingState".equals(getState()))
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showState("CoreState");
                        }
                    }, 500);
                // Runs on every finished page, so pull-to-refresh is turned off after the first
                // load and refreshPage is then reached only through onViewRefresh.
                swipeLayout.setRefreshing(false);
                swipeLayout.setEnabled(false);
            }
            return false;
        }
    }

    /**
     * lastProgress makes listeners see only rising values and is reset when a page starts. For
     * example, events of 30, 20 and 60 reach listeners as 30 and 60. The dispatch of 0 on start
     * sends nothing because 0 is not above the reset value.
     */
    public class ProgressPlugin extends H5SimplePlugin {
        int lastProgress = 0;

        ProgressPlugin() {
        }

        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.addAction("h5PageStarted");
            filter.addAction("h5PageFinished");
            filter.addAction("h5PageProgress");
            filter.addAction("h5PageError");
        }

        @Override
        public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
            String action = h5Event.getAction();
            JSONObject param = h5Event.getParam();
            if ("h5PageStarted".equals(action)) {

                // Visibility follows the needProgress field on every page start.
                h5Progress.setVisibility(needProgress ? View.VISIBLE : View.GONE);
                lastProgress = 0;
                dispatchProgress(0);
            } else if ("h5PageFinished".equals(action)) {
                h5Progress.setVisibility(View.GONE);
                dispatchProgress(100);
            } else if ("h5PageProgress".equals(action)) {
                // The progress bar gets every value, even a lower one; listeners get only
                // increases.
                int progress = H5Utils.getInt(param, "progress");
                h5Progress.updateProgress(progress);
                dispatchProgress(progress);
            } else if ("h5PageError".equals(action)) {
                // Only marks the load as failed, so the next refreshPage reloads the page.
                loadSucess = false;
            }
            return false;
        }

        private void dispatchProgress(int progress) {
            if (progress > lastProgress) {
                lastProgress = progress;
                if (onPageLoadListeners != null) {
                    for (OnPageLoadListener listener : onPageLoadListeners) {
                        listener.onPageEvent(progress);
                    }
                }
            }
        }
    }

    /**
     * Consumes videoPosition events by returning true. handleVideoPosition turns the
     * "positionList" parameter into a string, parses it with fastjson into VideoJsPosition items,
     * and drops null or empty lists before calling doVideoPosition.
     */
    public class VideoPositionPlugin extends H5SimplePlugin {
        @Override
        public void onPrepare(H5EventFilter filter) {
            filter.addAction("videoPosition");
        }

        @Override
        public void onRelease() {
            super.onRelease();
        }

        @Override
        public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
            if ("videoPosition".equals(h5Event.getAction())) {
                handleVideoPosition(h5Event);
                return true;
            }
            return false;
        }

        private void handleVideoPosition(H5Event h5Event) {
            if (h5Event == null) {
                return;
            }
            JSONObject param = h5Event.getParam();
            if (param == null) {
                return;
            }
            if (param.get("positionList") == null) {
                return;
            }
            List<VideoJsPosition> videoJsPositionList = JSON.parseArray(param.get("positionList").toString(), VideoJsPosition.class);
            if (CollectionUtils.isEmpty(videoJsPositionList)) {
                return;
            }
            doVideoPosition(videoJsPositionList);
        }

    }

    /**
     * Receives rising progress values from ProgressPlugin, including 100 when a page finishes, and
     * 100 from refreshPage when it does not reload.
     */
    public interface OnPageLoadListener {
        void onPageEvent(int progress);//进度
    }

}
