/*
 * Shows a paged list of show and film projects in a fragment whose page arguments, filter option
 * and referenced item ids are merged into the shared pageContext bundle in onCreate, before
 * super.onCreate runs. Requests are built lazily from that bundle, together with city, paging,
 * optional location and fixed flags. The inner loader sets header styles for each component type
 * and gives filter component 7587 no header component of its own. It drops that component's title
 * when it sits at a valid top position. Remote load failures trigger another load with a reduce
 * flag, while other failures end in a toast or a failed page state. A loading listener turns off
 * load-more once every page has arrived.
 */
package com.alibaba.pictures.bricks.showfilm

import android.os.Bundle
import android.view.View
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.tab.PageTabBean
import com.alibaba.pictures.bricks.channel.activity.BricksChannelPageTabFragment
import com.alibaba.pictures.bricks.channel.component.ProjectFilterComponentCreator
import com.alibaba.pictures.bricks.channel.component.ProjectListComponentCreator
import com.alibaba.pictures.bricks.channel.params.PageArgument
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.IRefreshHeaderContent
import com.alibaba.pictures.cornerstone.util.runOnMainThread
import com.velnotor.gaiax.container.util.ChannelUtil
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.PageContainer
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import com.youku.arch.v3.page.state.State
import com.youku.arch.v3.style.Style
import com.youku.arch.v3.util.DisplayUtil
import com.youku.arch.v3.util.PageUtil
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList
import unnamed.ArgsBuilder
import unnamed.CityProvider
import unnamed.DisplayHelper
import unnamed.LocationPermissionHelper
import unnamed.LocationSdk
import unnamed.MecRequestFactory
import unnamed.ThemeStyler
import unnamed.ToastUtil2

class ShowFilmListFragment : BaseFragment() {

    /**
     * Set to true in handleComponentNode when component 7587 passes the top-position check;
     * nothing in the shown code sets it back to false.
     */
    private var filterItemComponentIsTop = false

    /**
     * Raw "optionParam" extra from the launching intent; the request builder uses it only when it
     * contains an underscore.
     */
    private var optionParam: String? = null
    /**
     * Comma-separated item ids from the intent, split into a list when the request is built.
     */
    private var referItemIds: String? = null

    /**
     * Returned by getUtPageName; it stays "popular" until setUtPageName replaces it.
     */
    private var utPageName : String?= "popular"
    private var utPageArgs: PageArgument ?= null

    override fun getConfigPath(): String {
        return "://bricks/raw/show_film_list_component_config"
    }

    override fun getLayoutResId(): Int {
        return R.layout.bricks_fragment_new_channel
    }

    override fun getPageName(): String {
        return "show_film_list"
    }

    override fun getUtPageName(): String? {
        return utPageName
    }

