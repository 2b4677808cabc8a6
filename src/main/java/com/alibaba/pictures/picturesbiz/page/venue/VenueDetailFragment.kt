/*
 * Shows a venue detail page built from a component list, with a navigation bar that is either
 * immersive or plain. The inner loader requests the venue pattern and decorates components with
 * dividers and header styles. Through UI-thread runnables it picks the navbar layout by whether
 * realPatternName is venue_new, and turns the response header into follow state, a title and
 * sticky tabs. Tabs scroll the list to a component type, and list scrolling fades the immersive
 * bar and selects the matching tab. Event-bus messages update navbar colour, navbar buttons, the
 * blurred header background and follow state, while a delayed handler shows follow tips and hides
 * them five seconds later.
 */
package com.alibaba.pictures.picturesbiz.page.venue

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.commonbusiness.view.AttentionView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.bean.VenueInfoBean
import com.alibaba.pictures.bricks.bean.VenueTopBean
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.ActionRelation
import com.alibaba.pictures.bricks.component.artist.wishcity.cityrequest.CityWantRequest
import com.alibaba.pictures.bricks.component.home.FollowStateBean
import com.alibaba.pictures.bricks.component.rank.bean.FollowDataBean
import com.alibaba.pictures.bricks.component.venue.basicinfo.followtip.FollowTipShowUtils
import com.alibaba.pictures.bricks.component.venue.component.VenueBenefitComponent
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.bricks.util.ImageSizeUtil
import com.alibaba.pictures.bricks.util.toast.BricksToastUtil
import com.alibaba.pictures.bricks.view.FollowView
import com.alibaba.pictures.bricks.view.slidingimgview.SlidingTagImageView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.picturesbiz.R
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderFeature
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.velnotor.onearch.adapter.pom.StickyHeaderTabValue
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.velnotor.onearch.adapter.util.RecyclerViewUtil
import com.velnotor.onearch.adapter.widget.OneTabLayout
import com.velnotor.onearch.adapter.widget.RichTitle
import com.velnotor.oneservice.image.FailEvent
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.velnotor.oneservice.image.SuccessEvent
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.amap.api.location.AMapLocation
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

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.ListIterator
import java.util.Locale
import java.util.Properties

import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ApiResult
import unnamed.AppEnvironment
import unnamed.BackgroundDispatcher
import unnamed.CalendarUtils2
import unnamed.DensityUtil2
import unnamed.DispatcherHolder
import unnamed.FollowStateManager
import unnamed.FragmentBitmapCache
import unnamed.ImageBlurUtil
import unnamed.LocationPermissionHelper
import unnamed.LocationSdk
import unnamed.MecRequestFactory
import unnamed.PioneerStatusKt
import unnamed.ShareManagerFacade
import unnamed.StatusBarUtil
import unnamed.StringBuilderUtil2
import unnamed.TouchAreaUtils

/**
 * The fragment is its own tab listener, so tabs registered in showStickyHeader call back into
 * onTabSelected and onTabReselected below.
 */
class VenueDetailFragment : BaseFragment(), StickyHeaderFeature, TabLayout.OnTabSelectedListener {

    /**
     * Set by the header-info event; showShareDialog does nothing while this is null.
     */
    private var venueInfoBean: VenueInfoBean? = null

    /**
     * One shared instance: the loader's init sets its DividerColor, and the same object is passed
     * to several decorate items, so a change to it reaches all of them.
     */
    private val dividerComponentData: JSONObject = JSONObject()

    /**
     * Index of the tab last selected by scrolling; scrollToTabAnchor returns early while the newly
     * computed index equals it.
     */
    private var currentAnchorPosition: Int = 0
    /**
     * Read from the fragment arguments in onCreate, then replaced by the header's venue id in
     * RefreshContractedNavbarRunnable; requests and focus-click events read the current value.
     */
    private var venueId: String? = null

    /**
     * Gates showPopupWindow, which shows tips only while this is false; header data, follow
     * results and follow messages all update it.
     */
    private var isFollowed: Boolean = false

    /**
     * Key under which follow state and cached bitmaps are registered for this fragment and
     * released in onDestroy; it becomes an empty string when the header has no venue id.
     */
    private var topVenueId: String? = null

    private var actionShare: Action? = null

    private var actionFollow: Action? = null

    private var appNavbar: View? = null

    private var attentionView: AttentionView? = null

    private var followView: FollowView? = null

    internal var venueTitle: TextView? = null

    private var contentContainer: FrameLayout? = null

    private var popupWindowBaseInfo: FollowTipShowUtils? = null

    private var popupWindowTop: FollowTipShowUtils? = null

    /**
     * Image behind the immersive bar; its alpha follows the scroll offset, and it receives the
     * blurred header bitmap or the placeholder drawable.
     */
    internal var immersiveVenueBg: MoImageView? = null

    /**
     * Becomes true only in handlePageBaseInfo when realPatternName is venue_new; it picks the
     * navbar layout and enables scroll fading, header-background updates and tips.
     */
    internal var isNewVenue: Boolean = false

    /**
     * Kept as a field so scrollToComponentAnchor can mark a scroll as tab-driven.
     */
    private var recyclerViewScrollListener: RecyclerViewScrollListener? = null

    private var stickyHeader: View? = null

    /**
     * Tab layout shown in the immersive layout; getStickyView reports stickyHeader instead.
     */
    private var newStickyHeader: OneTabLayout? = null

    /**
     * The full list passed to showStickyHeader; tab positions are used as indices into it.
     */
    private var stickyHeaders: List<StickyHeaderTabValue>? = null

    private var immersiveBar: RelativeLayout? = null

    private val pageName: String = "VenueDetail"

    override fun getPageName(): String {
        return pageName
    }

    /**
     * 页面名称
     */
    private var utPageName: String? = "venue_new"

    override fun getUtPageName(): String? {
        return utPageName
    }

    override fun setUtPageName(pageName: String?) {
        utPageName = pageName
    }

    override fun enableUTReport(): Boolean {
        return true
    }

    override fun getStickyView(): View? {
        return stickyHeader
    }

    override fun onHeaderStick(isStick: Boolean) {}

    private val configPath: String = "://picturesbiz/raw/venue_detail_component_config"

    override fun getConfigPath(): String {
        return configPath
    }

    /**
     * Created with the looper of the thread that builds the fragment; both popup runnables are
     * posted here and removed in onPause.
     */
    private val handler: Handler = Handler()

    /**
     * Kept as fields so removeCallbacks receives the same instances that were posted.
     */
    private val popupRunnable: Runnable = Runnable { onPopupDelayElapsed(this) }

    private val popupDismissRunnable: Runnable = Runnable { dismissPopupWindows(this) }

