/*
 * Shows the member center H5 page in a WindVane fragment, holding back WebView setup until
 * TppH5DelegateX reports no pending H5 init and the fragment is visible. onCreate rewrites the
 * "url" argument and registers the fragment with EventBus and the init-finish listeners; onDestroy
 * removes both. Setup starts from handleOnActivityCreated, onH5InitFinish or onHiddenChanged,
 * whichever first finds the conditions met. Tab-switch events aimed at the "member" tab reload the
 * page when the computed URL differs from pageUrl.
 */
package com.taobao.movie.android.app.oscar.ui

import android.os.Bundle
import android.taobao.windvane.WindVaneSDK
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.alibaba.ut.IWebView
import com.taobao.movie.android.app.home.launch.TppH5DelegateX
import com.taobao.movie.android.common.h5windvane.MovieWindvaneFragment
import com.taobao.movie.android.common.h5windvane.ut4Aplus.UT4AplusJsBridge
import com.taobao.movie.android.common.scheme.PageRouter
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.home.R
import com.galvemex.android.h5container.GalveMexH5Container
import de.greenrobot.event.EventBus
import unnamed.DensityUtil4
import unnamed.ImmersionStatusBar
import unnamed.Logger4
import unnamed.PagePair
import unnamed.StringJoiner
import com.taobao.movie.android.common.userprofile.UserProfileManager

class MemberCenterWVFragment : MovieWindvaneFragment(), TppH5DelegateX.H5InitFinishListener {

    /**
     * Holds the original "url" argument after onCreate, then the rewritten URL after each
     * tab-switch reload; used to skip duplicate loads.
     */
    private var pageUrl: String? = null
    lateinit var rootView: FrameLayout

    /**
     * While init is pending or the fragment isn't user-visible, nothing happens here and setup
     * waits for onH5InitFinish or onHiddenChanged.
     */
    override fun handleOnActivityCreated() {
        // 重定向阻塞初始化流程
        if (TppH5DelegateX.isH5InitPending() || !userVisibleHint) {
        } else {
            super.handleOnActivityCreated()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is dark unless memberFlag equals 10; onHiddenChanged reapplies the same
        // rule when the fragment is shown again.
        ImmersionStatusBar.setFragmentStatusBarDark(this, UserProfileManager.getInstance().memberFlag != 10);
        super.onCreate(savedInstanceState)

        this.setUTPageEnable(true)

        pageUrl = arguments?.getString("url")
        arguments?.putString("url", checkAndFixPageUrl(pageUrl))
        EventBus.getDefault().register(this)

        setUTPageName("Page_MVVipCenter")
        // 重定向阻塞初始化流程
        TppH5DelegateX.getH5InitFinishListeners().add(this)

    }

    /**
     * Appends scrollToModule when the activity's new intent has action "member", the URL is
     * non-empty and the extra exists: "page?a=1" with "coupon" gives
     * "page?a=1&scrollToModule=coupon", so the URL is expected to carry a query already. The
     * intent is cleared for any BaseActivity, so later calls return the URL unchanged.
     */
    private fun checkAndFixPageUrl(url: String?): String? {
        // 若URL不为空，则判断意图中是否携带scrollToModule参数，向前端页面传递滚动的业务板块。
        val activity = activity
        var pageUrl = url
        if (activity is BaseActivity) {
            if ("member" == activity.newIntent?.getStringExtra("action")
                    && !url.isNullOrEmpty()) {
                var memberValue: String? = activity?.newIntent?.extras?.getString("scrollToModule")
                if (null != memberValue) {
                    pageUrl = StringJoiner.join(url, "&scrollToModule=", memberValue)
                }
            }
            // 清除意图数据
            activity.clearNewIntent()
        }
        Logger4.info("MemberCenterFragment", "checkAndFixPageUrl=$pageUrl")
        return pageUrl
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home_h5_page, container, false)
        rootView = view.findViewById(R.id.home_h5_root_view)
        // 默认为底部的tab留出空间
        (view.layoutParams as? FrameLayout.LayoutParams)?.let {
            // Applied only when the container produced FrameLayout params; with a null container
            // the view has no layout params and gets no margin.
            it.bottomMargin = DensityUtil4.dp(50f)
        }

        return view
    }

    override fun setupWebView() {
        rootView.layoutParams.let {
            it.width = FrameLayout.LayoutParams.MATCH_PARENT
            it.height = FrameLayout.LayoutParams.MATCH_PARENT
        }
        val includeView = LayoutInflater.from(context).inflate(
                R.layout.fragment_galvemex_h5_container_sys_layout, rootView, true)
        initView(includeView)
        hideTitleBar()

        // 调用父类的setupWebView方法
        super.setupWebView()

        registerWebViewJsInterface()
    }

    override fun onDestroy() {
        super.onDestroy()
        TppH5DelegateX.getH5InitFinishListeners().remove(this)
        EventBus.getDefault().unregister(this)
    }

    fun onEventMainThread(pagePair: PagePair?) {
        // Acts only when both pages exist and are different objects (reference check) and the
        // target page's tabId is "member".
        if (null != pagePair && null != pagePair.first && null != pagePair.second && pagePair.first !== pagePair.second) {
            if ("member" == pagePair.second!!.tabId) {
                var url = checkAndFixPageUrl(PageRouter.getMemberCenterUrl(true));
                // 避免多次调起加载同一个URL
                if (null != url && pageUrl != url) {
                    loadUrl(url)
                    pageUrl = url
                }
            }
        }
    }

    override fun onH5InitFinish() {
        if (userVisibleHint) {
            // 重定向阻塞初始化流程
            handleOnActivityCreated()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            // 重置状态栏样式
            ImmersionStatusBar.setFragmentStatusBarDark(this, UserProfileManager.getInstance().memberFlag != 10);
        }

        // 重定向阻塞初始化流程
        if (!TppH5DelegateX.isH5InitPending() && isVisible && !hidden && !isLoadSuccess) {
            super.handleOnActivityCreated()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden && userVisibleHint) {
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden && userVisibleHint) {
            val lateInitHandler = GalveMexH5Container.lateInitHandler
            // Late init runs on every visible resume while the handler is set and WindVaneSDK.b()
            // returns false.
            if (lateInitHandler != null && !WindVaneSDK.b()) {
                lateInitHandler.lateInit()
            }
        }
    }

    /**
     * Checks the platform WebView, then the UC WebView, then IWebView, and registers a
     * UT4AplusJsBridge named "UT4Aplus" on the first type that matches; any other type is only
     * logged.
     */
    fun registerWebViewJsInterface() {
        Logger4.debug("Ut4AplusPlugin", "[addJavascriptInterface]")
        if (webView != null) {
            if (webView is WebView) {
                Logger4.debug("Ut4AplusPlugin", "[addJavascriptInterface] webview")
                (webView as WebView).addJavascriptInterface(UT4AplusJsBridge(webView, this), "UT4Aplus")
            } else if (webView is com.uc.webview.export.WebView) {
                Logger4.debug("Ut4AplusPlugin", "[addJavascriptInterface] ucwebview")
                webView?.hashCode()
                (webView as com.uc.webview.export.WebView).addJavascriptInterface(UT4AplusJsBridge(webView, this), "UT4Aplus")

            } else if (webView is IWebView) {
                Logger4.debug("Ut4AplusPlugin", "[addJavascriptInterface] IWebView")
                (webView as IWebView).addJavascriptInterface(UT4AplusJsBridge(webView, this), "UT4Aplus")
            } else {
                Logger4.debug("Ut4AplusPlugin", "Unsupported WebView")
            }
        }
    }
}