    override fun initConfigManager() {
        super.initConfigManager()
        // Creators go into config group 2; types 7588 and 7897 share the same list creator.
        pageContext.configManager?.getCreatorConfig(2)?.apply {
            addCreator(7587, ProjectFilterComponentCreator())
            addCreator(7588, ProjectListComponentCreator())
            addCreator(7897, ProjectListComponentCreator())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUtOptForTabFragment(true)
        activity?.intent?.apply {
            optionParam = getStringExtra("optionParam")
            referItemIds = getStringExtra("referItemIds")
        }
        // Reuses an existing bundle or creates one, and stores it back so that later reads of
        // pageContext.bundle, including those in the request builder, see these entries.
        val bundle = pageContext.bundle ?: Bundle()
        pageContext.bundle = bundle
        if (!optionParam.isNullOrEmpty()) {
            bundle.putString("optionParam", optionParam)
        }
        // Arguments that already hold KEY_PAGE_ARGS are copied unchanged; any other arguments are
        // first converted by ArgsBuilder.
        if (arguments?.containsKey("KEY_PAGE_ARGS") == true) {
            bundle.putAll(arguments)
        } else {
            bundle.putAll(ArgsBuilder.convertArguments(arguments))
        }
        // Must follow the merges above, so the page argument is read from the fully populated
        // bundle; all of this happens before super.onCreate.
        utPageArgs = ArgsBuilder.getPageArgument(pageContext.bundle)
        super.onCreate(savedInstanceState)
        ThemeStyler.applyComponentMargins(pageContext.configManager, context)
    }

    override fun doFragmentEnter() {
        // Entering the fragment is deferred by 250 ms on the main thread.
        runOnMainThread(250L) {
            doFragmentEnterImmediate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off while load-more is on; the header below is still sized and
        // labelled.
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setEnableLoadMore(true)
        refreshLayout?.setEnableOverScrollBounce(false)
        refreshLayout?.setHeaderTriggerRate(0.5f)
        // Inset is the status bar height in dp plus 81 (42 + 40 - 1); for a 24 dp status bar that
        // gives 105 dp.
        refreshLayout?.setHeaderInsetStart(DisplayHelper.pxToDp(DisplayHelper.getStatusBarHeight()) + 42f + 40f - 1)
        refreshHeader?.view?.apply {
            visibility = View.INVISIBLE
            id = R.id.one_arch_header
            // Takes its height from the tab fragment's helper so the two headers match.
            layoutParams.height = BricksChannelPageTabFragment.getRefreshHeaderHeight()
            setPadding(0, DisplayUtil.dip2px(activity, 12f), 0, DisplayUtil.dip2px(activity, 18f))
        }
        (refreshHeader as? IRefreshHeaderContent)?.apply {
            setPullDownToRefreshText("下拉刷新")
            setReleaseToRefreshText("松开刷新")
            setRefreshingText("正在刷新…")
        }
        // Starts the first load as soon as the views are configured.
        pageLoader.reload()
    }

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    /**
     * The bundle parameter is ignored; the builder reads pageContext.bundle each time build runs.
     */
    override fun createRequestBuilder(bundle: Map<String, Any>?): ShowFilmListPageRequestBuilder {
        return ShowFilmListPageRequestBuilder()
    }

    inner class ShowFilmListPageRequestBuilder : RequestBuilder {
        override fun build(config: Map<String, Any>): IRequest {
            // pageArgs holds only the pattern name and version, and args holds every other request
            // parameter; both go to the request factory.
            val pageArgs = mutableMapOf<String, Any>()
            val bundle = pageContext.bundle
            val pageArgument = ArgsBuilder.getPageArgument(bundle)
            val patternName: String = pageArgument?.patternName ?: ""
            val patternVersion: String = pageArgument?.patternVersion ?: ""
            pageArgs["patternName"] = patternName
            pageArgs["patternVersion"] = patternVersion
            // Registers three parameter names with the injector for this pattern name and version
            // pair; missing values register under "".
            RequestParamsInjector.getInstance()
                .register(patternName, patternVersion, LazyStringArrayList().apply {
                    add("comboChannel")
                    add("apiVersion")
                    add("comboCityId")
                })


            val args = mutableMapOf<String, Any>()
            // Copies the parsed inner arguments, minus the pattern keys, into args, where later
            // assignments override any keys that repeat.
            pageArgument?.parseArg2Json()?.let { innerArgs ->
                innerArgs.innerMap?.let {
                    it.remove("patternName")
                    it.remove("patternVersion")
                    args.putAll(it)
                }
            }
            // "12_34" becomes [{"12": "34"}]; only the first two segments count, so "a_b_c" gives
            // key "a" and value "b".
            if (!optionParam.isNullOrEmpty() && optionParam!!.length > 0 && optionParam!!.contains("_")) {
                val id = optionParam!!.split("_")[0]
                val value = optionParam!!.split("_")[1]
                val optionParamList = arrayListOf<Any>()
                optionParamList.add(mutableMapOf(id to value))
                if (optionParamList.size > 0) {
                    args.put("optionParam", optionParamList)
                }
            }

            // Fixed page size of 15 items per request.
            args["pageSize"] = 15
            args["currentCityId"] = CityProvider.getCurrentCity().cityId

            if (referItemIds != null) {
                // "1,2" becomes ["1", "2"]; an empty string gives a list holding one empty id.
                args["referItemIds"] = referItemIds!!.split(",")
            }

            // Coordinates are added only when the fragment has a context, location permission is
            // granted and a last known location exists.
            context?.let {
                if (LocationPermissionHelper.hasLocationPermission(it)) {
                    val latlng = LocationSdk.getLocationClient().lastKnownLocation
                    if (latlng != null) {
                        args["latitude"] = latlng.latitude
                        args["longitude"] = latlng.longitude
                    }
                }
            }

            if (ChannelUtil.isTppApp()) {
                args["needRank"] = "1"
            }

            // Sent as the string "true", not as a boolean.
            args["comboConfigRule"] = "true"

            return MecRequestFactory.buildRequest(activity, 2L, args, pageArgs)
        }
    }

    companion object {
        /**
         * Throws if pageTabBean is null; a null pattern name, version or spmb is passed as "".
         */
        fun newInstance(pageTabBean: PageTabBean?): ShowFilmListFragment {
            val showFilmListFragment = ShowFilmListFragment().apply {
                arguments = ArgsBuilder.buildArguments(pageTabBean!!.patternName ?: "", pageTabBean.patternVersion ?: "", pageTabBean.spmb ?: "", pageTabBean.objArgs)
            }
            return showFilmListFragment
        }
    }

    override fun enableUTReport(): Boolean = true

    /**
     * When the loader reports that every page is loaded, load-more is turned off on the UI thread
     * so no further page is requested.
     */
    inner class PageLoadingListener : LoadingViewAdapter() {
        override fun onAllPageLoaded() {
            pageContext.runOnUIThread {
                refreshLayout?.setEnableLoadMore(false)
            }
        }
    }

    /**
     * The loader is created with the listener already attached, so the last-page callback is in
     * place before the first load.
     */
    override fun createPageLoader(container: GenericPageContainer): GenericPagerLoader {
        val loader =  ShowFilmListPageLoader(container)
        loader.loadingViewManager.addLoadingStateListener(
            PageLoadingListener()
        )
        return loader
    }

    /**
     * Filled from the response when a remote load fails, just before the reduced load is
     * requested.
     */
    private var errorCode: String? = null
    private var errorMsg: String? = null

    inner class ShowFilmListPageLoader(pageContainer: PageContainer<ModelValue>) :
        GenericPagerLoader(pageContainer) {

        override fun enableReportPageStatus(): Boolean = true

        /**
         * Makes sure the style and its cssMap exist before writing to them. Type 7912 gets a white
         * 38 px rounded header, and 7587 switches between two looks based on isPioneerOpen. Every
         * other type gets a transparent header of height 38 or 43.
         */
        override fun handleHeaderItemProperty(componentNode: Node, itemNode: Node) {
            super.handleHeaderItemProperty(componentNode, itemNode)
            if (itemNode.style == null)
                itemNode.style = Style()
            if (itemNode.style!!.cssMap == null)
                itemNode.style!!.cssMap = HashMap()
            if (componentNode.type == 7912) {
                itemNode.style?.cssMap?.apply {
                    put("headerHeight", "38")
                    put("headerCorner", "12")
                    put("headerPaddingLeft", "12")
                    put("headerPaddingRight", "12")
                    put("headerBgColor", "#FFFFFF")
                }
            } else if (componentNode.type == 7587) {
                itemNode.style?.cssMap?.apply {
                    if (isPioneerOpen()) {
                        put("headerCorner", "12")
                        put("headerBgStartColor", "#FFFFFF")
                        put("headerBgEndColor", "#F8F9FB")
                        put("headerHeight", "38")
                        put("showIndicator", "true")
                    } else {
                        put("headerCorner", "9")
                        put("headerBgColor", "#00000000")
                    }
                    put("headerPaddingLeft", "12")
                }
            } else {
                itemNode.style?.cssMap?.apply {
                    if (isPioneerOpen()) {
                        put("headerHeight", "38")
                    } else {
                        put("headerHeight", "43")
                    }
                    put("headerBgColor", "#00000000")
                }
            }
        }

        override fun handleLoadSuccess(response: IResponse, type: Int) {
            super.handleLoadSuccess(response, type)
            // After the base success handling, the loading dialog is hidden on the UI thread.
            this@ShowFilmListFragment.pageContext.runOnUIThread {
                hideLoadingDialog(activity)
            }
        }

        override fun handleCreateHeaderComponentNode(componentIterator: MutableListIterator<Node>, componentNode: Node) {
            // Filter component 7587 never gets its own header component node; every other type
            // falls through to the base handling.
            if (componentNode.type != 7587) {
                super.handleCreateHeaderComponentNode(componentIterator, componentNode)
            }
        }

        override fun handleComponentNode(componentIterator: MutableListIterator<Node>, componentNode: Node) {
            if (componentNode.type == 7587) {
                // 筛选组件置顶
                val pageNode = componentNode.parent?.parent?.takeIf { it.level == 0 }
                if (pageNode != null && PageUtil.isValidTopComponent(pageNode, 7587)) {
                    componentNode.data?.apply {
                        remove("title")
                    }
                    filterItemComponentIsTop = true
                }
            }
            // Base handling runs for every component, after the title removal above.
            super.handleComponentNode(componentIterator, componentNode)
        }

        override fun handleLoadFailure(response: IResponse) {
            // A remote failure skips the base failure handling; it records the code and message
            // and requests a new load with reduce set to true.
            if (response.source == "remote") {
                errorCode = response.retCode
                errorMsg = response.retMessage
                pageLoader.load(mutableMapOf<String, Any>().apply {
                    put("reduce", true)
                })
            } else {
                // Any other failure runs base handling, then hides the dialog on the UI thread;
                // with modules already shown it only toasts, otherwise it sets FAILED and passes
                // the response code and message to the current state view.
                super.handleLoadFailure(response)
                this@ShowFilmListFragment.pageContext.runOnUIThread {
                    activity?.apply {
                        hideLoadingDialog(this)
                        if (this@ShowFilmListFragment.pageContainer.currentModules.size > 0) {
                            ToastUtil2.showToast(this, "小二很忙，系统很累，稍后再试吧")
                        } else {
                            pageStateManager.setState(State.FAILED)
                            pageStateManager.stateView?.let { stateView ->
                                stateView.getStateView(stateView.currentState)?.update(response.retCode, response.retMessage)
                            }
                        }
                    }
                }
            }
        }
    }

}
