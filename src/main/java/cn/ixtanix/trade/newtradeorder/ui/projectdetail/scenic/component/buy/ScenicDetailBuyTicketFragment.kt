/*
 * Shows a scenic ticket's purchase notes and product introduction in a scrolling list with an
 * anchor indicator, plus a bottom bar with the lowest price, a pre-sale countdown and a buy
 * button. onViewCreated binds views and sets up the list and rich-text helper in initView, then
 * loadData requests ScenicDetailBuyRequest by itemId. On success the response is stored in
 * buyResult and initData redraws everything from it; on failure the content is swapped for an
 * error state view. buyResult, curIndicatorIndex and userTouch are shared by the render path, the
 * scroll listeners and the click handlers. A buy tap checks the button's clickable flag and login,
 * then opens the SKU page, and its result triggers a silent reload.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter.ScenicBuyBottomEmptyAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter.ScenicBuyIntroduceHighlightAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter.ScenicBuyIntroduceServiceInfoAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter.ScenicBuyIntroduceTitleAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.adapter.ScenicBuyNoticeAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.bean.ScenicIndicatorBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.util.ScenicCountdownTimer
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.view.ScenicBuyDecoration
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.view.ScenicBuyTicketIndicatorView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicDetailBuyButton
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicDetailBuyResult
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.request.ScenicDetailBuyRequest

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.pictures.bricks.base.PicturesBaseFragment
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.bricks.view.DigitTextView
import com.alibaba.pictures.bricks.view.FakeBoldTextView
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.cornerstone.common.ILoginListener
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.richtext.sdk.bean.ClickImgInfo
import com.alibaba.pictures.richtext.sdk.bean.ErrType
import com.alibaba.pictures.richtext.sdk.bean.FailInfo
import com.alibaba.pictures.richtext.sdk.bean.RichInput
import com.alibaba.pictures.richtext.sdk.bean.RichParams
import com.alibaba.pictures.richtext.sdk.func.Action4RichText
import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.velnotor.onearch.adapter.state.StateViewManager
import com.youku.arch.v3.page.state.IStateView
import com.youku.arch.v3.page.state.State

import java.util.ArrayList
import java.util.Properties

import unnamed.AppEntry
import unnamed.DisplayHelper
import unnamed.DoloresRequestBuilder
import unnamed.ImagePreviewLauncher
import unnamed.LoginManagerProxy
import unnamed.LogUtil
import unnamed.NavigatorProxy
import unnamed.AppEnvironment
import unnamed.ColorResolver
import com.alibaba.pictures.richtext.init.RichText
import unnamed.RichTextErrorReporter
import unnamed.ScenicTimeHelper
import unnamed.SessionCache
import unnamed.ShapeBuilder2
import unnamed.SightNavigator
import unnamed.StatsHub
import unnamed.ThemeAttrResolver
import unnamed.TouchAreaUtils
import com.alibaba.pictures.richtext.sdk.viewdata.ViewData
import unnamed.UtTracker3

/**
 * 门票介绍.
 */
class ScenicDetailBuyTicketFragment : PicturesBaseFragment() {

    /**
     * Read from arguments in onCreate. Bundle.getLong yields 0 when the key is absent, so this is
     * null only when no arguments were set. It is the request's item id and the key for the
     * rich-text helper, the image preview and the SKU cache entry.
     */
    private var itemId: Long? = null
    /**
     * Used only in tracking data (page properties, exposure and click events). When null,
     * getUTPageData leaves view_id out.
     */
    private var venueId: String? = null
    /**
     * Falls back to FROM_SOURCE_DEFAULT when the argument is missing. FROM_SOURCE_ORDER hides the
     * whole bottom bar, and only FROM_SOURCE_DEFAULT sends the buy button exposure event.
     */
    private var fromSource: String? = null
    private var title: FakeBoldTextView? = null
    private var blankBlack: View? = null
    /**
     * Hidden while the loading or error view fills flStateContainer, and shown again after a
     * successful load.
     */
    internal var llContent: LinearLayout? = null
    /**
     * Created lazily on the first showLoadingView and reused afterwards. Its content view is
     * removed from the container once a load succeeds.
     */
    private var loadingView: IStateView? = null
    /**
     * Created lazily on the first failure and reused. It is re-added to the container only when
     * its content view has no parent.
     */
    private var errorView: IStateView? = null
    /**
     * Holds either the loading view or the error view. Each show call clears the container before
     * adding its own view, so the two never appear together.
     */
    private var flStateContainer: FrameLayout? = null
    private var indicator: ScenicBuyTicketIndicatorView? = null
    private var close: BricksIconFontTextView? = null
    private var recyclerview: RecyclerView? = null
    private var rootView: View? = null
    /**
     * Pre-sale countdown bar. initData shows it only while a countdown runs, and it is always
     * hidden when the page is opened from the order page.
     */
    private var llReserve: LinearLayout? = null
    private var iconReserve: BricksIconFontTextView? = null
    private var tvReserveTips: TextView? = null
    private var tvReserveDay: DigitTextView? = null
    private var tvReserveDayUnit: TextView? = null
    private var tvReserveHour: DigitTextView? = null
    private var tvReserveMinute: DigitTextView? = null
    private var tvReserveSecond: DigitTextView? = null
    /**
     * Bottom buy bar holding the price and the buy button. buyTicketVisibility hides it for the
     * order-page source.
     */
    private var rlBuyTicket: RelativeLayout? = null
    private var llPrice: LinearLayout? = null
    private var pricePrefix: PuHuiTiTextView? = null
    private var priceNum: DigitTextView? = null
    private var priceSuffix: TextView? = null
    private var buyTicket: PuHuiTiTextView? = null

