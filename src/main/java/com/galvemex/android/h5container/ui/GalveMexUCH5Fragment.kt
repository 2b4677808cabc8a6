/*
 * Hosts a web page in a fragment with a title bar, pull-to-refresh and a progress bar, and exposes
 * the fragment to page scripts as its navigation, keyboard and refresh provider. Arguments are
 * parsed in setArguments and again in onCreate. onCreateView builds the views, then
 * onActivityCreated attaches the web clients, registers the script objects and loads the start URL
 * when the fragment is visible; otherwise setUserVisibleHint loads it later. The web clients send
 * page start, finish and error callbacks to the handleOnPage* methods, which share mainFrameError,
 * isLoadSuccess and the bridge title flags. The title, transparent title and back hook that
 * scripts set are cleared at every page start.
 */
package com.galvemex.android.h5container.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.taobao.windvane.WindVaneSDK
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSONObject
import com.galvemex.android.h5container.R
import com.galvemex.android.h5container.GalveMexH5Container
import com.galvemex.android.h5container.config.GalveMexGlobalConfig
import com.galvemex.android.h5container.config.GalveMexUrlChecker
import com.galvemex.android.h5container.event.GalveMexH5EventDispatcher
import com.galvemex.android.h5container.interface_.IH5EventDispatcher
import com.galvemex.android.h5container.provider.IKeyboardHookProvider
import com.galvemex.android.h5container.provider.INavigationBarProvider
import com.galvemex.android.h5container.provider.IRefreshProvider
import com.galvemex.android.h5container.utils.ActivityStackHelper
import com.galvemex.android.h5container.utils.H5Uitls
import com.galvemex.android.h5container.utils.ImageTool
import com.galvemex.android.h5container.utils.LogUtil
import com.galvemex.android.h5container.utils.FragmentExtKt.isValid
import com.galvemex.android.h5container.webview.GalveMexUCWebChromeClient
import com.galvemex.android.h5container.webview.GalveMexUCWebView
import com.galvemex.android.h5container.webview.GalveMexUCWebViewClient
import com.galvemex.android.h5container.widget.H5Progress
import com.galvemex.android.h5container.widget.H5ToolBar
import com.galvemex.android.h5container.widget.TitleBar
import com.galvemex.android.h5container.widget.TransparentNavbarUCHelper
import com.uc.webview.export.WebResourceError
import com.uc.webview.export.WebResourceRequest
import com.uc.webview.export.WebView

/**
 * Open so subclasses can replace the web clients, error handling, empty/error view and page
 * appear/disappear hooks; every lateinit view field below needs initView to have run first.
 */
