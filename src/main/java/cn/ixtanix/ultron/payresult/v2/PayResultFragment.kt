/*
 * Shows the result page after a payment. It first loads the page from a local placeholder file,
 * then fetches the order's ticket data, and then reloads the page from the server.
 * PayResultRequestBuilder builds each page request and uses the reload flag to choose the
 * placeholder or the remote strategy. PayResultLoader starts the ticket request once local data
 * arrives and keeps the component node of type 7638 so the ticket item can be inserted into it.
 * loadTicket ties these together: it updates the ticket item, triggers the remote reload through
 * loadExt and may retry once after a delay.
 */
package cn.ixtanix.ultron.payresult.v2

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import cn.ixtanix.common.net.mtop.UtilMini
import cn.ixtanix.commonbusiness.screenshot.ScreenShotDetector
import cn.ixtanix.message.DMMessage
import cn.ixtanix.message.observer.Action
import cn.ixtanix.tetris.core.msg.Message
import cn.ixtanix.ultron.R
import cn.ixtanix.ultron.payresult.v2.view.PayResultLottieView
import cn.ixtanix.ultron.payresult.v2.view.PayResultTitleView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.component.order.ticketarea.TicketAreaBean
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.cornerstone.common.ILoginListener
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy
import com.galvemex.android.h5container.utils.DisplayUtil
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.Config
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.PageContainer
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.page.state.State
import com.youku.arch.v3.style.Style
import unnamed.AppEnvironment
import unnamed.DeviceIdProvider
import unnamed.DoloresRequestBuilder
import unnamed.IdGenerator2
import unnamed.LocationPermissionHelper
import unnamed.LocationSdk
import unnamed.LoginManagerProxy
import unnamed.MecRequestFactory
import unnamed.MemberBadgeRenderer
import unnamed.MessageBus2
import unnamed.MtopRequestConfig
import unnamed.NavigatorProxy
import unnamed.PageViewCreator
import unnamed.UtTracker

/**
 * Also listens for login changes, because a successful login restarts the whole load sequence.
 */
class PayResultFragment : BaseFragment(), ILoginListener {

    companion object {
        const val ORDER_FROM = "orderForm"
        const val ORDER_ID = "orderId"
        const val PROJECT_ID = "projectId"
    }

    /**
     * A raw resource path, returned by getConfigPath to the base fragment.
     */
    private val configPath = "://dmultron/raw/pay_result_component_config"
    private val pageName = "pay_result"
    private var utPageName: String? = "payresult"
    /**
     * Cleared after the success animation first plays, so the animation shows at most once per
     * fragment instance.
     */
    private var isShowSuccessLottie = true

    var viewCreator: PageViewCreator? = null
    private lateinit var action : Action<Bundle>
    private var orderId: String? = null
    private var projectId: String? = null

    /**
     * Counts delayed ticket retries, so delayRetryLoadTicket allows at most one.
     */
    private var retryTimes = 0

    /**
     * Posts on the main thread; onDestroy clears it so that a pending retry cannot run after the
     * fragment is gone.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    private var ticketAreaBean: TicketAreaBean? = null

    /**
     * Set while the page response is parsed; both updateTicketComponent and
     * wrapperTicketComponentNode insert into it.
     */
    private var ticketComponentNode: Node? = null

    /**
     * Only written in this class; onDestroy resets it to 0.
     */
    private var scoreBannerRequestCountField: Int = 0
    var scoreBannerRequestCount: Int
        get() = scoreBannerRequestCountField
        set(count) {
            scoreBannerRequestCountField = count
        }

    private var titleBarView: PayResultTitleView? = null

    override fun getLayoutResId(): Int = R.layout.fragment_pay_result_v2

    override fun getConfigPath(): String = configPath

    override fun getPageName(): String = pageName

    override fun getUtPageName(): String? = utPageName

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    /**
     * Arguments default to an empty string, so the ids stay null only when the fragment has no
     * arguments at all.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderId = it.getString("orderId", "")
            projectId = it.getString("projectId", "")
        }

        pageContext.bundle?.putString("orderId", orderId)
        pageContext.bundle?.putString("projectId", projectId)
        // Unregistered in onDestroy, paired with this call.
        LoginManagerProxy.registerLoginListener(this)
        //初始化
        viewCreator = PageViewCreator(requireActivity())
        // Forwards every "brand_state_changed" bundle as a message to the view creator's message
        // target; the same instance is needed later to unsubscribe.
        action = Action<Bundle> { bundle ->
            val message = Message(10241, bundle)
            DMMessage.post(viewCreator?.messageTarget?.key, message)
        }
        MessageBus2.getInstance().subscribe("brand_state_changed", action)
    }

    /**
     * Depends on onCreate having set action, since it is lateinit and unsubscribe reads it.
     */
    override fun onDestroy() {
        MessageBus2.getInstance().unsubscribe("brand_state_changed", action)
        LoginManagerProxy.unRegisterLoginListener(this)
        retryHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        scoreBannerRequestCount = 0
    }