    private val itemDecor = ScenicBuyDecoration()
    /**
     * Rebuilt on each load. The notice anchor carries index 0 and the introduction anchor index 1,
     * so with both sections present the list holds anchors 0 and 1.
     */
    private var indicatorList: MutableList<ScenicIndicatorBean> = ArrayList()
    /**
     * The anchor position the list should rest on. It is reset to 0 on each load and set by anchor
     * clicks, and the idle-scroll check jumps back to it unless the user has touched the list.
     */
    private var curIndicatorIndex: Int = 0
    /**
     * Built in initRecycleView only when the fragment has an activity. setDelegateAdapter passes
     * it to every new DelegateAdapter.
     */
    private var vLayoutManager: VirtualLayoutManager? = null

    /**
     * Replaced with a fresh instance on every successful load, so sections from an earlier
     * response do not linger.
     */
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Stays null when initRichTextToolkit found no activity or no itemId. Every use is null-safe,
     * so in that case the rich-text introduction is simply absent from the list.
     */
    private var mRichText: RichText? = null
    /**
     * Returned by getUtPageName and also used to look up the state view delegate for the loading
     * and error views.
     */
    private var utPageName: String? = "ticketdetail"

    /**
     * The last successful response. Every render step reads it through null-safe calls, and the
     * countdown-finished handler changes its buyButton in place.
     */
    internal var buyResult: ScenicDetailBuyResult? = null
    /**
     * Created on the first load that needs a countdown and reused on later loads. It is cancelled
     * when no countdown applies and in onDestroy.
     */
    private var scenicCountdownTimer: ScenicCountdownTimer? = null

    /**
     * Set true by any touch-down or move on the list and cleared only by an anchor click. While it
     * is true, the idle-scroll check does not pull the list back to curIndicatorIndex.
     */
    private var userTouch: Boolean = false

    /**
     * Optional callback for loadData. onSuccess receives the response before the fragment stores
     * and renders it, and onFail runs before the error view is shown.
     */
    interface IScenicDetailBuyResult {
        fun onSuccess(buyResult: ScenicDetailBuyResult)
        fun onFail()
    }