    /**
     * Paints the content container with three stacked layers derived from one colour. The first is
     * a solid band 200dp tall. The second is a 430dp top-to-bottom gradient from the colour to its
     * colorMap partner, or to the colour itself when it has none. The third fills everything below
     * with the partner colour.
     */
    private fun renderBg(bgColor: Int) {
        val sd = ShapeDrawable(RectShape())
        sd.paint.setColor(bgColor)
        sd.paint.setStyle(Paint.Style.FILL)
        sd.intrinsicHeight = DensityUtil2.dpToPx(context, 200f)


        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                bgColor,
                SlidingTagImageView.colorMap[bgColor] ?: bgColor
            )
        )
        //设置形状为矩形
        gd.setShape(GradientDrawable.RECTANGLE)
        //设置渐变类型
        gd.gradientType = GradientDrawable.LINEAR_GRADIENT

        //设置gradient的宽和高
        gd.setSize(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx(context, 430f))

        val invalid = ShapeDrawable(RectShape())
        invalid.paint.setColor(SlidingTagImageView.colorMap[bgColor] ?: bgColor)
        invalid.paint.setStyle(Paint.Style.FILL)


        val layerDrawable = LayerDrawable(
            arrayOf<Drawable>(
                sd,
                gd,
                invalid
            )
        )

        // With a 2400px screen at density 3, layer 0 gets a bottom inset of 2400-600=1800 and
        // covers the first 600px. Layer 1 starts at 600 with a bottom inset of 2400-1890=510,
        // covering 600 to 1890. Layer 2 starts at 1890. With no metrics, the bottom insets are 0.
        val metrics: DisplayMetrics? = DensityUtil2.getDisplayMetrics3(context)
        layerDrawable.setLayerInset(
            0, 0, 0, 0,
            if (metrics != null) metrics.heightPixels - DensityUtil2.dpToPx(context, 200f) else 0
        )
        layerDrawable.setLayerInset(
            1, 0, DensityUtil2.dpToPx(context, 200f), 0,
            if (metrics != null) metrics.heightPixels - DensityUtil2.dpToPx(context, 630f) else 0
        )
        layerDrawable.setLayerInset(2, 0,
            DensityUtil2.dpToPx(context, 630f), 0, 0)

        contentContainer?.background = layerDrawable
    }

    /**
     * The handler dispatches by event.type; any other type falls through to the empty else branch.
     */
    @Subscribe(
        eventType = [
            "EventBus://business/notification/msg_banner_bg_update",
            "EventBus://business/notification/scriptMurder/get_header_info",
            "EventBus://notification/msg_Venue_bg_update",
            FOLLOW_MESSAGE_RECEIVE
        ]
    )
    fun onMessageGet(event: Event) {
        when (event.type) {
            "EventBus://business/notification/msg_banner_bg_update" -> {
                // A payload that is not a map, or one with no colour entry, leaves the navbar
                // background unchanged.
                val map = event.data as? HashMap<String, Any>
                if (map != null) {
                    map["color"]?.let { colorVal ->
                        val color = colorVal as Int
                        appNavbar?.setBackgroundColor(color)
                    }
                }
            }

            "EventBus://business/notification/scriptMurder/get_header_info" -> {
                // The map carries the venue info, follow action and share action consumed by
                // updateNavBarView.
                val map = event.data as? HashMap<String, Any>
                if (map != null) {
                    updateNavBarView(map)
                }
            }

            "EventBus://notification/msg_Venue_bg_update" -> {
                updateHeaderBg(event)
            }

            FOLLOW_MESSAGE_RECEIVE -> {
                // Only messages for the venue shown in the header are applied. They update both
                // the local flag and the shared follow state, so views bound to that key reflect
                // the change.
                val map = event.data as? HashMap<String, Any>
                if (map == null) {
                    return
                }
                if ((map["venueId"] as? String) != topVenueId) {
                    return
                }
                val followState = map["followState"] as? FollowStateBean
                if (followState != null) {
                    isFollowed = followState.isFollowed
                    FollowStateManager.instance.setFollowed(this, topVenueId, followState.isFollowed)
                }
            }

            else -> {}
        }
    }

    /**
     * Only the immersive layout uses the header image. A blank or missing imgUrl falls back to the
     * placeholder and a dark grey container. Otherwise, a bitmap cached for this fragment, venue
     * and url is blurred at once; without one, a reduced-size image is loaded and handed to
     * onHeaderBitmapLoaded.
     */
    private fun updateHeaderBg(event: Event) {
        if (!isNewVenue) return
        val map: HashMap<String, Any?>? = event.data as? HashMap<String, Any?>
        val imgUrl: String? = map?.get("imgUrl") as String?
        val url: String? = imgUrl?.takeIf {
            it.isNotBlank()
        }
        if (url == null) {
            // Same fallback as onHeaderBitmapFailed and initContractedVenueTitle: placeholder
            // image and an opaque 66,66,66 grey.
            immersiveVenueBg?.setLocalDrawable(R.drawable.basic_no_pic_title_bg)
            contentContainer?.setBackgroundColor(Color.argb(255, 66, 66, 66))
            return
        }
        val cachedBitmap = FragmentBitmapCache.instance.getBitmap(
            fragment = this,
            key = topVenueId,
            url = url
        )
        if (cachedBitmap != null) {
            this.performBackgroundGaussianBlur(
                bitmap = cachedBitmap,
                imgUrl = url
            )
            return
        } else {
            val metrics: DisplayMetrics? = DensityUtil2.getDisplayMetrics3(context)
            // The requested size is a third of the screen width by 67dp; for example, 1080px wide
            // at density 3 gives 360 by 201. With no metrics, the width falls back to 450dp
            // divided by three.
            val imgWidth: Int =
                metrics?.widthPixels?.div(3) ?: DensityUtil2.dpToPx(context, 450f).div(3)
            val imgHeight: Int = DensityUtil2.dpToPx(context, 67f)
            val requestUrl: String? = ImageSizeUtil.buildSizedUrl(
                url = url,
                width = imgWidth,
                height = imgHeight
            )
            ImageLoaderProviderProxy.getProxy().load(
                /*url =*/
                requestUrl,
                /*placeholderResId =*/
                0,
                /*successListener =*/
                { succEvent -> onHeaderBitmapLoaded(imgWidth, imgHeight, this, url, succEvent) },
                /*failListener =*/
                { failEvent -> onHeaderBitmapFailed(this, failEvent) }
            )
            return
        }
    }

    /**
     * Runs two independent jobs on the same source bitmap. A quarter-sampled copy feeds colour
     * extraction, and the adjusted colour reaches renderBg through onBlurColorReady. A darkened
     * copy is blurred in a coroutine and set as the immersive background.
     */
    private fun performBackgroundGaussianBlur(bitmap: Bitmap, imgUrl: String) {
        val compBmp: Bitmap = DMRGBUtil.compressBitmap(bg = bitmap, sampleSizeFactor = 0.25f)
        // The extraction is keyed by the sliding image view's cache prefix plus the image url; the
        // trailing lambda adjusts the extracted colour with its HSL values before the callback
        // receives it.
        DMRGBUtil.extractColor(
            bitmap = compBmp,
            /*url =*/
            SlidingTagImageView.cacheKeyPrefix + imgUrl,
            /*callback =*/
            { color -> onBlurColorReady(this, color) }
        ) { colorValue, hsl ->
            DMRGBUtil.adjustColor(
                colorValue = colorValue,
                hsl = hsl
            )
        }
        // The coroutine runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch(DispatcherHolder.defaultDispatcher) {
            // Blurs with a downsample factor of 2 and a radius of 50, after the brightness is
            // reduced.
            val blurredBitmap: Bitmap = ImageBlurUtil.blur(
                context = activity,
                url = imgUrl,
                bitmap = decreaseBrightness(bitmap),
                downSampledMultiple = 2,
                radius = 50
            )
            withContext(BackgroundDispatcher.dispatcher) {
                immersiveVenueBg?.setImageBitmap(blurredBitmap)
            }
        }
    }

    /**
     * Draws the bitmap through a colour matrix that scales red, green and blue by 0.8 and keeps
     * alpha; a channel value of 200 becomes 160. The input bitmap is not modified, and a new
     * bitmap with the same size and config is returned.
     */
    private fun decreaseBrightness(bitmap: Bitmap): Bitmap {
        // 设置图片亮度
        val colorMatrix = ColorMatrix()
        val scaleFactor = 0.8f // 降低亮度的比例
        colorMatrix.set(floatArrayOf(
            scaleFactor, 0f, 0f, 0f, 0f, // Red
            0f, scaleFactor, 0f, 0f, 0f, // Green
            0f, 0f, scaleFactor, 0f, 0f,  // Blue
            0f, 0f, 0f, 1f, 0f     // Alpha
        ))

        // 创建一个新的 Bitmap 并进行颜色调整
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
        val paint = Paint()
        paint.setColorFilter(ColorMatrixColorFilter(colorMatrix))

        val canvas = Canvas(result)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        return result
    }

    protected override fun getLayoutResId(): Int {
        return R.layout.fragment_venue_detail
    }

    /**
     * After the base setup, adds creators for component types 7648 and 7645 to creator config 2;
     * if that config is absent, nothing is added.
     */
    protected override fun initConfigManager() {
        super.initConfigManager()
        val componentCreatorConfig =
            pageContext.configManager?.getCreatorConfig(2)

        componentCreatorConfig?.addCreator(
            7648,
            PerformanceComponentCreator()
        )
        componentCreatorConfig?.addCreator(
            7645,
            VenueBenefitComponent.Creator()
        )
    }

    /**
     * Copies the venue id from the arguments into the page context bundle, so code reading that
     * bundle sees it; a missing argument stores null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params: Bundle? = arguments
        venueId = params?.getString(VENUE_ID)
        val bundle: Bundle? = pageContext.bundle
        bundle?.putString(VENUE_ID, venueId)
    }

    /**
     * Views are looked up first because initContractedVenueTitle uses immersiveBar and
     * contentContainer. The page starts in the immersive layout until page base info picks one,
     * pull-to-refresh and load-more are both turned off, and the first load starts with an empty
     * parameter map.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appNavbar = realView?.findViewById(R.id.nav_bar)
        immersiveBar = realView?.findViewById(R.id.nav_bar_immersive)
        followView = realView?.findViewById(R.id.navbar_follow)
        venueTitle = realView?.findViewById(R.id.navbar_title)
        contentContainer = realView?.findViewById(R.id.content_container)
        initContractedVenueTitle()
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setEnableRefresh(false)
        recyclerViewScrollListener = RecyclerViewScrollListener()
        recyclerView?.addOnScrollListener(recyclerViewScrollListener!!)

        stickyHeader = realView?.findViewById(R.id.sticky_header)
        newStickyHeader = realView?.findViewById(R.id.sticky_header_new)

        // The map has no reload flag, so VenueDetailLoader.load also shows the loading dialog.
        load(LinkedHashMap())

        venueId?.let {
            addUTPageParams("venue_id", it)
        }
    }

    /**
     * On every resume, schedules the follow tip 5 seconds later, unless today's yyyy-MM-dd string
     * equals the date stored under VENUE_POP_OUT_DATE.
     */
    override fun onResume() {
        super.onResume()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        if (today != CalendarUtils2.getString(VENUE_POP_OUT_DATE)) {
            handler.postDelayed(popupRunnable, 5000)
        }
    }

    /**
     * Closes open tips and cancels both pending runnables, so no tip appears or is dismissed while
     * the page is paused.
     */
    override fun onPause() {
        super.onPause()
        popupWindowTop?.dismiss()
        popupWindowBaseInfo?.dismiss()
        handler.removeCallbacks(popupDismissRunnable)
        handler.removeCallbacks(popupRunnable)
    }

    /**
     * Releases the follow state and bitmaps registered under topVenueId for this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        FollowStateManager.instance.release(this, topVenueId)
        FragmentBitmapCache.instance.release(this, topVenueId)
    }

    /**
     * Sets up the immersive layout. It hides the plain navbar, shows the immersive bar sized to
     * the status bar height plus 97dp (for example 72+291px at density 3), widens the back
     * button's touch area and shows the placeholder background. It is called from onViewCreated
     * and again by PageBaseInfoRunnable.
     */
    internal fun initContractedVenueTitle() {
        appNavbar?.visibility = View.GONE
        immersiveBar?.visibility = View.VISIBLE
        val contractedBack = realView?.findViewById<MoImageView>(R.id.status_bar_bg_immersive)
        immersiveVenueBg = contractedBack
        val backNavbar = realView?.findViewById<View>(R.id.navbar_back_layout)
        TouchAreaUtils.expandTouchAreaLater(backNavbar, 5)
        backNavbar?.setOnClickListener { onContractedBackClicked(this, it) }
        StatusBarUtil.applyStatusBarStyle(activity)
        val activity = activity as? AppCompatActivity
        var layoutParams: ViewGroup.LayoutParams? = null
        if (activity != null) {
            layoutParams = immersiveBar?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = activity.let { StatusBarUtil.getStatusBarHeight(it) } + activity.let {
                    DensityUtil2.dpToPx(
                        it, 97f
                    )
                }
            }

            activity.supportActionBar?.hide()
            StatusBarUtils.immersive(activity)
        }
        contractedBack?.setLocalDrawable(R.drawable.basic_no_pic_title_bg)
        contentContainer?.setBackgroundColor(Color.argb(255, 66,66,66))
    }

    /**
     * Sets up the plain layout. The status-bar gap is sized to the status bar height and the
     * navbar to 43dp plus that gap. Without an AppCompatActivity or a gap view, the heights stay
     * as laid out.
     */
    internal fun initUnContractedVenueTitle() {
        immersiveBar?.visibility = View.GONE
        appNavbar?.visibility = View.VISIBLE
        appNavbar?.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.venue_top_nav_default_bg
        )
        val backNavbar = realView?.findViewById<View>(R.id.navbar_back)
        backNavbar?.setOnClickListener { onUnContractedBackClicked(this, it) }
        val shareNavbar = realView?.findViewById<View>(R.id.title_navbar_share)
        shareNavbar?.setOnClickListener { onUnContractedShareClicked(this, it) }
        val activity = activity as? AppCompatActivity
        var layoutParams: ViewGroup.LayoutParams? = null
        if (activity != null) {
            val statusBarGap = realView?.findViewById<View>(R.id.status_bar_gap)
            if (statusBarGap != null) {
                val activityParams: ViewGroup.LayoutParams? = statusBarGap.layoutParams
                activityParams!!.height = StatusBarUtil.getStatusBarHeight(activity)
                statusBarGap.visibility = View.VISIBLE

                layoutParams = appNavbar?.layoutParams
                if (layoutParams != null) {
                    layoutParams.height =
                        (DensityUtil2.dpToPx(activity, 43f) + statusBarGap.layoutParams.height)
                }
            }
            activity.supportActionBar?.hide()
            StatusBarUtils.immersive(activity)
        }
    }

    /**
     * The baccount_id property is added only when venueId is non-empty, so an empty Properties
     * object is returned otherwise.
     */
    override fun getUTPageData(): Properties {
        val data = Properties()
        if (!TextUtils.isEmpty(venueId)) {
            data["baccount_id"] = venueId
        }
        return data
    }

    /**
     * Reads three payload keys. The value key holds a VenueInfoBean, kept for sharing and used to
     * set up the attention view when it has a bid. The follow and share keys hold Actions that
     * reveal their navbar buttons and report an exposure. A value of any other type is skipped.
     */
    private fun updateNavBarView(map: HashMap<String, Any>) {
        val value = map["value"]
        if (value != null) {
            val infoBean = value as? VenueInfoBean
            venueInfoBean = infoBean

            if (infoBean != null) {
                val venueId = infoBean.getBid()
                val collect = infoBean.getFavoriteFlag()
                if (venueId != null) {
                    initAttentionView(venueId, collect, CityWantRequest.PageName.DM_VENUE_DETAIL.getValue())
                }
            }
        }

        map["follow"]?.let { followValue ->
            val followAction = followValue as? Action
            if (followAction != null) {
                actionFollow = followAction
                val attentionNavbar = realView?.findViewById<View>(R.id.title_navbar_attention)
                attentionNavbar?.visibility = View.VISIBLE
                UserTrackProviderProxy.expose(attentionNavbar, followAction.getTrackInfo())
            }
        }

        map["share"]?.let { shareValue ->
            val shareAction = shareValue as? Action
            if (shareAction != null) {
                actionShare = shareAction
                val shareNavbar = realView?.findViewById<View>(R.id.title_navbar_share)
                shareNavbar?.visibility = View.VISIBLE
                UserTrackProviderProxy.expose(shareNavbar, shareAction.getTrackInfo())
            }
        }
    }

    /**
     * Opens the share panel and then reports the click; both steps read state filled in by
     * updateNavBarView.
     */
    private fun share() {
        showShareDialog()
        shareUt()
    }

    /**
     * Reports the click with the share action's spm b, c and d, using top and share when c or d is
     * absent; with no action or no track info, nothing is reported.
     */
    private fun shareUt() {
        actionShare?.getTrackInfo()?.let { trackInfo ->
            val info = TrackInfo()
            info.setSpmb(trackInfo.getSpmb())
            info.setSpmc(trackInfo.getSpmc() ?: "top")
            info.setSpmd(trackInfo.getSpmd() ?: "share")
            info.setArgs(trackInfo.getArgs())
            UserTrackProviderProxy.getProxy().click(info, false)
        }
    }

    /**
     * 调用分享面板
     */
    private fun showShareDialog() {
        // Without share data in the bean, the bundle stays empty but the share call still runs.
        val info = venueInfoBean ?: return
        val arguments = Bundle()
        info.getShare()?.let {
            arguments.putString("title", it.getShareTitle())
            arguments.putString("message", it.getShareSubTitle())
            arguments.putString("imageurl", it.getShareImage())
            arguments.putString("producturl", it.getShareUrl())
            arguments.putString("from_source", pageName)
        }
        ShareManagerFacade.doShare(
            activity,
            arguments,
            activity?.window?.decorView
        )
    }

    /**
     * A favoriteFlag that is null, empty or 0 means not followed, so followState is true when the
     * venue is not followed; a flag of 1 gives isFollowed true. The method seeds the shared follow
     * state, binds the navbar follow view, and registers a relation for the follow request's
     * start, result and end.
     */
    internal fun initFollowAction(bean: VenueTopBean) {
        val collected = bean.favoriteFlag
        val followState = collected.isNullOrEmpty() || collected == "0"
        isFollowed = !followState
        topVenueId = bean.venueId ?: ""
        val actionShowTrackInfo = getTopBasePageInfo()?.action?.get("bar_follow_btn")?.getTrackInfo()
        if (actionShowTrackInfo != null) {
            followView?.let { UserTrackProviderProxy.expose(it, actionShowTrackInfo) }
        }
        // Follow Setting
        followView?.updateVenueFollow(!followState)
        // Each click on the bound view reports tracking with status 1 or 0, then posts a
        // focus-click event whose status is 0 when followed and 1 when not.
        followView?.let { view ->
            FollowStateManager.instance.setFollowed(
                referObject = this,
                key = bean.venueId,
                isFollowed = !followState
            )
            FollowStateManager.instance.bindFollowView(
                referObject = this,
                key = bean.venueId,
                tag = "VenueDetailFragment",
                followView = view
            ) { status ->
                val actionShowTrackInfo =
                    getTopBasePageInfo()?.action?.get("bar_follow_btn")?.getTrackInfo()
                if (actionShowTrackInfo != null) {
                    actionShowTrackInfo.args?.put("status", if (status) "1" else "0")
                    UserTrackProviderProxy.click(actionShowTrackInfo)
                }
                val event: Event = Event("cinemavenue_venue_item_focus_click", "")
                val data: FollowDataBean = FollowDataBean()
                data.id = bean.venueId
                data.setStatus(if (status) 0 else 1)
                event.data = data
                EventBus.getDefault()?.post(event)
            }
        }
        FollowStateManager.instance.putActionRelation(
            referObject = this,
            key = bean.venueId,
            relation = object : ActionRelation<FollowStateBean>() {
                // Shows a loading dialog only while the page context has an activity; end hides it
                // the same way.
                override fun start() {
                    (pageContext.activity)?.let {
                        showLoadingDialog(it)
                    }
                }

                // On success, broadcasts FOLLOW_MESSAGE_SEND with the new state and venue id,
                // updates isFollowed and shows a toast for follow or unfollow; a failure or
                // missing data only shows a retry toast.
                override fun action(result: ApiResult<FollowStateBean>) {
                    if (result.isSuccess && result.data != null) {
                        val map = HashMap<String, Any>()
                        map["followState"] = result.data!!
                        map["venueId"] = bean.venueId ?: ""
                        val event: Event =
                            Event(FOLLOW_MESSAGE_SEND, bean.venueId)
                        event.data = map
                        EventBus.getDefault().post(event)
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

                override fun end() {
                    (pageContext.activity)?.let {
                        hideLoadingDialog(it)
                    }
                }
            }
        )
    }

    /**
     * Removing the listener before adding it leaves one registration when tags arrive again. Tabs
     * without text are left out of the titles, and the first tab is selected.
     */
    internal fun showStickyHeader(stickyHeaders: List<StickyHeaderTabValue>) {
        newStickyHeader?.let { tabLayout ->
            tabLayout.removeOnTabSelectedListener(this)
            tabLayout.addOnTabSelectedListener(this)
            val titles = stickyHeaders.filter { !it.getText().isNullOrEmpty() }
                .map { RichTitle(it.getText()!!) }

            this.stickyHeaders = stickyHeaders
            tabLayout.setTitles(titles, 0)
        }
    }

    /**
     * Scrolls to the component type stored at the tab's position; positions past the end of the
     * list are ignored.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val stickyHeaders = this.stickyHeaders
        if (stickyHeaders != null && tab.position < stickyHeaders.size) {
            scrollToComponentAnchor(stickyHeaders[tab.position].componentType)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    /**
     * Tapping the current tab scrolls to its component again.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabSelected(tab)
    }

    /**
     * Sets a display limit of 5 for component type 7502 on the loader.
     */
    override fun createPageLoader(pageContainer: GenericPageContainer): GenericPagerLoader {
        return VenueDetailLoader(pageContainer).also {
            it.addComponentDisplayLimit(7502, 5)
        }
    }

    protected override fun createRequestBuilder(param: Map<String, Any>?): RequestBuilder {
        return VenueDetailRequestBuilder()
    }

    /**
     * Shapes the page's component tree: it adds dividers, fills header and footer properties, and
     * handles load results and page base info.
     */
    inner class VenueDetailLoader(pageContainer: PageContainer<ModelValue>) :
        GenericPagerLoader(pageContainer) {
        /**
         * Every type-9996 component gets a type-9993 divider placed before it, carrying the shared
         * divider data.
         */
        init {
            dividerComponentData.put("DividerColor", "#F5F6F7")
            addComponentDecorate(9996, ComponentDecorateItem(
                9993,
                9993,
                dividerComponentData,
                ComponentDecorateItem.Indexer.Before)
            )
        }
        /**
         * Type-9996 nodes have their data replaced with an empty object before the normal
         * handling.
         */
        override fun handleComponentNode(iterator: ListIterator<Node>, child: Node) {
            if (child.type == 9996) {
                child.data = JSONObject()
            }
            super.handleComponentNode(iterator, child)
        }

        /**
         * For type-7502 parents, the footer gets an expand label that counts the parent's children
         * (8 children give 展开全部8场演出) plus a collapse label; other parents are left as they are.
         */
        override fun handleFooterItemProperty(parent: Node, child: Node) {
            if (parent.getType() == 7502) {
                val children = parent.getChildren()
                if (children != null) {
                    child.data?.put(
                        "expend_content",
                        StringBuilderUtil2
                            .createBuilder("展开全部")
                            .append(children.size)
                            .append("场演出").toString()
                    )
                    child.data?.put("collapse_content", "收起")
                }
            }
        }

        /**
         * Style and cssMap are created first so the puts below have a map to write to. Type 7646
         * gets rounded, transparent, 36-high headers with white and translucent white text. Type
         * 7647 gets rounded headers whose background depends on the pioneer switch. Every other
         * type gets square white headers with black and grey text.
         */
        override fun handleHeaderItemProperty(parent: Node, child: Node) {
            if (child.style == null) {
                child.style = Style()
            }
            if (child.style!!.cssMap == null) {
                child.style!!.cssMap = LinkedHashMap()
            }
            val parentType = parent.getType()
            if (parentType == 7646) {
                child.style?.cssMap?.put("headerCorner", "12")
                child.style?.cssMap?.put("headerBgColor", "#00000000")
                child.style?.cssMap?.put("headerHeight", "36")

                child.data?.put("headerMainTextColor", "#FFFFFF")
                child.data?.put("subHeaderTextColor", "#B3FFFFFF")
                child.data?.put("headerRightTextColor", "#B3FFFFFF")
            } else if (parentType == 7647) {

                child.style?.cssMap?.put("headerCorner", "12")
                child.style?.cssMap?.put(
                    "headerBgColor",
                    if (PioneerStatusKt.isPioneerOpen(AppEnvironment.mApplication)) "F0F3F7" else "#FFFFFF"
                )
            } else {
                child.style?.cssMap?.put("headerCorner", "0")
                child.style?.cssMap?.put("headerBgColor", "#FFFFFF")

                child.data?.put("headerMainTextColor", "#000000")
                child.data?.put("headerRightTextColor", "#959AA5")
            }
        }

        /**
         * A failure from a remote source starts a second load with reduce set to true and skips
         * the base handling. Any other source gets the base handling, then the loading dialog is
         * hidden and the response message, if any, is shown on the UI thread.
         */
        override fun handleLoadFailure(response: IResponse) {
            if (response.getSource() == "remote") {
                val params = LinkedHashMap<String, Any>()
                params["reduce"] = true
                this@VenueDetailFragment.pageLoader.load(params)
            } else {
                super.handleLoadFailure(response)
                val activity = activity
                if (activity != null) {
                    pageContext.runOnUIThread(LoadFailureRunnable(this@VenueDetailFragment, activity, response))
                }
            }
        }

        /**
         * The dialog is hidden on the UI thread before the base class processes the data.
         */
        override fun handleLoadSuccess(response: IResponse, dataHandleType: Int) {
            pageContext.runOnUIThread(LoadSuccessRunnable(this@VenueDetailFragment))
            super.handleLoadSuccess(response, dataHandleType)
        }

        /**
         * Runs for each page base info. It reads realPatternName, adds dividers according to the
         * layout, and picks the navbar layout on the UI thread. It then parses the header into a
         * VenueTopBean for tracking, follow state and title, and turns its showTags into sticky
         * tabs.
         */
        override fun handlePageBaseInfo(
            name: String?,
            header: JSONObject?,
            components: JSONObject?,
            action: JSONObject?
        ) {
            super.handlePageBaseInfo(name, header, components)
            if (action != null) {
                val realPatternName = action.getString("realPatternName")
                when (realPatternName) {
                    "venue_new" -> {
                        isNewVenue = true
                    }
                }
            }

            // The immersive layout puts a transparent divider before type 7647 and a shared-colour
            // divider before type 7503; the plain layout puts a shared-colour divider after type
            // 7502.
            if (isNewVenue) {
                val dividerFstData = JSONObject()
                dividerFstData.put("DividerColor", "#00000000")
                addComponentDecorate(
                    7647,
                    ComponentDecorateItem(
                        9993, 9993,
                        dividerFstData, ComponentDecorateItem.Indexer.Before
                    )
                )
                addComponentDecorate(
                    7503,
                    ComponentDecorateItem(
                        9993,
                        9993,
                        dividerComponentData,
                        ComponentDecorateItem.Indexer.Before
                    )
                )
            } else {
                addComponentDecorate(
                    7502,
                    ComponentDecorateItem(
                        9993,
                        9993,
                        dividerComponentData,
                        ComponentDecorateItem.Indexer.After
                    )
                )
            }
            // Posted on every call, so the layout switch follows the latest value of isNewVenue.
            pageContext.runOnUIThread(PageBaseInfoRunnable(this@VenueDetailFragment))
            if (header != null) {
                // Parse errors are rethrown only in debuggable builds; otherwise they are dropped,
                // and the showTags step below still runs.
                try {
                    val topModel = header.toJavaObject(VenueTopBean::class.java)
                    if (topModel != null) {
                        val venueId: String? = topModel.venueId
                        if (!TextUtils.isEmpty(venueId)) {
                            val params = Properties()
                            params["venue_id"] = venueId
                            updateUTPageProperties(params)
                        }
                        refreshContractedNavbar(topModel)
                    }
                } catch (e: Exception) {
                    if (OneContext.isDebuggable()) {
                        throw e
                    }
                }

                val titleArray = header.getJSONArray("showTags")
                if (titleArray != null) {
                    try {
                        val titles = titleArray.toJavaList<StickyHeaderTabValue>(
                            StickyHeaderTabValue::class.java
                        )
                        pageContext.runOnUIThread(ShowTagsRunnable(this@VenueDetailFragment, titles))
                    } catch (e: Exception) {
                        if (OneContext.isDebuggable()) {
                            throw e
                        }
                    }
                }
            }
        }

        /**
         * A reload flag of true skips the loading dialog; any other value, including an absent
         * one, shows it.
         */
        override fun load(params: Map<String, Any>) {
            super.load(params)
            val reload = params["reload"] as? Boolean
            if (reload != true) {
                showLoadingDialog(activity)
            }
        }
    }

    inner class VenueDetailRequestBuilder() : RequestBuilder {

        var params: MutableMap<String, String> = LinkedHashMap()

        /**
         * Builds the venue request. Fixed pattern name and version go into params, and the
         * per-call args are serialised into params as JSON. Page 2 for venue 123, with no
         * location, gives args {"pageNo":2,"pageSize":10,"venueId":"123"}.
         */
        public override fun build(param: Map<String, Any>): IRequest {
            params["patternName"] = PATTERN_NAME
            params["patternVersion"] = PATTERN_VERSION

            val args = LinkedHashMap<String, Any>()

            // 经纬度
            if (context != null && LocationPermissionHelper.hasLocationPermission(context!!)) {
                val location: AMapLocation? =
                    LocationSdk.getLocationClient().getLastKnownLocation()
                if (location != null) {
                    args["latitude"] = location.getLatitude()
                    args["longitude"] = location.getLongitude()
                }
            }

            // Pagination
            val index = param["index"]
            if (index != null) {
                args["pageNo"] = index
            }
            args["pageSize"] = 10
            // Common Params
            if (venueId != null) {
                args["venueId"] = venueId!!
            }
            var paramsStr: String = JSON.toJSONString(args)
            params["args"] = paramsStr

            // Registers comboChannel, apiVersion and venueId as injected parameters for this
            // pattern and version on every build.
            RequestParamsInjector.getInstance()
                .register(PATTERN_NAME, PATTERN_VERSION, LazyStringArrayList().apply {
                    add("comboChannel")
                    add("apiVersion")
                    add("venueId")
                })

            return MecRequestFactory.buildGetRequest(activity, 2, args, params)
        }
    }

    /**
     * Defaults to page venue_new and module top, then overrides page, module and args from the
     * follow action's track info when it is present. State changes post the focus-click event with
     * this fragment's venueId and the status unchanged.
     */
    private fun initAttentionView(venueId: String, state: Int, pageNameTag: String = "") {
        attentionView = realView?.findViewById<View>(R.id.title_navbar_attention) as AttentionView
        attentionView?.setInitParams(venueId, "3")
        attentionView?.visibility = View.VISIBLE
        attentionView?.setState(state)
        attentionView?.setPageNameTag(pageNameTag)
        attentionView?.setPage("venue_new")
        attentionView?.setModule("top")
        actionFollow?.let { followAction ->
            followAction.getTrackInfo()?.let { trackInfo ->
                attentionView?.setPage(trackInfo.getSpmb())
                attentionView?.setModule(trackInfo.getSpmc())
                attentionView?.setArgsMap(trackInfo.getArgs())
            }
        }
        attentionView!!.setStateListener { status ->
            val event: Event = Event("cinemavenue_venue_item_focus_click", "")
            val data: FollowDataBean = FollowDataBean()
            data.id = this@VenueDetailFragment.venueId
            data.setStatus(status)
            event.data = data
            EventBus.getDefault()?.post(event)
        }
    }

    /**
     * tabClickScroll stays true from a tab tap until the user starts dragging, which keeps
     * scrollToTabAnchor from changing the selection during the tap's smooth scroll.
     */
    inner class RecyclerViewScrollListener : RecyclerView.OnScrollListener() {
        private var tabClickScroll = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                tabClickScroll = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (!isNewVenue) return
            // Alpha grows linearly over the first 120dp of scroll and is capped at 1. At density 3
            // that span is 360px, so an offset of 90px gives 0.25 and an offset of 60px gives
            // about 0.17.
            var offset: Int = recyclerView.computeVerticalScrollOffset()
            offset = if (offset < 0) 0 else offset
            var alpha: Float = abs(offset) * 1.0f
            alpha /= DensityUtil2.dpToPx(context, 120f)
            alpha = if (alpha > 1) 1f else alpha
            // At or below 0.2, the immersive elements stop taking clicks, the tab bar is hidden
            // and only the base-info tip shows; above it, the tab bar and the top tip show and the
            // base-info tip turns transparent.
            if (alpha <= 0.2) {
                popupWindowTop?.tipsImageView?.visibility = View.GONE
                immersiveVenueBg?.isClickable = false
                newStickyHeader?.isClickable = false
                newStickyHeader?.visibility = View.GONE
                followView?.isClickable = false
                popupWindowBaseInfo?.tipsImageView?.alpha = 1f
            } else {
                newStickyHeader?.isClickable = true
                immersiveVenueBg?.isClickable = true
                newStickyHeader?.visibility = View.VISIBLE
                followView?.isClickable = true
                popupWindowTop?.tipsImageView?.visibility = View.VISIBLE
                popupWindowBaseInfo?.tipsImageView?.alpha = 0f
            }

            immersiveVenueBg?.alpha = alpha
            followView?.alpha = alpha
            venueTitle?.alpha = alpha
            newStickyHeader?.alpha = alpha
            popupWindowTop?.tipsImageView?.alpha = alpha
            // Tab syncing errors are printed and ignored, so a failed lookup does not interrupt
            // scrolling.
            newStickyHeader?.let {
                try {
                    stickyHeaders?.let { tagList ->
                        scrollToTabAnchor(it, tagList, tabClickScroll)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun setTabClickScroll(click: Boolean) {
            tabClickScroll = click
        }
    }

    /**
     * Runs when the five-second delay ends, only in the immersive layout, with a navbar follow
     * view, while the fragment is visible and not followed. The base-info tip anchors to the
     * follow view registered under VenueBasicInfoViewHolder and is visible only while the navbar
     * button is nearly transparent. Tapping either tip closes both.
     */
    private fun showPopupWindow() {
        if (isNewVenue) {
            if (followView != null && isFragmentVisible && !isFollowed) {
                var followView: View? = FollowStateManager.instance.getFollowView(
                        this,
                        topVenueId,
                        "VenueBasicInfoViewHolder"
                    )
                popupWindowTop = FollowTipShowUtils(requireContext())
                popupWindowTop?.setOnClickListener {
                    popupWindowBaseInfo?.dismiss()
                    popupWindowTop?.dismiss()
                }
                popupWindowBaseInfo = FollowTipShowUtils(requireContext())
                popupWindowBaseInfo?.setOnClickListener {
                    popupWindowBaseInfo?.dismiss()
                    popupWindowTop?.dismiss()
                }
                if (followView != null) {
                    popupWindowBaseInfo?.show(followView)
                    if ((this@VenueDetailFragment.followView?.alpha ?: 0f) < 0.1f) {
                        popupWindowBaseInfo?.tipsImageView?.alpha = 1f
                    } else {
                        popupWindowBaseInfo?.tipsImageView?.alpha = 0f
                    }
                }
                // The top tip is anchored to the navbar follow button. It is hidden while that
                // button's alpha is below 0.1, which is the inverse of the base-info tip, so only
                // one tip is visible at a time.
                if (this@VenueDetailFragment.followView != null) {
                    popupWindowTop?.show(this@VenueDetailFragment.followView!!)
                    if (this@VenueDetailFragment.followView!!.alpha < 0.1f) {
                        popupWindowTop?.tipsImageView?.visibility = View.GONE
                    } else {
                        popupWindowTop?.tipsImageView?.visibility = View.VISIBLE
                        popupWindowTop?.tipsImageView?.alpha =
                            this@VenueDetailFragment.followView!!.alpha
                    }
                }
                // Both tips close on their own five seconds after being shown, unless onPause
                // cancels this first.
                handler.postDelayed(popupDismissRunnable, 5000)
            }
        }
    }

    /**
     * Parsing happens on the loader's thread, so the view work is posted to the UI thread.
     */
    private fun refreshContractedNavbar(value: VenueTopBean) {
        pageContext.runOnUIThread(RefreshContractedNavbarRunnable(this, value))
    }

    /**
     * Finds the component of the given type and computes its position in the content adapter,
     * stepping one earlier when its data has a visible title. It marks the scroll as tab-driven,
     * then smooth-scrolls with an offset so that the item lands below the tab bar.
     */
    private fun scrollToComponentAnchor(type: Int) {
        val contentAdapter = pageContext.getPageContainer()?.contentAdapter ?: return
        val pageContainer = pageContext.getPageContainer() ?: return
        val modules = pageContainer.currentModules ?: return
        for (module in modules) {
            val components = module.components

            for (component in components) {
                if (component.type == type) {
                    val adapter = component.adapter
                    if (adapter != null) {
                        var position =
                            getRealPositionForAdapter(contentAdapter, adapter)

                        val data: JSONObject? = component.property.data
                        val hasTitle = data?.let { hasTitle(it) } ?: false
                        if (hasTitle) position--
                        if (position >= 0) {
                            val context1 = adapter.pageContext
                            val fragment1 = context1?.fragment
                            if (fragment1 != null) {
                                val recyclerView1 = fragment1.recyclerView
                                if (recyclerView1 != null) {
                                    recyclerViewScrollListener?.setTabClickScroll(true)
                                    val stickyHeader = this.newStickyHeader
                                    if (stickyHeader != null) {
                                        // The offset is the tab bar's bottom relative to the list
                                        // parent's top; a bottom of 300 with a parent top of 100
                                        // gives 200.
                                        val parentTopTop = (recyclerView1.parent as? View)?.top ?: 0
                                        val scrollDy: Int =
                                            stickyHeader.bottom - parentTopTop
                                        RecyclerViewUtil.smoothScrollToPosition(
                                            recyclerView1.context,
                                            recyclerView1,
                                            position,
                                            scrollDy
                                        )
                                    }
                                }
                            }
                        }
                    }
                    break
                }
            }
        }
    }

    /**
     * Returns true only when title is non-empty and hiddenTitle is not the string true; a null
     * node gives false.
     */
    private fun hasTitle(node: JSONObject?): Boolean {
        node?.let {
            val title = node.getString("title")
            if (title.isNullOrEmpty()) {
                return false
            }
            val hiddenTitle: String? = node.getString("hiddenTitle")
            if (hiddenTitle == "true") {
                return false
            }
        } ?: return false

        return true
    }

    /**
     * Selects the tab whose section has scrolled under the tab bar. It returns immediately during
     * a tab-driven scroll, so a tap's target is not overridden by passing sections.
     */
    private fun scrollToTabAnchor(
        tabLayout: OneTabLayout,
        tags: List<StickyHeaderTabValue>,
        tabClickScroll: Boolean
    ) {
        if (tabClickScroll) {
            return
        }
        val parentTopTop = (recyclerView?.parent as? View)?.top ?: 0
        //根据头部位置设置tab滚动
        var index = tags.size - 1
        while (index >= 0) {
            val holder = findViewHolderForAdapterPosition(
                tags[index].componentType
            )
            if (holder != null) {
                val height = tabLayout.bottom + DensityUtil2.dpToPx(context, 10f)
                if (height > (holder.itemView.top + parentTopTop)) {
                    break
                }
            }
            index--
        }
        //根据列表向上设置tab
        val recyclerView = recyclerView ?: return
        val scrollExtent = recyclerView.computeVerticalScrollExtent()
        val scrollOffset = recyclerView.computeVerticalScrollOffset()
        // When the visible bottom plus 50dp reaches the scroll range, the last tab is chosen even
        // if its header has not reached the tabs; for example, an extent of 2000 plus an offset of
        // 3000 plus 150 is at least a range of 5100.
        val curY = scrollExtent + scrollOffset + DensityUtil2.dpToPx(context, 50f)

        val verticalScrollRange = recyclerView.computeVerticalScrollRange()
        if (curY >= verticalScrollRange) {
            index = tags.size - 1
        }

        // An index of -1, or the already selected index, leaves the tabs as they are.
        if (index < 0 || index >= tags.size || currentAnchorPosition == index) {
            return
        }

        //选中相应tab
        currentAnchorPosition = index
        tabLayout.setScrollPosition(index, 0f, true)
        // Selection is set explicitly on every tab, so exactly the chosen one shows as selected.
        for (i in 0..<tabLayout.getTabCount()) {
            if (i == index) {
                val tab: TabLayout.Tab? = tabLayout.getTabAt(i)
                tab?.let { tabLayout.setSelectedTab(tab, false) }
            } else {
                val tab: TabLayout.Tab? = tabLayout.getTabAt(i)
                tab?.let { tabLayout.setUnSelectedTab(tab, false) }
            }
        }
    }

    /**
     * Scans all modules, and when several components match, the last one wins. It returns null
     * when the row is not currently laid out, which makes scrollToTabAnchor skip that tag.
     */
    private fun findViewHolderForAdapterPosition(type: Int): RecyclerView.ViewHolder? {
        var viewHolder: RecyclerView.ViewHolder? = null
        val modules = pageContainer.currentModules
        modules.forEach { module ->
            for (component in module.getComponents()) {
                if (component.type == type) {
                    val adapter = component.adapter
                    if (adapter != null) {
                        var position = getRealPositionForAdapter(
                            pageContainer.contentAdapter,
                            adapter
                        )
                        val hasTitle = component.property.data?.let { hasTitle(it) } ?: false
                        if (hasTitle) position--
                        viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
                    }
                }
            }
        }
        return viewHolder
    }

    /**
     * These runnables carry loader results onto the UI thread through pageContext.runOnUIThread.
     */
    inner class PageBaseInfoRunnable(private val fragment: VenueDetailFragment) : Runnable {
        override fun run() {
            if (fragment.isNewVenue) {
                fragment.initContractedVenueTitle()
            } else {
                fragment.initUnContractedVenueTitle()
            }
        }
    }

    inner class ShowTagsRunnable(
        private val fragment: VenueDetailFragment,
        private val tags: List<StickyHeaderTabValue>?
    ) : Runnable {
        override fun run() {
            // A null tag list becomes an empty one, which clears the tab titles.
            fragment.showStickyHeader(tags ?: mutableListOf())
        }
    }

    inner class RefreshContractedNavbarRunnable(
        private val fragment: VenueDetailFragment,
        private val value: VenueTopBean?
    ) : Runnable {
        /**
         * Besides the follow setup and the title, replaces venueId with the header's id, which
         * later requests and attention-view events use.
         */
        override fun run() {
            if (value == null) {
                return
            }
            fragment.initFollowAction(value)
            fragment.venueTitle?.text = value.venueName
            fragment.venueId = value.venueId
        }
    }

    inner class LoadSuccessRunnable(private val fragment: VenueDetailFragment) : Runnable {
        override fun run() {
            fragment.hideLoadingDialog(activity)
        }
    }

    inner class LoadFailureRunnable(
        private val fragment: VenueDetailFragment,
        private val activity: Activity,
        private val response: IResponse
    ) : Runnable {
        override fun run() {
            fragment.hideLoadingDialog(activity)
            val message = response.getMessage()
            if (!TextUtils.isEmpty(message)) {
                BricksToastUtil.showToast(message)
            }
        }
    }

    /**
     * The static helpers below let the lambdas and runnables created in the fragment reach its
     * members through an explicit fragment parameter.
     */
    companion object {
        const val FOLLOW_MESSAGE_SEND = "VENUE_FOLLOW_MESSAGE_SEND"
        const val FOLLOW_MESSAGE_RECEIVE = "VENUE_FOLLOW_MESSAGE_RECEIVE"

        const val PATTERN_NAME: String = "venue"
        const val PATTERN_VERSION: String = "2.0"
        const val VENUE_ID: String = "venueId"

        const val VENUE_POP_OUT_DATE: String = "VenueDetail_pop_out_date"

        internal fun onContractedBackClicked(fragment: VenueDetailFragment, it: View) {
            fragment.activity?.onBackPressed()
        }

        internal fun onUnContractedBackClicked(fragment: VenueDetailFragment, it: View) {
            fragment.activity?.onBackPressed()
        }

        internal fun onUnContractedShareClicked(fragment: VenueDetailFragment, it: View) {
            fragment.share()
        }

        /**
         * Clearing both fields makes the next showPopupWindow create fresh tips.
         */
        internal fun dismissPopupWindows(fragment: VenueDetailFragment) {
            val tempPopupWindowTop = fragment.popupWindowTop
            tempPopupWindowTop?.dismiss()
            fragment.popupWindowBaseInfo?.dismiss()
            fragment.popupWindowTop = null
            fragment.popupWindowBaseInfo = null
        }

        internal fun onBlurColorReady(fragment: VenueDetailFragment, color: Int) {
            fragment.renderBg(color)
        }

        internal fun onPopupDelayElapsed(fragment: VenueDetailFragment) {
            fragment.showPopupWindow()
        }

        /**
         * A bitmap larger than the requested size in either dimension is scaled to exactly that
         * width and height, which can change its aspect ratio; a smaller one passes through as is.
         * A missing bitmap ends the call without changing the background.
         */
        internal fun onHeaderBitmapLoaded(
            width: Int, height: Int,
            fragment: VenueDetailFragment, imgUrl: String, succEvent: SuccessEvent,
        ) {
            val srcBitmap = succEvent.bitmap ?: return
            if (srcBitmap.width > width || srcBitmap.height > height) {
                fragment.performBackgroundGaussianBlur(
                    bitmap = Bitmap.createScaledBitmap(
                        srcBitmap, width, height, true
                    ),
                    imgUrl = imgUrl
                )
            } else {
                fragment.performBackgroundGaussianBlur(
                    bitmap = srcBitmap,
                    imgUrl = imgUrl
                )
            }
        }

        /**
         * A failed load shows the same placeholder and grey background as a missing url.
         */
        internal fun onHeaderBitmapFailed(fragment: VenueDetailFragment, failEvent: FailEvent) {
            fragment.immersiveVenueBg?.setLocalDrawable(R.drawable.basic_no_pic_title_bg)
            fragment.contentContainer?.setBackgroundColor(Color.argb(255, 66,66,66))
        }
    }
}
