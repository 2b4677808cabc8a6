/*
 * Hosts an H5 page in a fragment that waits until it is first visible before loading, reports
 * visibility to analytics, and supports refresh and scroll-to-top. handleOnActivityCreated and
 * handleUserVisibleHint hold back the superclass load until hasInit is set. setupWebView inflates
 * the container into rootView, so createView must run before it, and then registers the UT4Aplus
 * JS bridge. Analytics calls go to fragmentHelperWrapper, which is created in onCreate; before
 * that they do nothing, and the page getters return "".
 */
package com.taobao.movie.android.common.h5windvane

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import com.alibaba.ut.IWebView
import com.taobao.movie.android.business.R
import com.taobao.movie.android.common.h5windvane.ut4Aplus.UT4AplusJsBridge
import com.taobao.movie.android.commonui.component.Backable
import com.taobao.movie.android.commonui.component.lcee.RefreshView
import com.taobao.movie.android.commonui.component.lcee.ScrollableView
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout
import com.taobao.movie.android.commonui.wrapper.FragmentHelperWrapper
import com.taobao.movie.android.commonui.wrapper.MovieFragmentResponsible
import com.galvemex.android.h5container.ui.GalveMexH5Fragment

import java.util.Properties

import com.taobao.movie.android.commonui.wrapper.FragmentHelperWrapperImpl
import org.json.JSONObject
import unnamed.Logger4
import unnamed.UiUtils

