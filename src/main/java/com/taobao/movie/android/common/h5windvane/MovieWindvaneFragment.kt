/*
 * Hosts an H5 page in the inherited web view and adds page analytics, pull-to-refresh and
 * scroll-to-top behaviour. Analytics calls (SPM, page name, properties, exposure, clicks) are
 * passed to a FragmentHelperWrapper created in onCreate. The visibility hooks pageAppear,
 * pageDisappear and setUserVisibleHint resume or pause that wrapper. The first two also resume or
 * pause the web view. The UT4Aplus bridge is added once setupWebView has run, and the page is told
 * to hide itself when it disappears. Both refresh paths reload from the "url" fragment argument.
 */
package com.taobao.movie.android.common.h5windvane

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import com.alibaba.ut.IWebView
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

open class MovieWindvaneFragment : GalveMexH5Fragment(), Backable, RefreshView, ScrollableView,
        TMSwipeRefreshLayout.ICanScrollUp, MovieFragmentResponsible {

    /**
     * Assigned in onCreate. Until then every forwarding method below does nothing, and the getters
     * return an empty string or null.
     */
    private var fragmentHelperWrapper: FragmentHelperWrapper? = null

    /**
     * Returns "" instead of null when the wrapper is missing or has no SPM, so callers always get
     * a non-null string.
     */
    override fun getPageSPM(): String {
        val spm = fragmentHelperWrapper?.getPageSPM()
        return if (spm != null) spm else ""
    }

    override fun getUTPageName(): String {
        val pageName = fragmentHelperWrapper?.getUTPageName()
        return if (pageName != null) pageName else ""
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val bundle1 = arguments
        if (bundle1 != null) {
            if (bundle1.getBoolean(UT_ENABLE, false)) {
                setUTPageEnable(true)
            }
            if (bundle1.getString(UT_NAME) != null) {
                setUTPageName(bundle1.getString(UT_NAME))
            }
        }
        fragmentHelperWrapper = FragmentHelperWrapperImpl(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        fragmentHelperWrapper?.onDestroy()
    }

    override fun onUTButtonClick(controlName: String?, vararg kvs: String) {
        fragmentHelperWrapper?.onUTButtonClick(controlName, kvs.toString())
    }

    /**
     * Reads the page address from the "url" argument. When it is null or empty, nothing reloads
     * and the load-finish listener is told at once.
     */
    override fun onViewRefresh(refresh: Boolean) {
        var refreshUrl = arguments?.getString("url")
        if (refreshUrl.isNullOrEmpty()) {
            pageLoadFinishListener?.invoke(getWebView(), refreshUrl)
        } else {
            // Reload only when the url asks for it or the UI model allows it
            if (!refreshUrl!!.contains("enable_refresh=true")) {
                val model = getWebView()?.wvUIModel
                if (model == null || !model.e()) {
                    pageLoadFinishListener?.invoke(getWebView(), refreshUrl)
                    return
                }
            }
            // JSONObject.quote wraps the URL in quotes and escapes characters such as a double
            // quote, so the script keeps it as one string argument. location.replace loads it
            // without adding a history entry.
            getWebView()?.evaluateJavascript("location.replace(" + JSONObject.quote(refreshUrl) + ");", null)
        }
    }

    override fun scrollToTop() {
        try {
            if (canScrollUp()) {
                // Flings upward at 100 times the current offset: a scrollY of 20 gives a velocityY
                // of -2000, so a larger offset gives a stronger fling. Exceptions are caught and
                // ignored.
                getWebView()?.flingScroll(0, -getWebView()!!.getScrollY() * 100)
            }
        } catch (e: Exception) {
        }
    }

    override fun canScrollUp(): Boolean {
        try {
            // Returns true only when a web view exists and is scrolled below its top. Any
            // exception falls through to false.
            return if (getWebView() != null && getWebView()!!.getScrollY() > 0) true else false
        } catch (e: Exception) {
        }
        return false
    }

    override fun pageAppear() {
        super.pageAppear()
        // getProperties returns null here unless a subclass overrides it.
        fragmentHelperWrapper?.onResume(getProperties())
        getWebView()?.onResume()
    }

    override fun pageDisappear() {
        super.pageDisappear()
        fragmentHelperWrapper?.onPause()
        getWebView()?.onPause()
        // After the pauses, runs the page-hide script through ut4PlusPageDisAppear.
        ut4PlusPageDisAppear()
    }

    override fun querySavedPageProperty(key: String?): String? {
        // Returns null while the wrapper has not been created.
        if (fragmentHelperWrapper != null) {
            return fragmentHelperWrapper!!.querySavedPageProperty(key)
        }
        return null
    }

    override fun setUTPageEnable(enable: Boolean) {
        fragmentHelperWrapper?.setUTPageEnable(enable)
    }

    override fun setUTPageName(utPageName: String?) {
        fragmentHelperWrapper?.setUTPageName(utPageName)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Sends WindVane app events with an empty "{}" payload: Active when visible, Background
        // when hidden. The wrapper is resumed or paused to match.
        if (isVisibleToUser) {
            fireEvent("WV.Event.APP.Active", "{}")
            fragmentHelperWrapper?.onResume(getProperties())
        } else {
            fireEvent("WV.Event.APP.Background", "{}")
            fragmentHelperWrapper?.onPause()
        }
    }

    override fun setupWebView() {
        super.setupWebView()
        // Runs after the base setup so that the web view it registers on is in place.
        ut4PlusPageAppear()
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

    // Registers the UT4Aplus bridge on whichever kind of web view is in use
    fun ut4PlusPageAppear() {
        Logger4.g("Ut4AplusPlugin", "[addJavascriptInterface]")
        if (getWebView() != null) {
            // The type checks run in order: android.webkit.WebView, then the UC WebView, then
            // IWebView. Only the first match registers, so each call adds one new UT4AplusJsBridge
            // under the name "UT4Aplus".
            if (getWebView() is WebView) {
                Logger4.g("Ut4AplusPlugin", "[addJavascriptInterface] webview")
                (getWebView() as WebView).addJavascriptInterface(UT4AplusJsBridge(getWebView(), null), "UT4Aplus")
            } else if ((getWebView() as Any?) is com.uc.webview.export.WebView) {
                Logger4.g("Ut4AplusPlugin", "[addJavascriptInterface] ucwebview")
                getWebView()?.hashCode()
                ((getWebView() as Any?) as com.uc.webview.export.WebView).addJavascriptInterface(UT4AplusJsBridge(getWebView(), null), "UT4Aplus")
            } else if (getWebView() is IWebView) {
                Logger4.g("Ut4AplusPlugin", "[addJavascriptInterface] IWebView")
                (getWebView() as IWebView).addJavascriptInterface(UT4AplusJsBridge(getWebView(), null), "UT4Aplus")
            } else {
                Logger4.g("Ut4AplusPlugin", "Unsupported WebView")
            }
        }
    }

    fun ut4PlusPageDisAppear() {
        // Calls Aplus4UT.onPageHide in the page and logs the returned string, or "" when it is
        // null.
        getWebView()?.evaluateJavascript("javascript:Aplus4UT.onPageHide()", {
            Logger4.g("Ut4AplusPlugin", it ?: "")
        })
    }

    /**
     * Unlike onViewRefresh, this reloads whenever the "url" argument is non-empty. It skips the
     * enable_refresh and UI-model checks.
     */
    fun forceRefreshWebView() {
        val refreshUrl = arguments?.getString("url")
        if (refreshUrl.isNullOrEmpty()) {
            return
        }
        getWebView()?.evaluateJavascript("location.replace(" + JSONObject.quote(refreshUrl) + ");", null)
    }

    override fun setRefreshData(data: Any?) {

    }

    companion object {
        /**
         * Argument keys read in onCreate.
         */
        const val UT_ENABLE = "ut_enable"
        const val UT_NAME = "ut_name"
    }

    /**
     * Default of null; subclasses can override it to give properties that pageAppear and
     * setUserVisibleHint pass to the wrapper on resume.
     */
    open fun getProperties(): Properties? = null
}