open class GalveMexUCH5Fragment : Fragment(),
    IH5EventDispatcher,
    IKeyboardHookProvider,
    INavigationBarProvider,
    IRefreshProvider,
    ActivityStackHelper.IActivityStackBackEvent {

    private var webContainer: ViewGroup? = null
    /**
     * Becomes true only when a page finishes without a main-frame error; setUserVisibleHint reads
     * it to decide whether the start URL still has to be loaded.
     */
    var isLoadSuccess = false
        private set
    /**
     * Reset to false at each page start and set by either error handler, so a finish that follows
     * an error leaves isLoadSuccess false and keeps the error view.
     */
    private var mainFrameError = false
    private var enableProgressBar = true
    private lateinit var h5ProgressView: H5Progress
    var webView: GalveMexUCWebView? = null
        private set
    private var title: String? = null
    protected var url: String? = null
    private var needHideTitleBar = false
    private lateinit var refreshLayout: SwipeRefreshLayout
    private var forbidGestureBack = false
    /**
     * True only while handleLeftButtonClick is inside the activity's onBackPressed, so
     * onBackPressed here can let a title-bar tap through even when forbidGestureBack is set.
     */
    private var backEventFromUser = false
    /**
     * Once a script sets the title, the page's own title no longer replaces it; resetTitleStatus
     * clears the flag at the next page start.
     */
    private var hasSetTitleFromBridge = false
    private var transparentTitleHelper: TransparentNavbarUCHelper? = null
    private var hasSetTransparentTitleFromBridge = false
    /**
     * From the "rt" argument: an absent argument keeps it true, "1" sets it true, and any other
     * value (for example "0") stops page titles from being shown.
     */
    private var readTitle = true

    /**
     * Set by scripts through enableHookBackBtn; while true, back presses go to the page as
     * wvBackClickEvent instead of navigating.
     */
    private var hookBackEvent = false

    var pageLoadStartListener: ((view: WebView?, url: String?, favicon: Bitmap?) -> Unit)? = null
    var pageLoadFinishListener: ((view: WebView?, url: String?) -> Unit)? = null
    var pageLoadErrorListener: ((view: WebView?, errorCode: Int?, description: String?, url: String?) -> Unit)? = null

    companion object {
        @JvmStatic
        private fun handleLeftButtonClick(self: GalveMexUCH5Fragment, view: View?) {
            // The flag is cleared right after the call, so it only covers back handling that runs
            // synchronously inside onBackPressed.
            self.backEventFromUser = true
            self.activity?.onBackPressed()
            self.backEventFromUser = false
        }

        @JvmStatic
        private fun handleRefreshRequested(self: GalveMexUCH5Fragment) {
            self.onRefresh()
        }

        @JvmStatic
        private fun handleCanChildScrollUp(self: GalveMexUCH5Fragment, parent: SwipeRefreshLayout, child: View?): Boolean {
            try {
                // Returning true while the page is scrolled down stops the swipe gesture from
                // refreshing; a missing web view counts as scroll 0, so the result is false.
                return (self.webView?.realScrollY() ?: 0) > 0
            } catch (ignored: Exception) {
            }
            return false
        }

        @JvmStatic
        private fun handleReloadClick(self: GalveMexUCH5Fragment, view: View?) {
            self.webView?.reload()
        }

        @JvmStatic
        fun handleOptionMenuClick(self: GalveMexUCH5Fragment, menuInfo: JSONObject, listener: View.OnClickListener, v: View?) {
            // The page receives the menu JSON as an optionMenu event before the native listener
            // runs.
            self.fireEvent("optionMenu", menuInfo.toJSONString())
            listener.onClick(v)
        }
    }

    lateinit var titleBar: TitleBar

    lateinit var toolbar: H5ToolBar

    private fun initView(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        titleBar = toolbar.findViewById(R.id.titlebar)
        // The bar is styled, given its type and, when "hidenavbar" is "1", hidden before the back
        // button and title are set.
        titleBar.updateStyle()
        titleBar.setType(2)
        if (needHideTitleBar) {
            hideTitleBar()
        }
        titleBar.setLeftButtonText(getString(R.string.h5_ic_arrow_back))
        titleBar.setLeftButtonListener { handleLeftButtonClick(this, it) }
        title?.let { t -> titleBar.setTitle(t) }
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout.setColorScheme(android.R.color.holo_red_light)
        // Pull-to-refresh is off unless the "pullRefresh" argument is "YES" in any case, e.g.
        // "yes"; scripts can still switch it with enableRefresh/disableRefresh.
        refreshLayout.setEnabled("YES".equals(arguments?.getString("pullRefresh"), ignoreCase = true))
        refreshLayout.setOnRefreshListener { handleRefreshRequested(this) }
        // The swipe only starts when handleCanChildScrollUp reports the page is at its top.
        refreshLayout.setOnChildScrollUpCallback { swipeRefreshLayout, child -> handleCanChildScrollUp(this, swipeRefreshLayout, child) }
        webView = view.findViewById(R.id.webview)
        // Only the exact string "false" switches the web view to a software layer; a missing
        // argument or a boolean value keeps the default layer.
        if ("false" == arguments?.getString("hardwareAccelerated")) {
            try {
                webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                if (GalveMexGlobalConfig.enableDebug) {
                    Toast.makeText(activity, "关闭硬件加速", Toast.LENGTH_LONG)
                        .show()
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
        webContainer = view.findViewById(R.id.web_container)
        h5ProgressView = view.findViewById(R.id.horizontal_progress)
        // When H5Progress reports the end, this notifier hides the bar and resets it for the next
        // load.
        h5ProgressView.setNotifier(object : H5Progress.ProgressNotifier {
            override fun onProgressEnd() {
                h5ProgressView.hideAndResetProgress()
            }

            override fun onProgressBegin() {
            }
        })

        // 初始化透明导航栏辅助类（UC 版）
        transparentTitleHelper = TransparentNavbarUCHelper(toolbar, webView!!)
        // This runs after the helper is built because the helper needs the toolbar and a non-null
        // web view; a layout without R.id.webview makes the !! above throw.
        toolbar.setType(2)
    }

    private fun loadInitUrl() {
        if (!url.isNullOrEmpty()) {
            // "fromQr" is accepted either as the string "true" or as a boolean true; either way
            // the URL is rewritten by prepareSafeCheckUrl before loading, and
            // handleOnReceivedError later compares against this rewritten value.
            if ("true" == arguments?.getString("fromQr", null)) {
                url = GalveMexUrlChecker.prepareSafeCheckUrl(url, true)
            } else if (arguments?.getBoolean("fromQr", false) == true) {
                url = GalveMexUrlChecker.prepareSafeCheckUrl(url, true)
            }
            // Nothing is loaded when the URL is null or empty or the web view has not been bound
            // yet.
            webView?.let { view ->
                view.loadUrl(url!!)
            }
        }
    }

    private fun notifyH5BackPressed() {
        fireEvent("wvBackClickEvent", null)
    }

    private fun parseArguments() {
        // Runs from both setArguments and onCreate, so fields always match the latest arguments
        // bundle; "defaultTitle" is used only when "title" is absent.
        url = arguments?.getString("url")
        title = arguments?.getString("title")
            ?: arguments?.getString("defaultTitle")
        needHideTitleBar = arguments?.getString("hidenavbar") == "1"
        arguments?.getString("rt")?.let { param ->
            readTitle = "1" == param
        }
        if (arguments?.containsKey("showProgress") == true) {
            // A non-empty string is enabled only when it equals "true". If it is stored as a
            // boolean, Bundle.getString gives null and the boolean value decides. For example
            // putBoolean("showProgress", false) gives getString null, then getBoolean false, so
            // the bar is disabled.
            enableProgressBar = arguments?.getString("showProgress").let { param ->
                if (param.isNullOrEmpty()) {
                    arguments?.getBoolean("showProgress") == true
                } else {
                    param == "true"
                }
            }
        }
    }

    private fun registerProvider4Bridge() {
        // The same fragment instance is registered under four names, so every provider call from
        // the page lands on the methods below.
        webView?.addJsObject("fragment", this)
        webView?.addJsObject("NavigationBarProvider", this)
        webView?.addJsObject("KeyboardHookProvider", this)
        webView?.addJsObject("RefreshProvider", this)
    }

    /**
     * Reset title flags before new page load
     */
    private fun resetTitleStatus() {
        hasSetTitleFromBridge = false
        hasSetTransparentTitleFromBridge = false
    }

    /**
     * Set title if not already set by bridge API
     */
    private fun setTitleIfNeed(title: String?) {
        // A title set through the bridge always wins. Otherwise the page title is shown only when
        // readTitle is on and H5Uitls.filterSysTitle accepts it; every other case clears the title
        // to "".
        if (!hasSetTitleFromBridge) {
            if (readTitle && title != null && H5Uitls.filterSysTitle(title)) {
                titleBar.setTitle(title)
            } else {
                titleBar.setTitle("")
            }
        }
    }

    private fun setupWebView() {
        webView?.let { wv ->
            wv.setWebChromeClient(createWebViewChromeClient())
            wv.setWebViewClient(createWebViewClient())
            // Taps on the view returned by wvUIModel's b() reload the page.
            wv.wvUIModel?.b()?.setOnClickListener { handleReloadClick(this, it) }
            wv.settings?.setMixedContentMode(0)
        }
    }

    open fun createWebViewChromeClient(): GalveMexUCWebChromeClient {
        // Wraps the base client so each progress callback also moves the native progress bar;
        // subclasses overriding this lose that unless they call updateProgress themselves.
        return object : GalveMexUCWebChromeClient(requireActivity()) {
            override fun onProgressChanged(view: WebView?, progress: Int) {
                super.onProgressChanged(view, progress)
                updateProgress(progress)
            }
        }
    }

    open fun createWebViewClient(): GalveMexUCWebViewClient {
        // Every callback calls super first and then the fragment's handler, so base-client
        // behaviour runs before the fragment's flags and views are updated.
        return object : GalveMexUCWebViewClient(requireActivity(), true) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                handleOnPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                handleOnPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, url: String?) {
                super.onReceivedError(view, errorCode, description, url)
                handleOnReceivedError(view, errorCode, description, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(this@GalveMexUCH5Fragment.webView, request, error)
                handleOnReceivedError(view, request, error)
            }
        }
    }

    fun handleOnPageFinished(view: WebView?, url: String?) {
        refreshLayout.setRefreshing(false)
        // Example: start sets mainFrameError false, an error sets it true, and finish then gives
        // isLoadSuccess = false with the error view still shown.
        isLoadSuccess = !mainFrameError

        // Set title if not set by bridge
        setTitleIfNeed(view?.title)

        notifyProgressEnd()
        hideLoading()
        if (!mainFrameError) {
            hideEmptyOrErrorView()
        }

        // Apply transparent title if not set by bridge
        if (!hasSetTransparentTitleFromBridge) {
            // The helper applies its default transparent-title state only when no script asked for
            // one during this page load.
            transparentTitleHelper?.applyTransparentTitle(null)
        }

        pageLoadFinishListener?.invoke(view, url)
    }

    fun handleOnPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Each new page starts with the back hook off, the bridge title flags cleared, the
        // progress bar restarted and both error flags reset; listeners are called last, after that
        // state is set.
        setHookBackKey(false)
        resetTitleStatus()
        showLoading()
        showProgressIfEnable()
        isLoadSuccess = false
        mainFrameError = false
        pageLoadStartListener?.invoke(view, url, favicon)
    }

    open fun handleOnReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        LogUtil.e(
            "TaoMaiH5Container",
            "H5Page load error: code:$errorCode   description:$description   url:$failingUrl"
        )
        refreshLayout.setRefreshing(false)
        hideLoading()
        // The legacy callback marks every reported error as a main-frame error, replaces the page
        // body with an empty string through a javascript: URL and then calls
        // pageLoadErrorListener.
        mainFrameError = true
        showEmptyOrErrorView()
        webView!!.loadUrl("javascript:document.body.innerHTML=\"\"")
        pageLoadErrorListener?.invoke(view, errorCode, description, failingUrl)
    }

    open fun handleOnReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        val errorUrl = request?.url?.toString()
        // Only errors for the fragment's start URL count; subresource failures and pages reached
        // later by navigation are ignored, and this variant never calls pageLoadErrorListener.
        if (errorUrl == url) {
            // The code is checked as text. For example 404 becomes "404" and shows the error view,
            // while -2 becomes "-2" and is ignored; a null error becomes "null" and is ignored.
            val errorCode = error?.errorCode.toString()
            if (errorCode.startsWith("4") || errorCode.startsWith("5")) {
                refreshLayout.setRefreshing(false)
                hideLoading()
                mainFrameError = true
                webView!!.loadUrl("javascript:document.body.innerHTML=\"\"")
                showEmptyOrErrorView()
            }
        }
    }

    fun showProgressIfEnable() {
        if (enableProgressBar) {
            h5ProgressView.showProgress()
            // A fresh load shows the bar at 10 so it is visible before the first onProgressChanged
            // arrives.
            h5ProgressView.updateProgress(10)
        }
    }

    fun notifyProgressEnd() {
        if (enableProgressBar) {
            // Jumping to the bar's max on finish lets H5Progress report its end, and the notifier
            // then hides the bar.
            updateProgress(h5ProgressView.max)
        }
    }

    fun updateProgress(progress: Int) {
        if (enableProgressBar) {
            h5ProgressView.updateProgress(progress)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val lateInitHandler = GalveMexH5Container.lateInitHandler
        if (lateInitHandler != null) {
            // The late-init handler runs only when one is registered and WindVaneSDK.b() returns
            // false; arguments are parsed after that.
            if (!WindVaneSDK.b()) {
                lateInitHandler.lateInit()
            }
        }
        parseArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // view.
        val view = inflater.inflate(R.layout.fragment_galvemex_h5_container_layout, container, false)
        initView(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clients and script objects are attached here, after initView has bound the web view and
        // before the first load, so the first page's callbacks reach the handlers.
        setupWebView()
        registerProvider4Bridge()
        // Fragments created invisible, for example inside a pager, wait for setUserVisibleHint to
        // load the start URL.
        if (userVisibleHint) {
            loadInitUrl()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the web view for requests the page started, such as file choosers.
        webView?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // isLoadSuccess is cleared with the web view, so if the view is recreated,
        // setUserVisibleHint loads the start URL again.
        webView?.doDestory()
        webView = null
        isLoadSuccess = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (webView != null) {
            webView!!.doDestory()
            webView = null
        }
        // Exceptions from the superclass teardown are printed and swallowed.
        try {
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide/show transactions are mapped to the same disappear/appear hooks as pause/resume and
        // visibility changes.
        if (hidden) {
            pageDisappear()
        } else {
            pageAppear()
        }
    }

    override fun onPageBackResult(value: String?) {
        var valueJson: String? = null
        // The value must be JSON object text, or org.json throws. For example {"a":1} becomes
        // {"data":{"a":1}}; null is passed on as null.
        if (value != null) {
            val temp = org.json.JSONObject()
            temp.put("data", org.json.JSONObject(value))
            valueJson = temp.toString()
        }
        // The result is handed to the web view and also fired to the page as wvPopToDataEvent.
        webView?.setDataOnActive(valueJson)
        fireEvent("wvPopToDataEvent", valueJson)
    }

    override fun onPause() {
        // The web view is paused before super.onPause and resumed before super.onResume; the
        // appear/disappear hooks run only while the fragment is neither hidden nor marked
        // invisible.
        webView?.onPause()
        super.onPause()
        if (!isHidden && userVisibleHint) {
            pageDisappear()
        }
    }

    override fun onResume() {
        webView?.onResume()
        super.onResume()
        if (!isHidden && userVisibleHint) {
            pageAppear()
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Parsing here as well as in onCreate means arguments set after creation still update url,
        // title and flags, but a page that is already loaded is not reloaded.
        parseArguments()
    }

    fun hideTitleBar() {
        toolbar.visibility = View.GONE
    }

    fun showTitleBar() {
        toolbar.visibility = View.VISIBLE
    }

    fun setEnableProgress(enable: Boolean) {
        // Calls h5ProgressView, so this must not run before onCreateView has bound it.
        enableProgressBar = enable
        if (enableProgressBar)
            h5ProgressView.showProgress()
        else
            h5ProgressView.hideProgress()
    }

    override fun onBackPressed(): Boolean {
        // Priority order: a script back hook consumes the event and notifies the page; next, a
        // forbidden gesture back is consumed unless it came from the title-bar button; otherwise
        // the result is whatever webView.back() returns.
        if (isBackHooked()) {
            notifyH5BackPressed()
            return true
        } else if (forbidGestureBack && !backEventFromUser) {
            return true
        }
        // webView 为空时返回 false
        return webView?.back() ?: false
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun reload() {
        webView?.reload()
    }

    private fun showLoading() {}
    private fun hideLoading() {}
    open fun showEmptyOrErrorView() {
        webView?.wvUIModel?.g()
    }
    open fun hideEmptyOrErrorView() {
        webView?.wvUIModel?.c()
    }

    open fun pageAppear() {}
    open fun pageDisappear() {}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Loads the start URL when the fragment becomes visible, has a shown view and no
        // successful load yet; isVisible guards against calls made before the view exists.
        if (isVisibleToUser && isVisible && !isLoadSuccess) {
            loadInitUrl()
        }
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            pageAppear()
        } else {
            pageDisappear()
        }
    }

    /***************************************************************
     * 回调拦截相关方法实现
     ***************************************************************/
    override fun fireEvent(name: String?, `object`: String?) {
        // Events are posted to this page only while the web view exists and isValid(this) passes;
        // otherwise they are dropped.
        if (webView != null && isValid(this)) {
            GalveMexH5EventDispatcher.postNotification2Js(webView!!, name, `object`)
        }
    }

    override fun fireGlobalEvent(name: String?, `object`: String?) {
        // Sent through the dispatcher's global path rather than to this fragment's web view.
        GalveMexH5EventDispatcher.postNotificationToJS(name, `object`)
    }

    /***************************************************************
     * 上下文相关方法实现
     ***************************************************************/
    override fun setHookBackKey(flg: Boolean) {
        hookBackEvent = flg
    }

    override fun enableHookBackBtn() {
        setHookBackKey(true)
    }

    override fun isBackHooked(): Boolean = hookBackEvent

    /***************************************************************
     * WebContainer 相关方法实现
     ***************************************************************/
    override fun forbidPanGesture() {
        // Makes onBackPressed consume non-user back events until setGestureBack clears it; the
        // title-bar back button still works.
        forbidGestureBack = true
    }

    override fun setGestureBack() {
        forbidGestureBack = false
    }

    // 标题，关闭按钮，更多按钮处理
    override fun setWebTitle(title: String?) {
        // Blocks setTitleIfNeed from replacing this title until the next page start; null becomes
        // an empty title.
        hasSetTitleFromBridge = true
        titleBar.setTitle(title ?: "")
    }

    override fun showWebTitle() {
        toolbar.visibility = View.VISIBLE
    }

    override fun hideWebTitle() {
        toolbar.visibility = View.GONE
    }

    override fun setWebOptionMenu(menuInfo: JSONObject?, listener: View.OnClickListener) {
        if (menuInfo == null) return
        val title = menuInfo.getString("title")
        val color = menuInfo.getString("color")
        val icon = menuInfo.getString("icon")
        // "icontype" is read first and "iconType" is used only when it is missing.
        val iconType = menuInfo.getString("icontype") ?: menuInfo.getString("iconType")
        val reset = menuInfo.getBooleanValue("reset")
        // A payload without title, icon or icon type is ignored entirely, so "reset" is only acted
        // on when at least one of them is present.
        if ((title.isNullOrEmpty() && icon.isNullOrEmpty() && iconType.isNullOrEmpty())) {
            return
        }
        val titleBarImage: ImageView = titleBar.rightButton.findViewById(R.id.titlebar_image)
        // Reset clears the image, text and click listener and skips the rest of the setup.
        if (reset) {
            titleBarImage.setImageBitmap(null)
            titleBar.setRightButtonText("")
            titleBar.setRightButtonListener(null)
            return
        }
        // The click listener is replaced each call; clicks first fire optionMenu to the page, then
        // run the native listener.
        titleBar.setRightButtonListener { handleOptionMenuClick(this, menuInfo, listener, it) }
        if (icon.isNullOrEmpty()) {
            titleBarImage.visibility = View.GONE
        } else {
            titleBar.rightButton.visibility = View.VISIBLE
            titleBarImage.visibility = View.VISIBLE
            ImageTool.loadImage(icon, titleBarImage)
        }
        // An explicit title wins; otherwise "share" and "settings" icon types map to their string
        // resources and other types get no text.
        val defaultTitle = if (title.isNullOrEmpty()) {
            when (iconType) {
                "share" -> getString(R.string.h5_ic_share)
                "settings" -> getString(R.string.h5_ic_settings)
                else -> null
            }
        } else {
            title
        }
        // Text size 22 is used whenever an icon type is given, otherwise 16.
        if (iconType.isNullOrEmpty()) {
            titleBar.setRightButtonTextSize(16)
        } else {
            titleBar.setRightButtonTextSize(22)
        }

        titleBar.setRightButtonText(defaultTitle ?: "")
        if (null != color) {
            // Colors that Color.parseColor rejects, such as "red1", leave the current text color
            // unchanged.
            try {
                titleBar.setRightButtonTextColor(Color.parseColor(color))
            } catch (e: Exception) {
            }
        }
    }

    override fun showWebOptionMenu() {
        titleBar.rightButton?.visibility = View.VISIBLE
    }

    override fun hideWebOptionMenu() {
        titleBar.rightButton?.visibility = View.GONE
    }

    override fun showWebTitleBackBtn() {
        titleBar.leftButton.visibility = View.VISIBLE
    }

    override fun hideWebTitleBackBtn() {
        titleBar.leftButton.visibility = View.GONE
    }

    override fun setTransparentTitle(type: String?) {
        // Marks the transparent title as script-set so handleOnPageFinished does not apply the
        // default over it until the next page start.
        hasSetTransparentTitleFromBridge = true
        transparentTitleHelper?.setTransparentTitle(type)
    }


    /***************************************************************
     * 下拉刷新所需方法实现
     ***************************************************************/

    open fun onRefresh() {
        // Shared by the swipe gesture and subclasses; the refresh spinner stops in
        // handleOnPageFinished or the error handlers.
        reload()
    }

    override fun disableRefresh() {
        // The swipe gesture stays off until enableRefresh is called, whatever the "pullRefresh"
        // argument said.
        refreshLayout.setEnabled(false)
    }

    override fun enableRefresh() {
        refreshLayout.setEnabled(true)
    }


}