    override fun getLayoutResId(): Int {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "1")) { return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as Int } }
        return R.layout.fragment_scenic_buy
    }

    /**
     * Tracking properties for this page. view_id is added only when venueId is not null; otherwise
     * the returned Properties is empty.
     */
    override fun getUTPageData(): Properties {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "5")) { return surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this)) as Properties } }
        val pageData = Properties()
        venueId?.let {
            pageData["view_id"] = it
        }
        return pageData
    }

    override fun getUtPageName(): String? {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "2")) { return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this)) as String? } }
        return utPageName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "17")) { surgeonFlag!!.`surgeon$dispatch`("17", arrayOf(this, requestCode, resultCode, data)); return } }
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code used by openSkuActivity. The data is reloaded without the
        // loading view, and resultCode and data are ignored, so any return from the SKU page
        // refreshes the content.
        if (requestCode == REQUEST_CODE) {
            loadData(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "6")) { surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this, savedInstanceState)); return } }
        super.onCreate(savedInstanceState)
        // Arguments are read here, before onViewCreated, because loadData and initRichTextToolkit
        // there depend on itemId.
        itemId = arguments?.getLong(ITEM_ID)
        venueId = arguments?.getString(VENUE_ID)
        fromSource = arguments?.getString(FROM_SOURCE, FROM_SOURCE_DEFAULT)

        UtTracker3.instance.updatePageName("page_ticketdetail", "ticketdetail")
    }

    override fun onDestroy() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "9")) { surgeonFlag!!.`surgeon$dispatch`("9", arrayOf(this)); return } }
        super.onDestroy()
        // Stops the countdown timer and releases the rich-text helper created in
        // initRichTextToolkit.
        scenicCountdownTimer?.cancelTimer()
        mRichText?.release()
    }

    override fun onRefreshClick(): Boolean {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "8")) { return surgeonFlag!!.`surgeon$dispatch`("8", arrayOf(this)) as Boolean } }
        // Clears the error view, then reloads with the loading view. Returning true reports the
        // click as handled.
        hideErrorView(activity)
        loadData()
        return true
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "7")) { surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this, rootView, savedInstanceState)); return } }
        super.onViewCreated(rootView, savedInstanceState)
        // Stored before initView, which finds every child view through this field.
        this.rootView = rootView
        initView()

        // Pull-to-refresh and load-more are both turned off, so reloads come from the error view's
        // retry, login success or a return from the SKU page.
        getRefreshLayout()?.setEnableLoadMore(false)
        getRefreshLayout()?.setEnableRefresh(false)

        // Runs after initView so that the layout manager and mRichText exist before the response
        // is rendered.
        loadData()
    }

    override fun setUtPageName(utPageName: String?) {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "3")) { surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, utPageName)); return } }
        this.utPageName = utPageName
    }

    override fun enableUTReport(): Boolean {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "4")) { return surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this)) as Boolean } }
        return true
    }

    private fun buyTicketVisibility() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "16")) { surgeonFlag!!.`surgeon$dispatch`("16", arrayOf(this)); return } }
        // Called once in initView, before any data arrives, and again after each load. The
        // order-page source hides both the countdown bar and the buy bar. Any other source shows
        // the buy bar and leaves the countdown bar to initData.
        if (FROM_SOURCE_ORDER == fromSource) {
            llReserve?.visibility = View.GONE
            rlBuyTicket?.visibility = View.GONE
        } else {
            rlBuyTicket?.visibility = View.VISIBLE
        }
    }

    /**
     * 跳转到 Skuactivity 预售
     */
    private fun gotoBuyTicket() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "13")) { surgeonFlag!!.`surgeon$dispatch`("13", arrayOf(this)); return } }
        // Only registers the tap handler. The clickable check, the login check and the navigation
        // all happen in onBuyTicketClick at tap time.
        buyTicket?.setOnClickListener {
            onBuyTicketClick()
        }
    }

    private fun handleBuyBtnStatus() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "19")) { surgeonFlag!!.`surgeon$dispatch`("19", arrayOf(this)); return } }

        // The label is copied from the response, then the status picks one of three styles. A null
        // status, or one not listed below, keeps whatever style the button already had.
        buyTicket?.text = buyResult?.buyButton?.text
        val buyTicketStausType = buyResult?.buyButton?.status
        // For example, PRE_RESERVE or BUY selects SOLID_LIGHT, LACK_REGISTER selects STROKE_LIGHT,
        // and SOLD_OUT, CHANNEL_NOT_SUPPORT, NOT_SALE or OFF_SHELF select SOLID_GREY.
        when (buyTicketStausType) {
            ScenicDetailBuyButton.ButtonStatus.PRE_RESERVE.status, ScenicDetailBuyButton.ButtonStatus.BUY.status -> handleBuyBtnStyle(ScenicDetailBuyButton.ButtonStyle.SOLID_LIGHT)
            ScenicDetailBuyButton.ButtonStatus.LACK_REGISTER.status -> handleBuyBtnStyle(ScenicDetailBuyButton.ButtonStyle.STROKE_LIGHT)
            ScenicDetailBuyButton.ButtonStatus.SOLD_OUT.status, ScenicDetailBuyButton.ButtonStatus.CHANNEL_NOT_SUPPORT.status, ScenicDetailBuyButton.ButtonStatus.NOT_SALE.status, ScenicDetailBuyButton.ButtonStatus.OFF_SHELF.status -> handleBuyBtnStyle(ScenicDetailBuyButton.ButtonStyle.SOLID_GREY)
        }
    }


    private fun handleBuyBtnStyle(btnStyle: ScenicDetailBuyButton.ButtonStyle) {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "20")) { surgeonFlag!!.`surgeon$dispatch`("20", arrayOf(this, btnStyle)); return } }

        // The switch stays false when no config provider is set. It chooses between the alternate
        // drawable, text color and font and the default gradient look.
        val appConfigProvider = AppEnvironment.instance.appConfigProvider
        var isPioneerOpen = false
        appConfigProvider?.let {
            isPioneerOpen = appConfigProvider.isPioneerOpen
        }

        buyTicket?.let {
            // Text color for each style. STROKE_LIGHT is the only style whose color also depends
            // on the switch.
            val textColor = when (btnStyle) {
                ScenicDetailBuyButton.ButtonStyle.SOLID_LIGHT -> ThemeAttrResolver.resolveColor(R.attr.scenicBuyBtnTextColor, it.context)
                ScenicDetailBuyButton.ButtonStyle.SOLID_GREY -> ColorResolver.instance.getColor(R.color.white)
                ScenicDetailBuyButton.ButtonStyle.STROKE_LIGHT -> if (isPioneerOpen) ColorResolver.instance.getColor(R.color.bricks_171717) else ColorResolver.instance.getColor(R.color.color_FF4886)
            }
            it.setTextColor(textColor)

            when (btnStyle) {
                // With the switch on, SOLID_LIGHT uses a ready-made drawable resource. Otherwise
                // it gets a left-to-right gradient between two color resources with 100 dp
                // corners.
                ScenicDetailBuyButton.ButtonStyle.SOLID_LIGHT -> {
                    if (isPioneerOpen) {
                        buyTicket?.background = ColorResolver.instance.getDrawable(R.drawable.pioneer_btn_default_r4)
                    } else {
                        ShapeBuilder2.create()
                            .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ColorResolver.instance.getColor(R.color.color_FF3299), ColorResolver.instance.getColor(R.color.color_FF4A72))
                            .cornerRadius(DisplayHelper.instance.dpToPx(100f))
                            .into(buyTicket)
                    }
                }
                // SOLID_GREY and STROKE_LIGHT take their corner radius from a theme attribute.
                // STROKE_LIGHT draws only an outline of width 1 in the theme's price color, with
                // no fill.
                ScenicDetailBuyButton.ButtonStyle.SOLID_GREY -> {
                    ShapeBuilder2.create()
                        .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ColorResolver.instance.getColor(R.color.color_D1D1D1), ColorResolver.instance.getColor(R.color.color_A7A7A7))
                        .cornerRadius(ThemeAttrResolver.resolveDimension(R.attr.scenicBuyReserveTextRadius, it.context))
                        .into(buyTicket)
                }
                ScenicDetailBuyButton.ButtonStyle.STROKE_LIGHT -> {
                    ShapeBuilder2.create()
                        .stroke(1, ThemeAttrResolver.resolveColor(R.attr.scenicBuyPriceColor, it.context))
                        .cornerRadius(ThemeAttrResolver.resolveDimension(R.attr.scenicBuyReserveTextRadius, it.context))
                        .into(buyTicket)
                }
            }

            // Runs after the background in every branch, so the button font always follows the
            // switch.
            it.setEnablePuHui(isPioneerOpen)
        }
    }

    private fun initData() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "14")) { surgeonFlag!!.`surgeon$dispatch`("14", arrayOf(this)); return } }

        val appConfigProvider = AppEnvironment.instance.appConfigProvider
        var isPioneerOpen = false
        appConfigProvider?.let {
            isPioneerOpen = appConfigProvider.isPioneerOpen
        }

        // The buy button exposure is reported only when the page was opened from the scenic detail
        // page; the order page and unknown sources send none.
        if (FROM_SOURCE_DEFAULT == fromSource) {
            StatsHub.instance.exposure(buyTicket)
                .page("ticketdetail")
                .position("bottom", "btn")
                .put("item_id", itemId.toString())
                .put("view_id", venueId)
                .commit()
        }

        title?.text = buyResult?.item?.title

        // 重绘指示器
        indicatorList.clear()
        // Anchors are rebuilt from scratch. The notice anchor needs a non-empty notice list, and
        // the introduction anchor needs desc.hasDesc().
        curIndicatorIndex = 0
        if (buyResult?.notice?.isNotEmpty() == true) {
            indicatorList.add(ScenicIndicatorBean("购买须知", 0))
        }
        buyResult?.desc?.let {
            if (it.hasDesc()) {
                indicatorList.add(ScenicIndicatorBean("产品介绍", 1))
            }
        }

        // The indicator appears only when both anchors exist. With zero or one anchor there is
        // nothing to switch between, and onScrolled also skips anchor updates.
        if (indicatorList.size > 1) {
            indicator?.visibility = View.VISIBLE
            indicator?.setAnchorList(indicatorList)
        } else {
            indicator?.visibility = View.GONE
        }


        // A new adapter is attached before the scroll, so the list starts at position 0 and the
        // indicator marks the first anchor.
        setDelegateAdapter()
        recyclerview?.smoothScrollToPosition(curIndicatorIndex)
        indicator?.setSelectAnchor(curIndicatorIndex)

        // 预售
        var isCountDownShow = false
        // A countdown needs four things: PRE_RESERVE status, a positive sellStartTime, a positive
        // rcdt, and a sellStartTime later than TimeSyncer's server time. For example, with
        // sellStartTime 5 000 ms after the synced time, the bar shows and the timer starts. If
        // sellStartTime is already past, the bar is hidden.
        val isPreReserve = (buyResult?.buyButton?.status == ScenicDetailBuyButton.ButtonStatus.PRE_RESERVE.status)
        if (isPreReserve) {
            val deadlineTime = buyResult?.item?.sellStartTime ?: 0L
            if (deadlineTime > 0) {
                val serverTime = buyResult?.item?.rcdt ?: 0L
                if (serverTime > 0) {
                    val isBefore = (buyResult?.item?.sellStartTime ?: 0L) > TimeSyncer.instance.getServerTime()
                    if (isBefore) { // 开售倒计时
                        isCountDownShow = true
                        llReserve?.visibility = View.VISIBLE
                        // The listener is attached only when the timer is created. It reads
                        // buyResult on each callback, so later reloads still use the latest
                        // response.
                        if (scenicCountdownTimer == null) {
                            scenicCountdownTimer = ScenicCountdownTimer(object : ScenicCountdownTimer.OnTimeCountDownListener {
                                override fun onCountDownStart(day: String?, hour: String?, minute: String?, second: String?) {
                                    surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "1")) { surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, day, hour, minute, second)); return } }
                                    // 文案倒计时
                                    if (buyResult?.item?.onSaleTime?.isNotEmpty() == true) {
                                        tvReserveTips?.text = buyResult?.item?.onSaleTime
                                        return
                                    }
                                    // Reached only when onSaleTime is null or empty. In that case
                                    // the tip shows sellStartTime formatted by ScenicTimeHelper.
                                    val deadline = buyResult?.item?.sellStartTime ?: 0L
                                    val time = ScenicTimeHelper.formatDeadline(deadline)
                                    tvReserveTips?.text = time
                                }

                                override fun onCountDownTip(timeRatio: Long, day: String?, hour: String?, minute: String?, second: String?) {
                                    surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "2")) { surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, timeRatio, day, hour, minute, second)); return } }
                                    // Fills the digit views on each tick. Hour and minute get a
                                    // trailing colon, so hour 05, minute 12 and second 30 render
                                    // as "05:", "12:" and "30".
                                    tvReserveDay?.text = day
                                    tvReserveDayUnit?.text = "天"
                                    tvReserveHour?.text = "$hour:"
                                    tvReserveMinute?.text = "$minute:"
                                    tvReserveSecond?.text = second
                                }

                                override fun onCountDownFinished(turn: Long) {
                                    surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "3")) { surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, turn)); return } }
                                    // When the countdown ends, the button's status and text switch
                                    // in place to their post-countdown values and the button is
                                    // restyled. No reload happens here.
                                    buyResult?.buyButton?.let {
                                        llReserve?.visibility = View.GONE
                                        it.status = it.getAfterCountdownStatus()
                                        it.text = it.getAfterCountdownText()

                                        handleBuyBtnStatus()
                                    }
                                }
                            })
                        }

                        // The remaining time is computed by ScenicTimeHelper from rcdt and
                        // sellStartTime. The timer is reset and restarted with it on every load
                        // that qualifies.
                        val surplusTime = ScenicTimeHelper.syncCountdown(buyResult?.item?.rcdt ?: 0L, buyResult?.item?.sellStartTime ?: 0L)
                        scenicCountdownTimer?.setCountdownMillis(surplusTime)
                        scenicCountdownTimer?.startCountDown()
                    }
                }
            }
        }

        // Any path that did not start a countdown stops a timer left from an earlier load and
        // hides the bar.
        if (!isCountDownShow) {
            scenicCountdownTimer?.cancelTimer()
            llReserve?.visibility = View.GONE
        }


        // 价格
        if (buyResult?.item?.lowestPrice.isNullOrEmpty()) {
            // With no lowestPrice the whole price block is hidden. Otherwise the prefix, number
            // and suffix are shown, and the number's typeface follows the switch.
            llPrice?.visibility = View.GONE
        } else {
            llPrice?.visibility = View.VISIBLE
            pricePrefix?.visibility = View.VISIBLE
            priceSuffix?.visibility = View.VISIBLE
            pricePrefix?.text = "¥"
            pricePrefix?.setEnablePuHui(isPioneerOpen)

            priceNum?.text = buyResult?.item?.lowestPrice
            priceNum?.setTypefaceStyle(if (isPioneerOpen) DigitTextView.BricksTypefaceStyle.DM_PU_HUI else DigitTextView.BricksTypefaceStyle.DM_DIGIT)
            priceSuffix?.text = "起"

            // For this one fixed text value, the currency prefix and the suffix are hidden, so
            // only the text itself is shown.
            if (buyResult?.item?.lowestPrice == "价格待定") {
                pricePrefix?.visibility = View.GONE
                priceNum?.text = buyResult?.item?.lowestPrice
                priceSuffix?.visibility = View.GONE
            }

            if (buyResult?.item?.lowestPrice.isNullOrEmpty()) {
                llPrice?.visibility = View.GONE
            }
        }


        // button状态
        handleBuyBtnStatus()
        // Runs after handleBuyBtnStatus, so the source check has the last word and hides the bar
        // for the order page whatever the button state. After it, the introduction HTML goes to
        // the rich-text helper, whose adapter setDelegateAdapter already added, and the whole
        // adapter is notified.
        buyTicketVisibility()

        // richText
        mRichText?.process(RichInput(null, buyResult?.desc?.introduce, false))

        // 刷新adapter
        delegateAdapter?.notifyDataSetChanged()
    }

    /**
     * Installs a layout manager whose smooth scroll snaps the target item to the list's top, plus
     * listeners that keep the indicator in step with the list. Without an activity nothing is set
     * up, and the list gets no layout manager.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initRecycleView() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "11")) { surgeonFlag!!.`surgeon$dispatch`("11", arrayOf(this)); return } }

        activity?.let {
            vLayoutManager = object : VirtualLayoutManager(it, RecyclerView.VERTICAL, false) {

                override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                    surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "1")) { surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, recyclerView, state, position)); return } }

                    val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                        //这里可以改变滚动速度
                        override fun calculateTimeForScrolling(dx: Int): Int {
                            surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "1")) { return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, dx)) as Int } }
                            // Returns 100 ms for any distance dx, instead of a time that grows
                            // with the distance.
                            return 100
                        }

                        override fun getVerticalSnapPreference(): Int {
                            surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "2")) { return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this)) as Int } }
                            // SNAP_TO_START aligns the target item's top edge with the list's top
                            // edge.
                            return SNAP_TO_START
                        }
                    }
                    // The position is treated as an adapter position. Anchor clicks and initData
                    // pass anchor indices here directly.
                    linearSmoothScroller.targetPosition = position
                    startSmoothScroll(linearSmoothScroller)
                }
            }

            recyclerview?.let {
                it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "2")) { surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, recyclerView, newState)); return } }

                        super.onScrollStateChanged(recyclerView, newState)
                        // When scrolling stops, the user has not touched the list, and the first
                        // visible item differs from curIndicatorIndex, the list jumps straight to
                        // it. For example, an anchor-1 scroll that stops with item 0 still first
                        // is finished by scrollToPosition(1).
                        if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                            val position = vLayoutManager?.findFirstVisibleItemPosition()
                            LogUtil.debug("ScenicDetailBuyTicket::", "position:$position")
                            LogUtil.debug("ScenicDetailBuyTicket::", "userTouch:$userTouch")
                            if (!userTouch && position != curIndicatorIndex) {
                                recyclerview?.scrollToPosition(curIndicatorIndex)
                                userTouch = false
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "1")) { surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, recyclerView, dx, dy)); return } }

                        super.onScrolled(recyclerView, dx, dy)
                        // Anchor tracking applies only when the indicator is showing two anchors.
                        if (indicatorList.size <= 1) {
                            return
                        }

                        // The first visible position is clamped to the last anchor index.
                        // Positions 0 and 1 map to themselves, and any later position, such as 5,
                        // selects anchor 1. A missing manager counts as position 0.
                        var position = vLayoutManager?.findFirstVisibleItemPosition() ?: 0
                        position = if (position <= 1) position else 1
                        indicator?.setSelectAnchor(position)
                    }
                })
            }

            // Touch events are only observed. onRecycleTouch returns false, so the list still
            // handles them and scrolls.
            recyclerview?.setOnTouchListener { _, event ->
                onRecycleTouch(event)
            }
            recyclerview?.layoutManager = vLayoutManager
        }
    }

    private fun onRecycleTouch(event: MotionEvent?): Boolean {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "26")) { return surgeonFlag!!.`surgeon$dispatch`("26", arrayOf(this, event)) as Boolean } }

        // Only ACTION_DOWN and ACTION_MOVE set the flag. ACTION_UP leaves it unchanged, so
        // userTouch stays true after the finger lifts.
        if (MotionEvent.ACTION_DOWN == event?.action || MotionEvent.ACTION_MOVE == event?.action) {
            userTouch = true
        }
        return false
    }

    private fun initRichTextToolkit() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "12")) { surgeonFlag!!.`surgeon$dispatch`("12", arrayOf(this)); return } }

        // Both an activity and an itemId are required. Otherwise mRichText stays null and the
        // introduction is left out of the list.
        val context = activity ?: return
        val id = itemId ?: return
        val itemIdText = id.toString()

        // The item id text is the first RichParams value. It is also captured for error reports,
        // and the numeric id for the image preview.
        mRichText = RichText(context,
                RichParams(itemIdText, Int.MAX_VALUE),
                object : Action4RichText {
                    override fun alarm(errType: ErrType, failInfo: FailInfo) {
                        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "1")) { surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, errType, failInfo)); return } }
                        // Rich-text problems are reported with the item id and the current title,
                        // falling back to an empty title before any response is stored.
                        RichTextErrorReporter.instance.reportRichTextWarning(errType, failInfo, itemIdText, buyResult?.item?.title
                                ?: "")
                    }

                    override fun openImgBrowserPage(clickImgInfo: ClickImgInfo) {
                        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "3")) { surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, clickImgInfo)); return } }

                        // Clicked images are converted into the preview list and opened at the
                        // clicked index, using the captured activity and item id.
                        val list = ImagePreviewLauncher.toPicInfoList(clickImgInfo.picInfo)
                        ImagePreviewLauncher.openBrowser(context, id, list, clickImgInfo.pos)
                    }

                    override fun openImgHrefPage(href: String) {
                        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "4")) { surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this, href)); return } }

                        // Image links are handed to the app's URL navigator using the activity
                        // captured at setup.
                        NavigatorProxy.instance.handleUrl(context, href)
                    }

                    override fun modifyItemsShape(linkedList: ArrayList<ViewData<*>>) {
                        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "2")) { surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, linkedList)); return } }

                        // The rich-text items' corners are adjusted according to whether the
                        // response has a highlight section; a null highLight passes false.
                        val isModify = buyResult?.desc?.highLight != null
                        RichText.updateShapeCorners(linkedList, isModify)
                    }
                })
    }


    private fun initView() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "10")) { surgeonFlag!!.`surgeon$dispatch`("10", arrayOf(this)); return } }

        val appConfigProvider = AppEnvironment.instance.appConfigProvider
        var isPioneerOpen = false
        appConfigProvider?.let {
            isPioneerOpen = appConfigProvider.isPioneerOpen
        }

        // Every lookup goes through rootView, which onViewCreated stores first. A missing id
        // leaves that field null, and the null-safe calls on it then do nothing.
        title = rootView?.findViewById(R.id.tv_title)
        blankBlack = rootView?.findViewById(R.id.blank_black)
        llContent = rootView?.findViewById(R.id.ll_content)
        flStateContainer = rootView?.findViewById(R.id.fl_state_container)
        indicator = rootView?.findViewById(R.id.indicator)
        close = rootView?.findViewById(R.id.close)

        recyclerview = rootView?.findViewById(R.id.recyclerview)
        // Added once here. setDelegateAdapter swaps adapters without touching the decoration.
        recyclerview?.addItemDecoration(itemDecor)


        llReserve = rootView?.findViewById(R.id.ll_reserve)
        iconReserve = rootView?.findViewById(R.id.icon_reserve)
        tvReserveTips = rootView?.findViewById(R.id.tv_reserve_tips)
        tvReserveDay = rootView?.findViewById(R.id.tv_reserve_day)
        tvReserveDayUnit = rootView?.findViewById(R.id.tv_reserve_day_unit)
        tvReserveHour = rootView?.findViewById(R.id.tv_reserve_hour)
        tvReserveMinute = rootView?.findViewById(R.id.tv_reserve_minute)
        tvReserveSecond = rootView?.findViewById(R.id.tv_reserve_second)

        rlBuyTicket = rootView?.findViewById(R.id.rl_buy_ticket)
        llPrice = rootView?.findViewById(R.id.ll_price)
        pricePrefix = rootView?.findViewById(R.id.tv_price_prefix)
        priceNum = rootView?.findViewById(R.id.tv_price_num)
        priceSuffix = rootView?.findViewById(R.id.tv_price_suffix)
        buyTicket = rootView?.findViewById(R.id.tv_buy_ticket)

        // The blank area and the close icon both close the page the same way, through the host
        // activity.
        blankBlack?.setOnClickListener {
            onBlankBlackClick()
        }

        // Enlarges the close icon's touch target by 50 through TouchAreaUtils before the click
        // listener is set.
        TouchAreaUtils.expandTouchAreaLater(close, 50)
        close?.setOnClickListener {
            onCloseClick()
        }

        indicator?.setOnAnchorItemClickListener(object : ScenicBuyTicketIndicatorView.OnAnchorItemClickListener {
            override fun onAnchorItemClick(position: Int, anchor: String) {
                surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "1")) { surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, position, anchor)); return } }

                // An anchor click records the target and clears userTouch. If the smooth scroll
                // stops short, the idle check then finishes the move to this position.
                curIndicatorIndex = position
                userTouch = false
                recyclerview?.smoothScrollToPosition(position)
            }

        })

        // 预售
        llReserve?.setBackgroundColor(ThemeAttrResolver.resolveColor(R.attr.scenicBuyReserveBgColor, context))
        // The countdown bar's background and all of its texts use theme attributes resolved
        // against the fragment's context. The price prefix and number below share the theme's
        // price color.
        iconReserve?.setTextColor(ThemeAttrResolver.resolveColor(R.attr.scenicBuyReserveTextColor, context))
        tvReserveTips?.setTextColor(ThemeAttrResolver.resolveColor(R.attr.scenicBuyReserveTextColor, context))
        tvReserveDay?.setTextColor(ThemeAttrResolver.resolveColor(R.attr.scenicBuyReserveTextColor, context))
        tvReserveDayUnit?.setTextColor(ThemeAttrResolver.resolveColor(R.attr.scenicBuyReserveTextColor, context))
        tvReserveHour?.setTextColor(ThemeAttrResolver.resolveColor(R.attr.scenicBuyReserveTextColor, context))
        tvReserveMinute?.setTextColor(ThemeAttrResolver.resolveColor(R.attr.scenicBuyReserveTextColor, context))
        tvReserveSecond?.setTextColor(ThemeAttrResolver.resolveColor(R.attr.scenicBuyReserveTextColor, context))

        // 价格
        pricePrefix?.setTextColor(ThemeAttrResolver.resolveColor(R.attr.scenicBuyPriceColor, context))
        priceNum?.setTextColor(ThemeAttrResolver.resolveColor(R.attr.scenicBuyPriceColor, context))


        // The list must be ready before the first load renders into it, and initRichTextToolkit
        // must run before setDelegateAdapter asks mRichText for its adapter. The visibility call
        // hides the bar for the order page before any data arrives.
        initRecycleView()
        buyTicketVisibility()
        initRichTextToolkit()
        gotoBuyTicket()
    }


    /**
     * Fetches the ticket detail for itemId. With showLoading false, used after login and on return
     * from the SKU page, the current content stays visible while the request runs.
     */
    private fun loadData(showLoading: Boolean = true, callback: IScenicDetailBuyResult? = null) {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "18")) { surgeonFlag!!.`surgeon$dispatch`("18", arrayOf(this, showLoading, callback)); return } }

        if (showLoading) {
            showLoadingView()
        }

        val request = ScenicDetailBuyRequest()
        request.itemId = itemId
        // Start and end times are recorded around the request, but the end time only on success.
        ScenicTimeHelper.recordStartTime()
        DoloresRequestBuilder
                .of(request)
                .withContext(context)
                .executeAsync()
                .doOnKTSuccess {
                    AppEntry.getDeviceInfo().d("ScenicDetailBuyTicketFragment", "onSuccess ")
                    // The callback sees the response first. Then the loading view is removed, the
                    // content is shown, and the response is stored before initData renders from
                    // it.
                    callback?.onSuccess(it)
                    hideLoadingDialog()
                    loadingView?.contentView?.let { flStateContainer?.removeView(it) }
                    llContent?.visibility = View.VISIBLE
                    ScenicTimeHelper.recordEndTime()
                    // Must be assigned before initData, which reads the response only through this
                    // field.
                    buyResult = it
                    initData()
                }
                .doOnKTFail {
                    // On failure, buyResult and the rendered views stay as they were. The error
                    // view replaces the container contents and the content is hidden.
                    callback?.onFail()
                    hideLoadingDialog()
                    showErrorView(it.errorCode, it.errorMsg)
                    AppEntry.getDeviceInfo().d("ScenicDetailBuyTicketFragment", "onFail ")
                }
    }

    private fun onBlankBlackClick() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "24")) { surgeonFlag!!.`surgeon$dispatch`("24", arrayOf(this)); return } }

        // Closing works only when the host is ScenicDetailBuyTicketActivity; in any other host the
        // tap does nothing.
        val activity = activity
        if (activity is ScenicDetailBuyTicketActivity) {
            activity.closeActivity()
        }
    }

    private fun onCloseClick() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "25")) { surgeonFlag!!.`surgeon$dispatch`("25", arrayOf(this)); return } }

        // Behaves exactly like the blank-area tap.
        val activity = activity
        if (activity is ScenicDetailBuyTicketActivity) {
            activity.closeActivity()
        }
    }

    private fun onBuyTicketClick() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "27")) { surgeonFlag!!.`surgeon$dispatch`("27", arrayOf(this)); return } }

        // The click is logged on every tap, with clickable taken from the button, so taps on a
        // disabled or missing button are counted too.
        StatsHub.instance.click()
                .clickable(buyResult?.buyButton?.buttonClickable() ?: false)
                .position("bottom", "btn")
                .put("item_id", itemId.toString())
                .put("view_id", venueId)
                .commit()

        // A missing response or button counts as not clickable, so nothing happens beyond the log.
        val shouldToDetail = buyResult?.buyButton?.buttonClickable() ?: false
        if (!shouldToDetail) {
            return
        }

        buyResult?.buyButton?.let {
            if (!it.buttonClickable()) {
                return
            }
        }

        // A logged-out user is sent to login. Login success only reloads the data silently, so the
        // user must tap again to reach the SKU page. Cancel, logout and failure do nothing.
        val loginProxy = LoginManagerProxy.instance
        if (!loginProxy.isLogin()) {
            loginProxy.doLogin(true, object : ILoginListener {
                override fun onLoginSuccess() {
                    surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "4")) { surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this)); return } }

                    loadData(false, null)
                }

                override fun onLoginCancel() {
                    surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "1")) { surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)); return } }

                }

                override fun onLoginOut() {
                    surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "3")) { surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this)); return } }

                }

                override fun onLoginFail() {
                    surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "2")) { surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this)); return } }

                }
            })
            return
        }

        // Reached only for a clickable button and a logged-in user.
        openSkuActivity()
    }

    private fun openSkuActivity() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "23")) { surgeonFlag!!.`surgeon$dispatch`("23", arrayOf(this)); return } }

        val activity = activity
        // Returns when the host activity is already finishing.
        if (activity != null && activity.isFinishing) {
            return
        }
        val title = buyResult?.item?.title
        val sellStartTime = buyResult?.item?.sellStartTime
        val rcdt = buyResult?.item?.rcdt
        val atomSplit = buyResult?.item?.atomSplit

        // 传入sku页面缓存数据
        val cacheEntry = SessionCache.CacheEntry()
        // Before navigation, an entry with the item title and selected set to false is stored in
        // SessionCache under itemId for the SKU page. With no itemId nothing is stored.
        cacheEntry.name = title
        cacheEntry.selected = false
        itemId?.let {
            SessionCache.put(it, cacheEntry)
        }


        // REQUEST_CODE ties the SKU page's result back to onActivityResult, which then reloads.
        // The item id, title, sale start time, rcdt and atomSplit are passed along.
        SightNavigator.openSkuPage(activity, "TravelSightTicket", REQUEST_CODE, itemId.toString(), title, sellStartTime, rcdt, atomSplit)
    }


    /**
     * 连接adapter.
     */
    private fun setDelegateAdapter() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "15")) { surgeonFlag!!.`surgeon$dispatch`("15", arrayOf(this)); return } }

        // Sections are added in a fixed order: notice, introduction title (only when
        // desc.hasDesc()), highlights, rich-text introduction, service provider info, and a bottom
        // empty adapter that is always last. Each earlier section is skipped when its data is
        // null.
        delegateAdapter = DelegateAdapter(vLayoutManager, true)
        buyResult?.notice?.let {
            delegateAdapter?.addAdapter(ScenicBuyNoticeAdapter(LinearLayoutHelper(), it))
        }
        buyResult?.desc?.let {
            if (it.hasDesc()) {
                delegateAdapter?.addAdapter(ScenicBuyIntroduceTitleAdapter(LinearLayoutHelper()))
            }
        }

        buyResult?.desc?.highLight?.let {
            delegateAdapter?.addAdapter(ScenicBuyIntroduceHighlightAdapter(LinearLayoutHelper(), it))
        }

        // The rich-text adapter is added here, although initData processes its content only after
        // this call.
        mRichText?.getAdapter()?.let {
            delegateAdapter?.addAdapter(it)
        }

        buyResult?.item?.serviceProviderInfo?.let {
            delegateAdapter?.addAdapter(ScenicBuyIntroduceServiceInfoAdapter(LinearLayoutHelper(), it))
        }
        delegateAdapter?.addAdapter(ScenicBuyBottomEmptyAdapter(LinearLayoutHelper()))

        // Attaching the new adapter replaces the previous one.
        recyclerview?.adapter = delegateAdapter
    }


    private fun showErrorView(errType: String?, errorMsg: String?) {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "22")) { surgeonFlag!!.`surgeon$dispatch`("22", arrayOf(this, errType, errorMsg)); return } }

        // Needs a context. It hides the content, creates the FAILED state view once through the
        // delegate for this page's tracking name, and adds it to the container only when it is not
        // attached yet, clearing the loading view first.
        val context = context ?: return
        llContent?.visibility = View.GONE

        if (errorView == null && flStateContainer != null) {
            errorView = StateViewManager.instance.getStateViewDelegate(getUtPageName())
                    ?.createStateView(context, flStateContainer!!, State.FAILED, object : StateViewManager.IStateViewListener {

                        // Retry from the error view works like onRefreshClick: hide the error,
                        // then reload with the loading view.
                        override fun onRefreshClick(): Boolean {
                            surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "1")) { return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as Boolean } }

                            this@ScenicDetailBuyTicketFragment.hideErrorView(activity)
                            this@ScenicDetailBuyTicketFragment.loadData()
                            return true
                        }

                        override fun onReportClick(): Boolean {
                            surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "2")) { return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this)) as Boolean } }

                            // Returning false leaves the report click unhandled here.
                            return false
                        }
                    })
        }
        errorView?.let { errorView ->
            errorView.contentView?.let {
                if (it.parent == null) {
                    flStateContainer?.removeAllViews()
                    flStateContainer?.addView(it)
                }
            }
        }

        // The code and message are updated on every failure, even when the view was already
        // showing.
        errorView?.update(errType, errorMsg)
    }

    private fun showLoadingView() {
        surgeonFlag?.let { if (InstrumentAPI.support(surgeonFlag, "21")) { surgeonFlag!!.`surgeon$dispatch`("21", arrayOf(this)); return } }

        // Mirrors showErrorView with the LOADING state and no listener. Because the container is
        // cleared first, an error view from an earlier failure is removed when loading starts.
        val context = context ?: return
        llContent?.visibility = View.GONE
        if (loadingView == null && flStateContainer != null) {
            loadingView = StateViewManager.instance.getStateViewDelegate(getUtPageName())
                    ?.createStateView(context, flStateContainer!!, State.LOADING, null)
        }
        loadingView?.let { loadingView ->
            loadingView.contentView?.let {
                if (it.parent == null) {
                    flStateContainer?.removeAllViews()
                    flStateContainer?.addView(it)
                }
            }
        }
    }

    companion object {
        const val TAG = "ScenicDetailBuyTicketFragment"

        /**
         * Argument keys read in onCreate.
         */
        const val ITEM_ID = "itemId"
        const val VENUE_ID = "venueId"
        const val FROM_SOURCE = "fromSource"

        /**
         * Values of the fromSource argument. DEFAULT enables the exposure event and ORDER hides
         * the bottom bar. Any other value shows the bar like DEFAULT but sends no exposure.
         */
        const val FROM_SOURCE_DEFAULT = "scenicDetailPage"
        const val FROM_SOURCE_ORDER = "orderDetailPage"

        /**
         * Request code for the SKU page, matched again in onActivityResult.
         */
        const val REQUEST_CODE = 0x1021

        private val surgeonFlag: ISurgeon? = null

    }
}
