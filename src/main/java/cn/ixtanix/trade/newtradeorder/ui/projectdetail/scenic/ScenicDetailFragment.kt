/*
 * Shows a scenic venue detail page built from server-driven modules and components. onViewCreated
 * sets up the immersive navbar, the scroll listener and the sticky tab bar, then calls load.
 * VenueDetailRequestBuilder builds each request, and VenueDetailLoader decorates nodes, retries
 * once on a remote failure and feeds page base info back into the fragment. That base info sets
 * the follow state, the UT properties and the sticky tabs. Scrolling fades the navbar and tabs in
 * and keeps the selected tab in step with the visible component, while tapping a tab
 * smooth-scrolls to that component; EventBus messages update the background, share action and
 * follow state.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.ScenicDetailBuyTicketActivity
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicUtil

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.bean.VenueInfoBean
import com.alibaba.pictures.bricks.bean.VenueTopBean
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionRelation
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.component.venue.component.VenueBenefitComponent
import com.alibaba.pictures.bricks.util.ImageSizeUtil
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.alibaba.pictures.bricks.view.slidingimgview.SlidingTagImageView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.tradecore.R
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderFeature
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.velnotor.onearch.adapter.pom.StickyHeaderTabValue
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.velnotor.onearch.adapter.widget.OneTabLayout
import com.velnotor.onearch.adapter.widget.RichTitle
import com.velnotor.oneservice.image.FailEvent
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.velnotor.oneservice.image.SuccessEvent
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.google.android.material.tabs.TabLayout
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.PageContainer
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.style.Style
import com.youku.arch.v3.util.StatusBarUtils
import com.youku.kubus.Event
import com.youku.kubus.EventBus
import com.youku.kubus.Subscribe

import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Properties

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList

import unnamed.ApiResult
import unnamed.BackgroundDispatcher
import unnamed.DispatcherHolder
import unnamed.DisplayHelper
import unnamed.DensityUtil5
import unnamed.FollowManager
import unnamed.FragmentBitmapCache
import unnamed.ImageBlurUtil
import unnamed.LocationPermissionHelper
import unnamed.LocationSdk
import unnamed.LoginManagerProxy
import unnamed.MecRequestFactory
import unnamed.ShareManagerFacade
import unnamed.StatusBarUtils2
import unnamed.StringBuilderUtil2
import unnamed.TouchAreaUtils

/**
 * Base fragment that also exposes a sticky header view and listens to its own tab bar. State set
 * by loader callbacks, EventBus handlers and the scroll listener is kept in the fields below.
 */
class ScenicDetailFragment: BaseFragment(), StickyHeaderFeature, TabLayout.OnTabSelectedListener {
    companion object {
        /**
         * Argument keys read in onCreate; VENUE_ID is also used as the key when venueId is copied
         * into the page context bundle.
         */
        const val VENUE_ID = "venueId"
        const val ITEM_ID = "itemId"

        /**
         * SEND is posted after a follow action succeeds; RECEIVE is one of the event types handled
         * in onMessageGet.
         */
        const val FOLLOW_MESSAGE_SEND = "VENUE_FOLLOW_MESSAGE_SEND"
        const val FOLLOW_MESSAGE_RECEIVE = "VENUE_FOLLOW_MESSAGE_RECEIVE"

        const val REQUEST_CODE_SKU_BACK = 8888

        const val VENUE_POP_OUT_DATE = "VenueDetail_pop_out_date"

        /**
         * Pattern name and version under which RequestParamsInjector registers extra keys in
         * VenueDetailRequestBuilder.build, which also writes the same literal values into the
         * request params.
         */
        const val PATTERN_NAME = "tourist"
        const val PATTERN_VERSION = "2.0"
    }

    private val pageName: String = "ScenicDetail"

    /**
     * Returned by getUtPageName and replaceable through setUtPageName.
     */
    private var utPageName: String? = "scenic_new"

    private var venueId: String? = null

    /**
     * Item id from the arguments, "" when absent; openScenicBuyPageIfNeed uses it once after a
     * successful load and then clears it.
     */
    private var pendingItemId: String? = null

    /** 是否跳转过去选票*/
    private var isBackFromSku: Boolean = false

    /**
     * Venue id taken from VenueTopBean in initFollowAction ("" when the bean has none). It filters
     * incoming follow events and keys the FollowManager and FragmentBitmapCache entries released
     * in onDestroy.
     */
    private var topVenueId: String? = null

    /**
     * Login state recorded at the previous onResume, compared against the current state to detect
     * a login or logout.
     */
    private var isLogIn: Boolean = false

    private var appNavbar: View? = null
    private var immersiveBar: RelativeLayout? = null
    internal var venueTitle: TextView? = null
    var immersiveVenueBg: MoImageView? = null

    private var contentContainer: FrameLayout? = null

    private var stickyHeader: View? = null

    /**
     * Tab bar that fades in with scrolling; its tabs come from showStickyHeader.
     */
    private var newStickyHeader: OneTabLayout? = null

    private var venueInfoBean: VenueInfoBean? = null

    private var actionShare: Action? = null

    /**
     * Titles last applied to the tab bar; showStickyHeader skips rebuilding when new titles match,
     * and onResume clears it so a reload after a login change rebuilds the tabs.
     */
    private var cacheTitles: MutableList<RichTitle>? = null

    private var isFollowed = false

    private val configPath: String = "://tradecore/raw/scenic_detail_component_config"