    /**
     * The screenshot listener is active only between onResume and onPause, and it reports each
     * screenshot with the current order id.
     */
    override fun onResume() {
        super.onResume()
        ScreenShotDetector.getInstance().setDefaultHandling(false)
        ScreenShotDetector.getInstance().setPaused(false)
        ScreenShotDetector.getInstance().setListener { _, _ ->
            UtTracker.click().pageName("payresult").autoSpm(false).spm("top", "screenshot")
                .arg("orderid", orderId).send()
        }
    }

    override fun onPause() {
        super.onPause()
        ScreenShotDetector.getInstance().setPaused(true)
        ScreenShotDetector.getInstance().setListener(null)
    }

    /**
     * Repeats the first-load path with empty params, so the placeholder data, and then the ticket
     * request, run again.
     */
    override fun onLoginSuccess() {
        load(mutableMapOf())
    }

    override fun onLoginCancel() {
    }

    override fun onLoginFail() {
    }

    override fun onLoginOut() {
    }

    /**
     * The title bar is set up before loading, because handleRequestFail reads its height to place
     * the error view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTileBar()

        load(mutableMapOf())
        UtTracker.exposure().pageName("payresult").spm("top", "screenshot").arg("orderid", orderId).send()
    }

    override fun createPageLoader(container: GenericPageContainer): PayResultLoader {
        return PayResultLoader(container)
    }

    override fun createRequestBuilder(): PayResultRequestBuilder {
        return PayResultRequestBuilder()
    }

    inner class PayResultRequestBuilder : RequestBuilder {
        private val bundle = Bundle()
        /**
         * Kept across builds, and every build assigns it again before use.
         */
        private var strategy = 34359738368L
        override fun build(pageParams: Map<String, Any>): IRequest {
            val requestParams = mutableMapOf<String, Any>()
            val headers = mutableMapOf<String, Any>()
            headers["patternName"] = "dm_pay_result"
            headers["patternVersion"] = "1.0"
            requestParams["comboConfigRule"] = "true"
            // An empty id from the arguments is still sent; only a null id is left out.
            if (projectId != null) {
                requestParams["projectId"] = projectId!!
            }
            if (orderId != null) {
                requestParams["orderId"] = orderId!!
            }
            if (pageParams["orderForm"] != null) {
                requestParams["orderForm"] = pageParams["orderForm"]!!
            }
            requestParams["cityCode"] = AppInfoProviderProxy.getCityId()

            // Coordinates are added only when location permission is granted and a last known
            // location exists.
            context?.let {
                if (LocationPermissionHelper.hasLocationPermission(it)) {
                    val aMapLocation = LocationSdk.getLocationClient().lastKnownLocation
                    aMapLocation?.let {
                        requestParams["latitude"] = it.latitude
                        requestParams["longitude"] = it.longitude
                    }
                }
            }
            // A missing or non-Boolean "reload" counts as false. The first load passes an empty
            // map and gets the placeholder strategy; loadExt passes reload=true and gets strategy
            // 2L.
            if ((pageParams["reload"] as? Boolean).isTrue()) {
                strategy = 2L
            } else {
                // 首次加载先使用本地占位数据
                strategy = 34359738368L
                // The same Bundle instance goes into every request, so once the uri is put here it
                // stays in later requests too.
                bundle.putParcelable(
                    "uri",
                    Uri.parse("android.resource://" + context?.packageName + "/raw/pay_result_ticket_place_holder_data")
                )
            }
            return MecRequestFactory.buildRequest(
                activity,
                strategy,
                requestParams,
                headers
            ).apply {
                setApiName("mtop.damai.wireless.order.paydone.combo.get")
                setVersion("1.0")
                setBundle(this@PayResultRequestBuilder.bundle)
            }
        }
    }

    inner class PayResultLoader(pageContainer: PageContainer<ModelValue>) :
        GenericPagerLoader(pageContainer) {

        /**
         * A reload asks only for the ticket data; the page is reloaded afterwards through loadExt.
         */
        override fun reload() {
            loadTicket()
        }

        override fun handleLoadFinish(response: IResponse, hasNext: Boolean, total: Int) {
            super.handleLoadFinish(response, hasNext, total)
            // Only a response from the local file starts the ticket request. Remote responses must
            // not, because loadTicket calls loadExt, which loads the remote page again and would
            // loop.
            if ("local_file" == response.source) {
                loadTicket()
            }
        }

        /**
         * Page failures show no error here; the failed state is set only by handleRequestFail when
         * the ticket request fails.
         */
        override fun handleLoadFailure(response: IResponse) {
            // 页面请求失败不做处理
        }

        override fun parseNode(response: JSONObject): Node? {
            val node = super.parseNode(response)
            if (node != null) {
                val data = node.data
                if (data != null) {
                    // Only remote data gets the ticket node, so the local placeholder page is left
                    // as parsed.
                    if (isRemoteData(data)) {
                        wrapperTicketComponentNode(node)
                    }
                }
            }
            return node
        }

        private fun isRemoteData(data: JSONObject): Boolean {
            return "remote" == data.getString("source")
        }

        /**
         * 将ticketComponentNode包装后放到请求结果节点的子节点首位
         */
        private fun wrapperTicketComponentNode(node: Node) {
            // Puts the captured ticket node at index 0 under a new level-1 holder node with empty
            // data. Nothing happens if no ticket node has been captured or if the node has no
            // child list.
            val ticketComponentNode = ticketComponentNode
            if (ticketComponentNode != null) {
                val nodeChildren = node.children
                if (nodeChildren != null) {
                    nodeChildren.add(
                        0, Node().apply {
                            id = IdGenerator2.nextId()
                            level = 1
                            setParent(node)
                            data = JSONObject()
                            rawJson = JSONObject()
                            setChildren(mutableListOf<Node>().apply {
                                add(ticketComponentNode)
                            })
                        })
                }
            }
        }

        override fun handleComponentNode(iterator: ListIterator<Node>, componentNode: Node) {
            // When several nodes have this type, the last one handled is kept.
            if (componentNode.type == 7638) {
                ticketComponentNode = componentNode
            }
            super.handleComponentNode(iterator, componentNode)
        }

        override fun handleHeaderItemProperty(componentNode: Node, itemNode: Node) {
            super.handleHeaderItemProperty(componentNode, itemNode)
            if (itemNode.style == null) itemNode.style = Style()
            if (itemNode.style!!.cssMap == null) itemNode.style!!.cssMap = HashMap()
            // Fully transparent ARGB, so the page behind shows through the header item.
            itemNode.style!!.cssMap["headerBgColor"] = "#00000000"
        }
    }

    /**
     * 处理请求失败的两种情况：
     * 1、response != null。没有网络或返回系统错误
     * 2、response == null。返回数据缺少pfMemberIdentity且resultDesc为空
     */
    private fun handleRequestFail(response: DoloresResponse<TicketAreaBean>?) {
        // Clearing the bean means later tracking calls send null for isPaid and orderForm.
        ticketAreaBean = null
        pageStateManager.state = State.FAILED
        pageStateManager.stateView?.let {
            it.getStateView(it.getCurrentState())?.run {
                when (response) {
                    // A null response, which is the empty-data case, shows empty text; otherwise
                    // the message is built from the error code and message.
                    null -> update("", "")
                    else -> {
                        update(
                            null,
                            UtilMini.getErrorMsgNew(
                                response.errorCode.toString(),
                                response.errorMsg
                            )
                        )
                    }
                }
                contentView?.let { view ->
                    view.layoutParams = (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
                        val titleHeight = titleBarView?.height ?: 0
                        // If the title bar has no height yet, the error view is pushed down by a
                        // fixed 77 dp instead.
                        topMargin = if (titleHeight == 0) DisplayUtil.dip2px(77f) else titleHeight
                        getRealView()?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun enableUTReport(): Boolean {
        return true
    }

    /**
     * Sends the pioneer flag as "1" or "0" with the order id; success and failure are handled in
     * the callbacks below.
     */
    fun loadTicket() {
        val request = TicketRequest()
        request.setOrderId(orderId)
        request.setPioneer(if (isPioneerOpen()) "1" else "0")
        val cw = MtopRequestConfig()
        cw.setFourthFlag(false)
        DoloresRequestBuilder.create(request)
            .withContext(getContext())
            .withFilter(cw)
            .executeAsync()
            .doOnKTSuccess {
                // A response with neither a member identity nor a result text counts as a failure.
                if (it.pfMemberIdentity == null && it.resultDesc.isNullOrEmpty()) {
                    handleRequestFail(null)
                } else {
                    ticketAreaBean = it
                    // The ticket item is built before loadExt reloads the page, so the remote
                    // parse can wrap a ticket node that already holds it.
                    updateTicketComponent(it)
                    loadExt(it)
                    if (!it.isPaid) {
                        delayRetryLoadTicket(it)
                    }
                    // A top-tier member flag switches the title bar to style 2, but only while the
                    // activity is not finishing.
                    if (MemberBadgeRenderer.isTopTier(it.pfMemberIdentity?.memberFlag?.toString())){
                        if (isActivityStateValid(activity)){
                            titleBarView?.updateTitleBarStyle(2,requireActivity())
                        }
                    }
                }
            }.doOnKTFail {
                handleRequestFail(it)
            }
    }

    //**
    // 延迟请求控制次数
    // **//
    private fun delayRetryLoadTicket(ticketAreaBean: TicketAreaBean) {
        // For example, an unpaid first response with isRefresh set raises retryTimes from 0 to 1
        // and reloads after 2000 ms; a second unpaid response does not retry again.
        if (retryTimes < 1 && ticketAreaBean.isRefresh) {
            retryTimes++
            retryHandler.postDelayed({ loadTicket() }, 2000)
        }
    }

    private fun loadExt(bean: TicketAreaBean) {
        val bundle = pageContext.bundle
        // Stored in the page bundle and also passed to the request builder, which copies it into
        // the request params.
        bundle?.putInt("orderForm", bean.orderForm)
        load(hashMapOf<String, Any>("orderForm" to bean.orderForm, "reload" to true))
    }

    private fun updateTicketComponent(bean: TicketAreaBean) {
        // fastjson turns the bean into its JSON form; a result that is not a JSONObject leaves the
        // data null.
        val data = JSON.toJSON(bean) as? JSONObject
        val node = Node().apply {
            id = IdGenerator2.nextId()
            type = 7640
            level = 3
            // Added as the first child of the captured ticket node; if none has been captured, it
            // has no parent and is not added.
            setParent(ticketComponentNode)
            setData(data)
            setRawJson(data)
            setConfig(JSONObject().apply {
                put("bean", "com.alibaba.pictures.bricks.component.order.ticketarea.TicketAreaBean")
            })
        }
        ticketComponentNode?.also {
            it.children?.add(0, node)
        }

        try {
            // Only the first component of the first module is updated, and only when its type is
            // 7638. first() throws on an empty list, and the catch below rethrows that only in
            // debuggable builds.
            val componentCreator = this.pageContainer.currentModules.first().components.first()
            if (componentCreator.type == 7638) {
                val itemCreator = componentCreator.createItem(Config(componentCreator.pageContext, node.type, node))
                if (itemCreator != null) {
                    componentCreator.replaceItem(0, itemCreator)
                    componentCreator.adapter?.data = componentCreator.items
                    componentCreator.adapter?.notifyItemChanged(0)

                    //支付成功的动画
                    if(bean.isHotTrade && bean.isPaid && isShowSuccessLottie){
                        showPaySuccessAnimation(bean.lottieUrl)
                        isShowSuccessLottie =false
                    }
                }
            }
        } catch (exp: Exception) {
            if (OneContext.isDebuggable()) {
                throw exp
            }
        }
    }

    private fun showPaySuccessAnimation(lottieUrl: String?) {
        // Does nothing when the url is empty or the layout has no lottie view.
        if (lottieUrl.isNullOrEmpty()) return
        val payResultLottieView: PayResultLottieView = getRealView()?.findViewById(R.id.lottie_view) ?: return
        payResultLottieView.showAnimation(lottieUrl)
    }

    private fun initTileBar() {
        titleBarView = getRealView()?.findViewById(R.id.pay_result_titlebar)
        titleBarView?.initTitleStatusBar(requireActivity())
        // Style 1 is the initial style; loadTicket may later switch it to 2.
        titleBarView?.updateTitleBarStyle(1,requireActivity())
        // Lets the title bar change its look as the page's RecyclerView scrolls.
        titleBarView?.updateTitleBarWhenScroll(getRecyclerView(), requireActivity())
        titleBarView?.run {
            UtTracker.viewExposure(this).pageName("payresult").spm("tools","gotohomebtn").arg("orderid",orderId)
                .arg("isPaid", this@PayResultFragment.ticketAreaBean?.isPaid?.toString())
                .arg("orderForm", ticketAreaBean?.orderForm?.toString())
                .send()
        }
        titleBarView?.setLeftClickListener {
            UtTracker.click().pageName("payresult").spm("tools", "gotohomebtn").arg("orderid", orderId)
                .arg("isPaid", ticketAreaBean?.isPaid?.toString())
                .arg("orderForm", ticketAreaBean?.orderForm?.toString())
                .send()
            // 返回各端首页
            if (AppEnvironment.appClientName == APPClient.TPP.clientName) {
                NavigatorProxy.handleUrl(requireActivity(), "tbmovie://taobao.com/home")
            } else {
                NavigatorProxy.handleUrl(requireActivity(), "damai://V1/HomePage")
            }
        }
    }

    private fun isActivityStateValid(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing
    }

    private fun Boolean?.isTrue(): Boolean {
        // Treats null as false.
        return this == true
    }

}