open class MovieHomeWindvaneFragment : GalveMexH5Fragment(), Backable, RefreshView, ScrollableView, TMSwipeRefreshLayout.ICanScrollUp, MovieFragmentResponsible {
    /**
     * Null until onCreate, which is why every delegating call uses ?.
     */
    private var fragmentHelperWrapper: FragmentHelperWrapper? = null
    /**
     * Assigned in createView and read by setupWebView.
     */
    lateinit var rootView: FrameLayout
    /**
     * Set once the delayed load has run from handleUserVisibleHint; after that, visibility changes
     * go straight to the superclass.
     */
    var hasInit = false

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_home_h5_page, container, false)
        rootView = view.findViewById(R.id.home_h5_root_view)
        return view
    }

    override fun handleOnActivityCreated() {
        // Loads now only if already initialized or already visible; a tab that is hidden when
        // created waits for handleUserVisibleHint.
        if (hasInit || userVisibleHint) {
            super.handleOnActivityCreated()
        }
    }

    /**
     * 拦截事件，让其只有被显示之后才进行加载
     */
    override fun handleUserVisibleHint(isVisibleToUser: Boolean) {
        if (hasInit) {
            super.handleUserVisibleHint(isVisibleToUser)
        } else {
            // The delayed load runs at most once: it needs the hint, on-screen visibility and a
            // page that has not yet loaded successfully.
            if (isVisibleToUser && isVisible() && !isLoadSuccess()) {
                super.handleOnActivityCreated()
                hasInit = true
            }

            // Before init the superclass handler is skipped, so appear and disappear tracking is
            // driven from here instead.
            if (isVisibleToUser) {
                pageAppear()
            } else {
                pageDisappear()
            }
        }
    }

    override fun getPageSPM(): String {
        return fragmentHelperWrapper?.getPageSPM() ?: ""
    }

    override fun getUTPageName(): String {
        return fragmentHelperWrapper?.getUTPageName() ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger4.info("MovieWindvaneFragment", "onCreate")

        fragmentHelperWrapper = FragmentHelperWrapperImpl(this)

        setUTPageEnable(true)
        try {
            val arguments = arguments
            if (arguments != null) {
                val url = arguments.getString("url")
                if (url != null) {
                    // The "url" argument doubles as the UT page name.
                    setUTPageName(url)
                }
            }
        } catch (e: Exception) {
            Logger4.error("MovieHomeWindvaneFragment", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fragmentHelperWrapper?.onDestroy()
    }

    override fun onUTButtonClick(controlName: String?, vararg args: String) {
        fragmentHelperWrapper?.onUTButtonClick(controlName, *args)
    }

    override fun onViewRefresh(isNetworkAvailable: Boolean) {
        var url: String? = null
        val arguments = arguments
        if (arguments != null) {
            url = arguments.getString("url")
        }
        var enableRefresh = false
        // With no url, refresh stays disabled and the load-finish listener gets a null url.
        if (!url.isNullOrEmpty()) {
            // A url such as "...?enable_refresh=true" always reloads; otherwise the web view's UI
            // model e() decides, and the result is false when there is no web view.
            enableRefresh = if (url!!.contains("enable_refresh=true")) {
                true
            } else {
                webView?.wvUIModel?.e() ?: false
            }
        }
        if (enableRefresh) {
            // JSONObject.quote turns the url into an escaped JS string literal, and
            // location.replace reloads the page without adding a history entry.
            webView?.evaluateJavascript("location.replace(" + JSONObject.quote(url) + ");", null)
            // 自己加载初始页面
        } else {
            // Without a reload, the page is reported as finished right away.
            pageLoadFinishListener?.invoke(webView, url)
        }
    }

    override fun pageAppear() {
        super.pageAppear()
        Logger4.info("MovieWindvaneFragment", "pageAppear")
        // Tracking is skipped while the hidden check at depth 5 holds; a resume also needs the
        // user-visible hint and passes on getProperties().
        if (UiUtils.isFragmentHiddenWithin(this, 5)) {
            Logger4.info("MovieWindvaneFragment", "pageAppear-but-parentFragment- isHidden")
            return
        }
        if (userVisibleHint) {
            fragmentHelperWrapper?.onResume(getProperties())
        }
    }

    override fun pageDisappear() {
        super.pageDisappear()
        if (UiUtils.isFragmentHiddenWithin(this, 5)) {
            Logger4.info("MovieWindvaneFragment", "pageAppear-but-parentFragment- isHidden")
            return
        }
        fragmentHelperWrapper?.onPause()
    }

    override fun querySavedPageProperty(key: String?): String? {
        return fragmentHelperWrapper?.querySavedPageProperty(key)
    }

    fun registerWebViewJsInterface() {
        Logger4.debug("Ut4AplusPlugin", "[addJavascriptInterface]")
        // Tries the platform WebView, then the UC WebView, then IWebView, and exposes the same
        // bridge under the name "UT4Aplus" in each case.
        if (webView != null) {
            if (webView is WebView) {
                Logger4.debug("Ut4AplusPlugin", "[addJavascriptInterface] webview")
                (webView as WebView).addJavascriptInterface(UT4AplusJsBridge(webView, this), "UT4Aplus")
            } else if ((webView as Any?) is com.uc.webview.export.WebView) {
                Logger4.debug("Ut4AplusPlugin", "[addJavascriptInterface] ucwebview")
                ((webView as Any?) as com.uc.webview.export.WebView).addJavascriptInterface(UT4AplusJsBridge(webView, this), "UT4Aplus")
            } else if (webView is IWebView) {
                Logger4.debug("Ut4AplusPlugin", "[addJavascriptInterface] IWebView")
                (webView as IWebView).addJavascriptInterface(UT4AplusJsBridge(webView, this), "UT4Aplus")
            } else {
                Logger4.debug("Ut4AplusPlugin", "Unsupported WebView")
            }
        }
    }

    override fun scrollToTop() {
        try {
            if (canScrollUp() && webView != null) {
                // The velocity is proportional to the offset: scrollY 300 gives -30000, an upward
                // fling toward the top. Exceptions are ignored.
                webView!!.flingScroll(0, -webView!!.scrollY * 100)
            }
        } catch (e: Exception) {
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger4.info("MovieWindvaneFragment", "setUserVisibleHint,$isVisibleToUser")

        // Visibility reaches the page as WindVane app events with an empty JSON payload.
        if (isVisibleToUser) {
            fireEvent("WV.Event.APP.Active", "{}")
        } else {
            fireEvent("WV.Event.APP.Background", "{}")
        }
    }

    override fun setupWebView() {
        Logger4.info("HomeWindvane", "setupWebView")

        // rootView is made to fill its parent before the container is attached to it.
        rootView.layoutParams.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_galvemex_h5_container_sys_layout, rootView, true)
        // Because attachToRoot is true, inflate returns rootView itself, so initView receives
        // rootView. This must come before super.setupWebView, and the bridge is registered after
        // it so that webView exists.
        initView(view)

        super.setupWebView()

        registerWebViewJsInterface()
    }

    override fun startExpoTrack(activity: Activity?) {
        fragmentHelperWrapper?.startExpoTrack(activity)
    }

    override fun updateSPM(spm: String?) {
        fragmentHelperWrapper?.updateSPM(spm)
    }

    override fun updateUTPageProperties(properties: Properties?) {
        fragmentHelperWrapper?.updateUTPageProperties(properties)
    }


    /**
     * Subclasses return the page properties passed to fragmentHelperWrapper.onResume; the default
     * passes none.
     */
    open fun getProperties(): Properties? {
        return null
    }

    /**
     * True only when scrolled below the top; any exception yields false.
     */
    override fun canScrollUp(): Boolean {
        try {
            if (webView != null && webView!!.scrollY > 0) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Ignores refresh data, because refreshing is driven by onViewRefresh.
     */
    override fun setRefreshData(data: Any?) {
    }
}