    /**
     * Tab values from the last rebuild in showStickyHeader; onTabSelected and scrollToTabAnchor
     * index into it by tab position.
     */
    private var stickyHeaders: List<StickyHeaderTabValue>? = null

    /**
     * Shared decoration payload; VenueDetailLoader's init writes DividerColor into it each time a
     * loader is created.
     */
    private val dividerComponentData: JSONObject = JSONObject()

    override fun getLayoutResId(): Int = R.layout.fragment_scenic_detail

    /**
     * A new builder is created per call, so its params map is not shared between builders.
     */
    override fun createRequestBuilder(pageParams: Map<String, Any>?): RequestBuilder {
        return VenueDetailRequestBuilder()
    }

    override fun createPageLoader(container: GenericPageContainer): GenericPagerLoader {
        return VenueDetailLoader(container).apply {
            // Registers a display limit of 5 for component type 7502, whose footer text is filled
            // in handleFooterItemProperty.
            addComponentDisplayLimit(7502, 5)
        }
    }

    override fun getPageName(): String = pageName

    override fun getUtPageName(): String? = utPageName

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    override fun enableUTReport(): Boolean = true

    private var isFirstIn = true

    /**
     * The first resume only records state. On later resumes a login change drops the cached tab
     * titles, scrolls to the top and reloads the page, while with no login change a pending
     * markNeedRefreshTag refreshes every ScenicVerticalTabComponent in place.
     */
    override fun onResume() {
        super.onResume()
        val currentLoginStatus = LoginManagerProxy.getInstance().isLogin
        if (!isFirstIn) {
            if (isLogIn != currentLoginStatus) {
                cacheTitles = null
                recyclerView?.scrollToPosition(0)
                // An empty map has no "reload" key, so VenueDetailLoader.load shows the loading
                // dialog for this reload too.
                load(mutableMapOf())
            } else {
                if (isBackFromSku) {
                    pageContext?.pageContainer?.modules?.let { list ->
                        for (module in list) {
                            for (component in module.components) {
                                if (component is ScenicVerticalTabComponent) {
                                    component.refresh()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs on every resume, so the sku refresh flag is consumed once and the login baseline
        // tracks the latest resume.
        isFirstIn = false
        isLogIn = currentLoginStatus
        isBackFromSku = false
    }

    /**
     * Both keys carry the venue id; the Properties object is empty when no venueId was passed in
     * the arguments.
     */
    override fun getUTPageData(): Properties {
        return Properties().apply {
            venueId?.let { id ->
                //加上账号ID
                put("baccount_id", id)
                put("view_id", id)
            }
        }
    }

    @Subscribe(eventType = [
        "EventBus://business/notification/msg_banner_bg_update",
        "EventBus://business/notification/scriptMurder/get_header_info",
        "EventBus://notification/msg_Venue_bg_update", //刷新背景图
        FOLLOW_MESSAGE_RECEIVE
    ])
    /**
     * Dispatches on event type. Follow events for another venue are dropped; before
     * initFollowAction runs, topVenueId is null, so an event whose venueId is not a String also
     * passes the check.
     */
    fun onMessageGet(event: Event) {
        event.type?.let {
            when (it) {
                FOLLOW_MESSAGE_RECEIVE -> {
                    (event.data as? HashMap<*, *>)?.let {
                        if ((it["venueId"] as? String) != topVenueId) {
                            return
                        }
                        (it["followState"] as? FollowStateBean)?.let {
                            // Keeps the local flag and FollowManager's state for this fragment and
                            // venue in step with changes made elsewhere.
                            isFollowed = it.isFollowed
                            //同步关注状态
                            FollowManager.getInstance().setFollowed(this@ScenicDetailFragment, topVenueId, it.isFollowed)
                        }
                    }
                }
                "EventBus://business/notification/msg_banner_bg_update" -> {
                    (event.data as? HashMap<*, *>)?.let {
                        // The value is cast to Int, so any other type in "color" throws
                        // ClassCastException here.
                        it["color"]?.let { color ->
                            appNavbar?.setBackgroundColor(color as Int)
                        }
                    }
                }
                "EventBus://business/notification/scriptMurder/get_header_info" -> {
                    (event.data as? HashMap<*, *>)?.let {
                        // Header info may carry the venue bean and a share action; see
                        // updateNavBarView.
                        updateNavBarView(it)
                    }
                }
                "EventBus://notification/msg_Venue_bg_update" -> {
                    updateHeaderBg(event)
                }
            }
        }
    }

    /**
     * Keeps the venue bean for showShareDialog. The share button is made visible only when a
     * non-null Action arrives, and nothing here hides it again.
     */
    private fun updateNavBarView(paramsMap: HashMap<*, *>) {
        //演出数据
        if (paramsMap["value"] != null) {
            (paramsMap["value"] as? VenueInfoBean).also {
                venueInfoBean = it
                it?.bid
            }
        }
        //分享
        if (paramsMap["share"] != null) {
            (paramsMap["share"] as? Action).also {
                if (it != null) {
                    actionShare = it
                    realView?.findViewById<View>(R.id.title_navbar_share)?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Takes a bitmap from FragmentBitmapCache for this fragment, topVenueId and URL when present
     * and blurs it at once. Otherwise it loads a resized image and blurs that. A non-map payload,
     * a missing or blank imgUrl, or a failed load falls back to the placeholder drawable and dark
     * gray background.
     */
    private fun updateHeaderBg(event: Event) {
        //image background
        val data = event.data
        (data as? HashMap<String, String>)?.let { params ->
            params["imgUrl"]?.let { imgUrl ->
                imgUrl.takeIf { it.isNotBlank() }?.let {
                    //处理缓存
                    FragmentBitmapCache.getInstance().getBitmap(this, topVenueId, imgUrl)?.let {
                        performBackgroundGaussianBlur(it, imgUrl)
                        // Returning from the whole function skips the network load and the
                        // fallback branches below.
                        return
                    }
                    val screenWidth = DisplayHelper.getInstance().screenWidth
                    // Example: on a 1080 px wide screen at density 3 the request is capped at 360
                    // x 201 px.
                    val maxWidth = screenWidth / 3
                    val maxHeight = DisplayHelper.getInstance().dpToPxInt(67f)
                    ImageLoaderProviderProxy.getProxy().load(ImageSizeUtil.resizeUrl(imgUrl, maxWidth, maxHeight), 0,
                        { event: SuccessEvent ->
                            event.bitmap?.let { originBitmap ->
                                if (originBitmap.width > maxWidth || originBitmap.height > maxHeight) {
                                    // Scales to exactly maxWidth x maxHeight, so the aspect ratio
                                    // is not kept; smaller images are used unchanged.
                                    Bitmap.createScaledBitmap(originBitmap, maxWidth, maxHeight, true)
                                } else {
                                    originBitmap
                                }.let {
                                    performBackgroundGaussianBlur(it, imgUrl)
                                }
                            }
                        },
                        { _: FailEvent ->
                            immersiveVenueBg?.setLocalDrawable(R.drawable.basic_no_pic_title_bg_scenic)
                            contentContainer?.setBackgroundColor(Color.argb(255, 66, 66, 66))
                        })
                    // Leaves the function while the load runs asynchronously, so the ?: fallbacks
                    // below don't fire on a null lambda result.
                    return@updateHeaderBg
                } ?: let {
                    immersiveVenueBg?.setLocalDrawable(R.drawable.basic_no_pic_title_bg_scenic)
                    contentContainer?.setBackgroundColor(Color.argb(255, 66, 66, 66))
                }
            }
        } ?: let {
            immersiveVenueBg?.setLocalDrawable(R.drawable.basic_no_pic_title_bg_scenic)
            contentContainer?.setBackgroundColor(Color.argb(255, 66, 66, 66))
        }
    }

    /**
     * Dimming and blurring run in lifecycleScope on DispatcherHolder.defaultDispatcher, so they
     * stop with the fragment's lifecycle. The view is updated only when the blur returns a bitmap.
     */
    private fun performBackgroundGaussianBlur(bitmap: Bitmap, imgUrl: String) {
        lifecycleScope.launch(DispatcherHolder.defaultDispatcher) {
            val blurredBitmap = ImageBlurUtil.blur(activity, imgUrl, decreaseBrightness(bitmap), 2, 50)
            withContext(BackgroundDispatcher.dispatcher) {
                blurredBitmap?.let {
                    immersiveVenueBg?.setImageBitmap(it)
                }
            }
        }
    }

    /**
     * Multiplies red, green and blue by 0.8 and keeps alpha. For example, a pixel (200, 100, 50)
     * becomes (160, 80, 40). The input bitmap is left untouched, and the result is a new bitmap of
     * the same size and config.
     */
    private fun decreaseBrightness(bmp: Bitmap): Bitmap {
        val brightness = 0.8f
        val colorMatrix = ColorMatrix()

        colorMatrix.set(floatArrayOf(
            brightness, 0f, 0f, 0f, 0f,
            0f, brightness, 0f, 0f, 0f,
            0f, 0f, brightness, 0f, 0f,
            0f, 0f, 0f, 1f, 0f
        ))

        val result = Bitmap.createBitmap(bmp.width, bmp.height, bmp.config)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)

        val canvas = Canvas(result)
        canvas.drawBitmap(bmp, 0f, 0f, paint)

        return result
    }

    /**
     * Stacks three layers: a solid color down to 200 dp, a vertical gradient from color to its
     * colorMap partner between 200 and 630 dp, and a solid partner color below. When colorMap has
     * no entry, both gradient ends are the same color.
     */
    private fun renderBg(color: Int) {
        //top shape layer
        val gradientTopShape = RectShape()
        val topDrawable = ShapeDrawable(gradientTopShape)
        topDrawable.paint.color = color
        topDrawable.paint.style = Paint.Style.FILL
        topDrawable.intrinsicHeight = DisplayHelper.getInstance().dpToPxInt(200f)

        //top gradient layer
        val topGradientLayer = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
            color,
            SlidingTagImageView.colorMap[color] ?: color))
        topGradientLayer.shape = GradientDrawable.RECTANGLE
        topGradientLayer.gradientType = GradientDrawable.LINEAR_GRADIENT
        topGradientLayer.setSize(-1, DisplayHelper.getInstance().dpToPxInt(430f))

        //bottom solid layer
        val bottonGradientShape = RectShape()
        val bottomDrawable = ShapeDrawable(bottonGradientShape)
        bottomDrawable.paint.color = SlidingTagImageView.colorMap[color] ?: color
        bottomDrawable.paint.style = Paint.Style.FILL

        val layerDrawable = LayerDrawable(arrayOf(topDrawable, topGradientLayer, bottomDrawable))
        // Insets are derived from the screen height. Example at density 3 on a 2000 px screen:
        // layer 0 spans 0–600 px (bottom inset 1400), layer 1 spans 600–1890 px (bottom inset 110)
        // and layer 2 spans 1890 px to the bottom.
        layerDrawable.setLayerInset(0, 0, 0, 0, DisplayHelper.getInstance().screenHeight - DisplayHelper.getInstance().dpToPxInt(200f))
        layerDrawable.setLayerInset(1, 0, DisplayHelper.getInstance().dpToPxInt(200f), 0, DisplayHelper.getInstance().screenHeight - DisplayHelper.getInstance().dpToPxInt(630f))
        layerDrawable.setLayerInset(2, 0, DisplayHelper.getInstance().dpToPxInt(630f), 0, 0)
        contentContainer?.background = layerDrawable
    }

    override fun onHeaderStick(stuck: Boolean) {
    }

    /**
     * Supplies the sticky_header view found in onViewCreated; it is null before then.
     */
    override fun getStickyView(): View? {
        return stickyHeader
    }

    /**
     * Arguments are read before super.onCreate so venueId is already set when the base class runs
     * its creation steps. The bundle copy comes after super returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        venueId = arguments?.getString(VENUE_ID)
        pendingItemId = arguments?.getString(ITEM_ID, "")
        super.onCreate(savedInstanceState)
        pageContext.bundle?.putString(VENUE_ID, venueId)
    }

    /**
     * Order matters here: the views and navbar are set up and the scroll listener is registered
     * before the first load. The listener is kept in a field so scrollToComponentAnchor can mark
     * tab-driven scrolls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appNavbar = realView?.findViewById(R.id.nav_bar)
        immersiveBar = realView?.findViewById(R.id.nav_bar_immersive)
        venueTitle = realView?.findViewById(R.id.navbar_title)
        contentContainer = null
        initContractedVenueTitle()
        // Pull-to-refresh and load-more are disabled, so the page content changes only through
        // explicit load calls.
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setEnableRefresh(false)
        val recyclerViewScrollListener = RecyclerViewScrollListener()
        recyclerView?.addOnScrollListener(recyclerViewScrollListener)
        this.recyclerViewScrollListener = recyclerViewScrollListener
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        stickyHeader= realView?.findViewById(R.id.sticky_header)
        newStickyHeader= realView?.findViewById(R.id.sticky_header_new)

        load(mutableMapOf())
    }

    /**
     * Swaps the plain navbar for the immersive bar, sized to the status bar height plus 97 dp, and
     * hides the action bar. handlePageBaseInfo calls this again after each base info, which
     * re-registers the back listener and resets the header to the placeholder.
     */
    internal fun initContractedVenueTitle() {
        appNavbar?.visibility = View.GONE
        immersiveBar?.visibility = View.VISIBLE
        immersiveVenueBg = realView?.findViewById(R.id.status_bar_bg_immersive)

        realView?.findViewById<View>(R.id.navbar_back_layout).also {
            // Enlarges the back button's touch area by 5 through TouchAreaUtils before wiring the
            // click.
            TouchAreaUtils.expandTouchAreaLater(it, 5)
            it?.setOnClickListener { view ->
                onNavBackClick(view)
            }
        }

        StatusBarUtils2.clearStatusBarDarkMode(activity)
        (activity as? AppCompatActivity)?.let { activity ->
            immersiveBar?.layoutParams?.let {
                it.height = StatusBarUtils2.getStatusBarHeight(activity) + DensityUtil5.dpToPx(activity, 97f)
            }
            activity.supportActionBar?.hide()
            StatusBarUtils.immersive(activity)
        }
        immersiveVenueBg?.setLocalDrawable(R.drawable.basic_no_pic_title_bg_scenic)
        contentContainer?.setBackgroundColor(Color.argb(255, 66, 66, 66))
    }

    /**
     * Does nothing until updateNavBarView has stored a venue bean. If that bean has no share data,
     * an empty bundle is still passed to doShare.
     */
    private fun showShareDialog() {
        if (venueInfoBean == null) {
            return
        }

        val params = Bundle()
        venueInfoBean?.share?.let {
            params.putString("title", it.shareTitle)
            params.putString("message", it.shareSubTitle)
            params.putString("imageurl", it.shareImage)
            params.putString("producturl", it.shareUrl)
            params.putString("from_source", "VenueDetail")
        }

        ShareManagerFacade.doShare(activity, params, activity?.window?.decorView)
    }

    private fun onNavBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun share() {
        showShareDialog()
        shareUt()
    }

    /**
     * Logs a share click from a copy of the share action's track info, with spmc defaulting to
     * "top" and spmd to "share". Nothing is logged without an action or its trackInfo.
     */
    private fun shareUt() {
        actionShare?.let { nonNullActionShare ->
            nonNullActionShare.trackInfo?.let { trackInfo ->
                val trackInfoNonNull = TrackInfo()
                trackInfoNonNull.spmb = trackInfo.spmb
                trackInfoNonNull.spmc = trackInfo.spmc ?: "top"
                trackInfoNonNull.spmd = trackInfo.spmd ?: "share"
                trackInfoNonNull.args = (trackInfo.args)

                UserTrackProviderProxy.getProxy().click(trackInfoNonNull,false)
            }
        }
    }

    /**
     * Tab positions past the end of stickyHeaders are ignored; otherwise the page scrolls to the
     * first component of the tab's componentType.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        stickyHeaders?.takeIf {
            tab.position < it.size
        }?.let {
            scrollToComponentAnchor(it[tab.position].componentType)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Tapping the already selected tab scrolls back to its anchor as well.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabSelected(tab)
    }

    /**
     * Adds creators to creator config 2 for component types 7887 and 7894. The vertical tab
     * creator receives the venueId value held at this call.
     */
    override fun initConfigManager() {
        super.initConfigManager()
        pageContext.configManager?.getCreatorConfig(2)?.let {
            it.addCreator(7887, ScenicVerticalTabComponentComponentCreator(venueId))
            //福利
            it.addCreator(7894, VenueBenefitComponent.Creator())
        }
    }

    override fun getConfigPath(): String {
        return configPath
    }

    /**
     * Page loader that adjusts component nodes and headers, retries once with a reduced request,
     * and sends base info and load results back to the fragment.
     */
    inner class VenueDetailLoader(pageContainer: PageContainer<ModelValue>): GenericPagerLoader(pageContainer) {
        /**
         * Allows one reduced retry per run of failures; it is cleared on success and after the
         * final failure.
         */
        private var reduceRetried = false

        init {
            dividerComponentData.put("DividerColor", "#F5F6F7")
            // Inserts a divider decoration (type 9993) before each component of type 9996, using
            // the shared dividerComponentData.
            addComponentDecorate(
                9996,
                ComponentDecorateItem(9993, 9993, dividerComponentData, ComponentDecorateItem.Indexer.Before))
        }

        override fun handleComponentNode(iterator: MutableListIterator<Node>, node: Node) {
            if (node.type == 9996) {
                // Nodes of type 9996 get empty data before base handling.
                node.data = JSONObject()
            }
            super.handleComponentNode(iterator, node)
        }

        /**
         * Creates the style and its cssMap when they are missing, so the writes below always have
         * a map. Header type 7647 gets white with corner 12, and 7646 gets a transparent 36 dp
         * header with white and 70%-alpha white (0xB3) text colors written into the component
         * data. Every other type gets white with corner 9.
         */
        override fun handleHeaderItemProperty(headerNode: Node, validComponentNode: Node) {
            if (validComponentNode.style == null) {
                validComponentNode.style = Style()
            }

            if (validComponentNode.style!!.cssMap == null) {
                validComponentNode.style!!.cssMap = LinkedHashMap<String, Any>()
            }

            when (headerNode.type) {
                7647 -> validComponentNode.style?.cssMap?.let {
                    it["headerCorner"] = "12"
                    it["headerBgColor"] = "#FFFFFF"
                }

                7646 -> {
                    validComponentNode.style?.cssMap?.let {
                        it["headerCorner"] = "12"
                        it["headerBgColor"] = "#00000000"
                        it["headerHeight"] = "36"
                    }

                    validComponentNode.data?.let{
                        it["headerMainTextColor"] = "#FFFFFF"
                        it["subHeaderTextColor"] = "#B3FFFFFF"
                        it["headerRightTextColor"] = "#B3FFFFFF"
                    }
                }

                else -> validComponentNode.style?.cssMap?.let {
                    it["headerCorner"] = "9"
                    it["headerBgColor"] = "#FFFFFF"
                }
            }
        }

        override fun handleFooterItemProperty(footerNode: Node, validComponentNode: Node) {
            // Only type 7502 footers with a children list get labels, for example 12 children give
            // "展开全部12场演出" plus the collapse text "收起".
            if (footerNode.type == 7502) {
                footerNode.children?.let { children ->
                    validComponentNode.data?.put("expend_content", StringBuilderUtil2.createBuilder("展开全部")
                        .append(children.size)
                        .append("场演出").toString())
                    validComponentNode.data?.put("collapse_content", "收起")
                }
            }
        }

        /**
         * Clears the retry guard, stores the finish time as elapsedRealtime under REQ_FINISH_TIME,
         * then posts the pending buy-page check to the UI thread before base handling.
         */
        override fun handleLoadSuccess(response: IResponse, taskCode: Int) {
            reduceRetried = false
            this@ScenicDetailFragment.pageContext.bundle?.putLong("REQ_FINISH_TIME", SystemClock.elapsedRealtime())
            this@ScenicDetailFragment.pageContext.runOnUIThread {
                openScenicBuyPageIfNeed()
            }
            super.handleLoadSuccess(response, taskCode)
        }

        /**
         * A first remote failure triggers one more load with reduce=true and skips the default
         * failure handling. Other failures, and a failure of that retry, go through the base class
         * and close the loading dialog.
         */
        override fun handleLoadFailure(response: IResponse) {
            if (response.source == "remote" && !reduceRetried) {
                reduceRetried = true
                val params = mutableMapOf<String, Any>()
                params["reduce"] = true
                // Goes through VenueDetailLoader.load, so the loading dialog is shown again for
                // the retry.
                this@ScenicDetailFragment.pageLoader.load(params)
                return
            }
            reduceRetried = false
            super.handleLoadFailure(response)
            // The dialog is hidden only while the fragment still has an activity.
            activity?.let {
                this@ScenicDetailFragment.pageContext.runOnUIThread {
                    hideLoadingDialog(it)
                }
            }
        }

        override fun handlePageBaseInfo(
            pageName: String?,
            moduleBaseInfo: JSONObject?,
            componentBaseInfo: JSONObject?,
            pageParams: JSONObject?
        ) {
            // Only the first three arguments go to the base class; pageParams is handled here.
            super.handlePageBaseInfo(pageName, moduleBaseInfo, componentBaseInfo)
            pageParams?.getString("realPatternName")
            val dd = JSONObject()
            dd.put("DividerColor", "#00000000")
            // Each call registers a transparent divider before type 7647 components, using a new
            // payload object.
            addComponentDecorate(7647, ComponentDecorateItem(9993, 9993, dd, ComponentDecorateItem.Indexer.Before))

            this@ScenicDetailFragment.pageContext.runOnUIThread {
                initContractedVenueTitle()
            }
            moduleBaseInfo?.let {
                try {
                    // Parsing failures are swallowed in release builds and rethrown when
                    // OneContext.isDebuggable(). The showTags block below has its own try, so tabs
                    // still load if the top bean fails to parse.
                    it.toJavaObject(VenueTopBean::class.java)?.let { nonNullData ->
                        nonNullData.venueId.takeIf {
                            !TextUtils.isEmpty(it)
                        }?.let {
                            // Only a non-empty venue id is added to the UT page properties, under
                            // "venue_id".
                            this@ScenicDetailFragment.updateUTPageProperties(Properties().apply {
                                put("venue_id", it)
                            })
                        }
                        //update title bg and tv
                        this@ScenicDetailFragment.refreshContractedNavbar(nonNullData)
                    }
                } catch (e: Exception) {
                    //ignore
                    if (OneContext.isDebuggable()) {
                        throw e
                    }
                }
                it.getJSONArray("showTags")?.let {
                    try {
                        // Tab values are parsed here off the UI thread, and the tab bar is updated
                        // on the UI thread.
                        val nonNullTabs = it.toJavaList(StickyHeaderTabValue::class.java)
                        this@ScenicDetailFragment.pageContext.runOnUIThread {
                            showStickyHeader(nonNullTabs)
                        }
                    } catch (e: Exception) {
                        //ignore
                        if (OneContext.isDebuggable()) {
                            throw e
                        }
                    }
                }
            }
        }

        /**
         * Every load, including the reduced retry, shows the loading dialog unless the params
         * carry reload = true.
         */
        override fun load(refreshOrNetworkChangedParams: MutableMap<String, Any>) {
            super.load(refreshOrNetworkChangedParams)
            if ((refreshOrNetworkChangedParams["reload"] as? Boolean) != true) {
                showLoadingDialog(activity)
            }
        }
    }

    /**
     * The params map lives as long as the builder. Each build overwrites patternName,
     * patternVersion and args, so nothing from an earlier build stays in them.
     */
    inner class VenueDetailRequestBuilder: RequestBuilder {
        var params: MutableMap<String, String> = mutableMapOf()

        override fun build(map: MutableMap<String, Any>): IRequest {
            this.params["patternName"] = "tourist"
            this.params["patternVersion"] = "2.0"

            val args: MutableMap<String, Any?> = mutableMapOf()

            context?.let {
                // Coordinates are sent only with location permission and a last known location;
                // otherwise they are left out of args.
                if (LocationPermissionHelper.hasLocationPermission(it)) {
                    LocationSdk.locationClient.lastKnownLocation?.also { location ->
                        args["latitude"] = location.latitude
                        args["longitude"] = location.longitude
                    }
                }
            }

            // The loader's "index" becomes pageNo; pages hold 10 items.
            map["index"]?.apply {
                args["pageNo"] = this
            }

            args["pageSize"] = 10

            this@ScenicDetailFragment.venueId?.apply {
                args["venueId"] = this
                // venueId is copied into the page bundle on every build as well as into the
                // request args.
                this@ScenicDetailFragment.pageContext.bundle?.putString("venueId", this)
            }
            // args are serialized to one JSON string with fastjson and sent under params["args"].
            this.params["args"] = JSON.toJSONString(args)
            // Registers the three extra keys for pattern "tourist" 2.0 on every build, before the
            // GET request is created.
            RequestParamsInjector.instance.register(
                PATTERN_NAME,
                PATTERN_VERSION,
                LazyStringArrayList().apply {
                    add("comboChannel")
                    add("apiVersion")
                    add("venueId")
                }
            )
            return MecRequestFactory.instance.buildGetRequest(activity, 2, args, this.params)
        }
    }

    /**
     * Skipped while a tab-tap scroll is running. It walks the tabs from last to first and picks
     * the last one whose component view top, shifted by the list parent's top, is above the tab
     * bar bottom plus 10 dp. Example with a 300 px tab bar bottom, 30 px margin and tops of 250
     * and 800 px for tabs 1 and 2: tab 2 fails (330 > 800 is false) and tab 1 passes, so index is
     * 1.
     */
    private fun scrollToTabAnchor(newHeaderView: OneTabLayout, stickyHeaders: List<StickyHeaderTabValue>, tabChange: Boolean) {
        if (tabChange) {
            return
        }
        val topOffset = (recyclerView?.parent as? View)?.top ?: 0
        val itr = stickyHeaders.listIterator(stickyHeaders.size)
        var index = stickyHeaders.size - 1
        while (itr.hasPrevious()) {
            // Components whose views are not laid out give null and are passed over.
            val view = findViewHolderForAdapterPosition(itr.previous().componentType)
            if (view != null && newHeaderView.bottom + DisplayHelper.getInstance().dpToPxInt(10f) > view.itemView.top + topOffset) {
                break
            }
            index--
        }
        // When no tab passes, index ends at -1 and the tabs stay as they are. The tabs are updated
        // only when the index differs from the one last applied.
        if (recyclerView != null && index in (0..stickyHeaders.lastIndex) && currentAnchorPosition != index) {
            currentAnchorPosition = index
            newHeaderView.setScrollPosition(index, 0f, true)
            for (tabIndex in 0 until newHeaderView.tabCount) {
                if (tabIndex == index) {
                    val tab = newHeaderView.getTabAt(tabIndex)
                    tab?.let {
                        newHeaderView.setSelectedTab(it, false)
                    }
                } else {
                    val tab = newHeaderView.getTabAt(tabIndex)
                    tab?.let {
                        newHeaderView.setUnSelectedTab(it, false)
                    }
                }
            }
        }
    }

    private var recyclerViewScrollListener: RecyclerViewScrollListener? = null

    /**
     * tabClickScroll is set when a tab tap starts a smooth scroll and cleared when the user starts
     * dragging, so tab sync pauses only during tab-driven scrolls.
     */
    inner class RecyclerViewScrollListener: RecyclerView.OnScrollListener() {
        private var tabClickScroll = false
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val offset = recyclerView.computeVerticalScrollOffset().let {
                if (it < 0) 0 else it
            }

            // Opacity grows linearly over the first 120 dp of scroll and is capped at 1. At
            // density 3, 180 px of offset gives 0.5.
            var alpha = 1F * offset / DisplayHelper.getInstance().dpToPx(120f)
            if (alpha > 1) alpha = 1f

            // At 0.2 or below (72 px at density 3) the tab bar is hidden and the header background
            // ignores taps.
            if (alpha <= 0.2) {
                immersiveVenueBg?.isClickable = false
                newStickyHeader?.isClickable = false
                newStickyHeader?.visibility = View.GONE
            } else {
                newStickyHeader?.isClickable = true
                immersiveVenueBg?.isClickable = true
                newStickyHeader?.visibility = View.VISIBLE
            }

            immersiveVenueBg?.alpha = alpha
            venueTitle?.alpha = alpha
            newStickyHeader?.alpha = alpha

            newStickyHeader?.let {
                try {
                    // Errors from tab syncing are printed rather than thrown, so scrolling
                    // continues.
                    stickyHeaders?.let { stickyHeaders ->
                        scrollToTabAnchor(it, stickyHeaders, tabClickScroll)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // A smooth scroll started in code does not enter the dragging state, so only a
                // user drag clears the flag.
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    this.tabClickScroll = false
                }
            }
        }

        fun setTabClickScroll(isTabClick: Boolean) {
            this.tabClickScroll = isTabClick
        }
    }

    /**
     * Tab index last selected by scrollToTabAnchor, starting at 0; it is compared there to avoid
     * reselecting the same tab.
     */
    private var currentAnchorPosition = 0

    /**
     * Computes the component's start in contentAdapter and steps back one row when the component
     * shows a title, so the title is the target. The target then lands just below the tab bar by
     * offsetting with the tab bar bottom minus the list parent's top. Negative positions are not
     * scrolled to.
     */
    private fun scrollToComponentAnchor(componentType: Int) {
        val contentAdapter = pageContext.pageContainer?.contentAdapter
        if (contentAdapter == null) return
        pageContext.pageContainer?.currentModules?.forEach { module ->
            for (component in module.components) {
                if (component.type == componentType) {
                    component.adapter?.let { adapter ->
                        var adapterPos = getRealPositionForAdapter(contentAdapter, adapter)
                        component.property.data?.let { data ->
                            if (hasTitle(data)) adapterPos--
                        }

                        if (adapterPos >= 0) {
                            adapter.pageContext.fragment?.recyclerView?.let {
                                recyclerViewScrollListener?.setTabClickScroll(true)
                                newStickyHeader?.let { header ->
                                    val top = if (it.parent is View) {
                                        (it.parent as View).top
                                    } else {
                                        0
                                    }
                                    doCompatRecyclerViewScroll(it, adapterPos, header.bottom - top)
                                }
                            }
                        }
                    }
                    // Stops searching within this module once a matching component is found.
                    break
                }
            }
        }
    }

    /**
     * Picks the smooth-scroll speed from the total height of the attached children relative to the
     * screen height. Ratios above 13, 10, 7 and 4 give 2, 4, 6 and 10, and anything else gives 15,
     * in milliseconds per inch, so lower is faster than the library default of 25. Example: 9000
     * px of children on a 2000 px screen is 4.5, giving 10.
     */
    private fun doCompatRecyclerViewScroll(recyclerView: RecyclerView, adapterPos: Int, topOffset: Int) {
        if ( adapterPos < 0) return

        try {
            val screenHeight = DisplayMetrics.getheightPixels(recyclerView.context.resources.displayMetrics)
            var totalItemHeight = 0
            if (recyclerView.childCount > 0) {
                for (i in 0 until recyclerView.childCount) {
                    val childView = recyclerView.getChildAt(i)
                    if (childView != null) {
                        totalItemHeight += childView.height
                    }
                }
            }

            //内容越高，滚动速度越快
            val speedLevel = if (screenHeight > 0 && totalItemHeight > screenHeight) {
                val zcTotalHeight = totalItemHeight.toFloat()/screenHeight
                when {
                    zcTotalHeight > 13 -> 2
                    zcTotalHeight > 10 -> 4
                    zcTotalHeight > 7 -> 6
                    zcTotalHeight > 4 -> 10
                    else ->15
                }
            } else {
                15
            }.toFloat()
            val layoutManager = recyclerView.layoutManager
            layoutManager ?: return
            // Only LinearLayoutManager lists are scrolled; other layout managers leave the call
            // without effect.
            if (layoutManager is LinearLayoutManager) {
                val scroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
                    override fun calculateSpeedPerPixel(displayMetrics: android.util.DisplayMetrics): Float {
                        return speedLevel / displayMetrics.densityDpi
                    }

                    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                        // Places the target's start at the box start plus topOffset, that is,
                        // under the tab bar rather than at the list top.
                        return boxStart - viewStart + topOffset
                    }
                }
                scroller.targetPosition = adapterPos
                recyclerView.layoutManager?.startSmoothScroll(scroller)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks that the next onResume should refresh the vertical tab components.
     */
    fun markNeedRefreshTag() {
        isBackFromSku = true
    }

    /**
     * True when "title" is non-empty and "hiddenTitle" is not the string "true". For example,
     * title "A" with hiddenTitle "true" gives false.
     */
    private fun hasTitle(data: JSONObject): Boolean {
        var showTitle = data.getString("title")?.takeIf {
            it.isNotEmpty()
        }?.run {
            true
        } ?: false
        if (showTitle && "true" == data.getString("hiddenTitle")) {
            showTitle = false
        }
        return showTitle
    }

    /**
     * Uses the same position rule as scrollToComponentAnchor. Each matching component overwrites
     * the result, so the last match wins, and it is null when that row is not laid out.
     */
    private fun findViewHolderForAdapterPosition(componentType: Int): RecyclerView.ViewHolder? {
        var cp: RecyclerView.ViewHolder? = null
        pageContainer.currentModules.forEach { module ->
            module.components.forEach { component ->
                if (component.type == componentType) {
                    component.adapter?.let { adapter ->
                        var position = getRealPositionForAdapter(pageContainer.contentAdapter, adapter)
                        component.property.data?.let {
                            if (hasTitle(it)) {
                                position--
                            }
                        }
                        cp = recyclerView?.findViewHolderForAdapterPosition(position)
                    }
                }
            }
        }
        return cp
    }

    /**
     * 初始化关注的组件
     */
    internal fun initFollowAction(venueTopBean: VenueTopBean) {
        // favoriteFlag "1" counts as followed, while null, "" and "0" do not.
        isFollowed = !venueTopBean.favoriteFlag.isNullOrEmpty() && (venueTopBean.favoriteFlag != "0")
        // A null venue id becomes "" so onMessageGet and onDestroy use a non-null key.
        topVenueId = venueTopBean.venueId ?: ""
        // FollowManager drives the loading dialog around a follow request. On a non-null success
        // it broadcasts the new state, updates isFollowed and shows a follow or unfollow toast;
        // any other result shows a retry toast.
        FollowManager.getInstance().putActionRelation(this@ScenicDetailFragment, venueTopBean.venueId, object : ActionRelation<FollowStateBean>() {
            override fun start() {
                pageContext.activity?.let {
                    showLoadingDialog(it)
                }
            }

            override fun end() {
                pageContext.activity?.let {
                    this@ScenicDetailFragment.hideLoadingDialog(it)
                }
            }

            override fun action(result: ApiResult<FollowStateBean>) {
                if (result.isSuccess && result.data != null) {
                    EventBus.getDefault().post(Event(FOLLOW_MESSAGE_SEND, venueTopBean.venueId).apply {
                        data = HashMap<String, Any>().apply {
                            put("followState", result.data as Any)
                            put("venueId", venueTopBean.venueId ?: "")
                        }
                    })
                    isFollowed = result.data!!.isFollowed
                    if (result.data!!.isFollowed) {
                        BricksToastUtil.showToast("关注成功")
                    } else {
                        BricksToastUtil.showToast("取消关注成功")
                    }
                } else {
                    BricksToastUtil.showToast("请稍后重试哦~")
                }
            }
        })
    }

    /**
     * Runs 200 ms later on the main thread. If the activity is gone the id is kept for the next
     * success; otherwise it is cleared, even when empty, so the buy page opens at most once.
     */
    internal fun openScenicBuyPageIfNeed() {
        runOnMainThread(this, 200L) {
            val currentActivity = activity ?: return@runOnMainThread
            pendingItemId?.let {
                if (!TextUtils.isEmpty(it)) {
                    ScenicDetailBuyTicketActivity.open(currentActivity, it, venueId)
                }
                pendingItemId = null
            }
        }
    }

    internal fun showStickyHeader(stickyHeaders: List<StickyHeaderTabValue>) {
        newStickyHeader?.let {
            // Removing before adding keeps repeated calls from registering this listener twice.
            it.removeOnTabSelectedListener(this)
            it.addOnTabSelectedListener(this)
            // Entries with empty text get no tab.
            val titles = stickyHeaders.filterNot {
                it.text.isNullOrEmpty()
            }.map {
                RichTitle(it.text!!)
            }
            // When the new titles match a non-empty cache, the existing tabs and stickyHeaders are
            // kept as they are.
            cacheTitles?.let {
                if (it.size > 0 && ScenicUtil.isSame(titles, cacheTitles)) {
                    //tab header 不做变化
                    return@showStickyHeader
                }
            }
            it.removeAllTabs()
            cacheTitles = titles.toMutableList().also {
                this@ScenicDetailFragment.stickyHeaders = stickyHeaders
            }
            // The rebuilt tabs start with index 0 selected.
            it.setTitles(cacheTitles!!, 0)
        }
    }

    /**
     * Called from the loader's base-info parsing, so the follow setup is posted to the UI thread.
     */
    private fun refreshContractedNavbar(venueTopBean: VenueTopBean) {
        pageContext.runOnUIThread {
            initFollowAction(venueTopBean)
        }
    }

    /**
     * Frees the follow relation and cached bitmap stored under this fragment and topVenueId.
     */
    override fun onDestroy() {
        super.onDestroy()
        FollowManager.getInstance().remove(this@ScenicDetailFragment, topVenueId)
        FragmentBitmapCache.getInstance().remove(this@ScenicDetailFragment, topVenueId)
    }
}
