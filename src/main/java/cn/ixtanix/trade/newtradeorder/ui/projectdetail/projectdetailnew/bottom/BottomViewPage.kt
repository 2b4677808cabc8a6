/*
 * Drives the bottom purchase area of a project detail page: the buy bar, a plain sale timer and
 * strategy strip, and two member prompt views (pre-buy and special buy), of which only one
 * countdown area is shown at a time. attachView must run first, because it looks up the views and
 * wires their listeners. updateData is the main entry: it stores the detail bean and member
 * prompt, chooses and starts a countdown, refreshes the bar, and may open the SKU layer on its
 * own. mPurchaseType holds a pending action, set by onActivityResult or handleSkuBeanSuccess and
 * consumed on a later update. Every countdown ends in timeCountDownFinished, which rewrites the
 * buy button from its after-countdown data; onDestroy stops all timers.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LifecycleOwner

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.commonbusiness.calendar.remind.CalendarsResolver
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectMemberPrompt
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ScrollInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.ITimeCountDownManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.OnTimeCountDownListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper.TimeCountDownManagerImpl
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.CountdownUiStateProvider
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.OnCountdownAnimationEndListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBuyButton
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.WantFrom
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.Event
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp.ProjectContract

import com.alibaba.pictures.tradecore.R

import unnamed.LifecycleDispatch
import unnamed.ContextActionHelper
import unnamed.SharedPrefsStore
import unnamed.RemindScheduler
import unnamed.AppEntry
import unnamed.ProductDetailTracker
import unnamed.PermissionChecker2
import unnamed.DensityUtils
import unnamed.ReservationStore
import unnamed.DisplayHelper
import unnamed.PermissionGroups
import unnamed.NavigatorProxy
import unnamed.AppEnvironment
import unnamed.UtTracker
import unnamed.LoginManagerProxy
import unnamed.MapFactory
import unnamed.CountdownUtils
import unnamed.MessageBus
import unnamed.CalendarRemindHelper

/**
 * Serves as the countdown UI state provider for the bar's status helper, the animation-end
 * callback for the timer view, a page lifecycle observer and the bottom bar listener, passing
 * `this` to each of those collaborators.
 */
class BottomViewPage(val outView: IOutView) : CountdownUiStateProvider, OnCountdownAnimationEndListener, IViewPage,
    ProjectBottomBarView.ProjectBottomBarViewListener {

    /**
     * Bound to views in attachView and given data only after layout, inside the post block in
     * updateData.
     */
    val wantSeeHelper = ProjectWantSeeHelper(outView)

    /**
     * Read once, on first access, from outView.keyParam; later changes to keyParam are not seen
     * here.
     */
    private val projectIdStr: String? by lazy { outView.keyParam.projectIdStr() }

    /**
     * Recycler bottom padding (60dp in pixels) used only when the plain timer reports TIMER and
     * there is no member prompt. It is computed once, at construction.
     */
    private val mDefaultRVMarginBottom = DensityUtils.dpToPx(AppEnvironment.getAppContext(), 60f)

    /**
     * Calendar callback: on add or cancel it tracks the event, flips the remind button text, tells
     * the user, then subscribes or unsubscribes through updateGrabState.
     */
    private val calendRemindMeListener = object : CalendarsResolver.RemindMeListener {
        override fun addRemindmeSuccess() {
            ProductDetailTracker.instance.trackRemindCalendar(projectIdStr)
            timerAndStrategyView?.updateRemindMeBtnText(true)
            CalendarRemindHelper.showTipDialog(outView.getOutActivity(), "添加日历提醒成功", "开抢前10分钟将收到手机日历提醒，可在系统日历中更改提醒时间")
            updateGrabState(true)
        }

        override fun candelRemindmeSuccess() {
            ProductDetailTracker.instance.trackRemindCancel(projectIdStr)
            timerAndStrategyView?.updateRemindMeBtnText(false)
            ToastUtil.show("取消提醒成功")
            updateGrabState(false)
        }
    }

    // ui
    private var timerAndStrategyView: ProjectTimerView? = null
    private var bottomBarView: ProjectBottomBarView? = null
    var priceChangeTipsView: ProjectPriceChangeTipsView? = null

    // data
    private var mPurchaseType: Int = 0
    /**
     * Last non-null bean passed to updateData; most helpers quietly do nothing while it is null.
     */
    private var detailData: ProjectDetailNewBean? = null
    /**
     * Plain-timer countdown manager, created lazily once and then reused; each start sets fresh
     * millis.
     */
    private var mTimeCountDownManager: ITimeCountDownManager? = null
    /**
     * Pre-buy member prompt countdown manager; the special-buy view owns its own manager, which
     * cancelCountDown also stops.
     */
    private var mMemberPromptTimeCountDownManager: ITimeCountDownManager? = null
    /**
     * True while the list is not idle; it is written only by the scroll listener.
     */
    private var mIsScrolled = false
    /**
     * Reported to the status helper via hasTimeCountDownFinish; every finish path sets it true and
     * every countdown start sets it false.
     */
    private var mHasCountDownFinished: Boolean = false
    private var mWantSeeNum: Long = 0
    /**
     * When non-null, a member prompt view replaces the plain timer in updateTimeCountDownFunction.
     */
    private var memberPrompt: ProjectMemberPrompt? = null

    private var preBuyPromptView: ProjectPreBuyPromptView? = null
    var privilegeId: String? = null
    var presenter: ProjectContract.Presenter? = null

    private var isConcertType: Boolean = false

    /**
     * True only after updateCountDownVisibility(true, false); any hide or finish clears it.
     */
    var isCountDownVisible: Boolean = false
    /**
     * Same rule as isCountDownVisible, for the member prompt views, but it is left unchanged when
     * updateMemberPromptCountDownVisibility returns early.
     */
    var isMemberPromptCountDownVisibility: Boolean = false
    private var specialBuyPromptView: ProjectSpecialBuyView? = null

    /**
     * Created on first use and kept, so repeated updates do not stack listeners.
     */
    private var mOnTimeCountDownListener: OnTimeCountDownListener? = null
    private var mMemberPromptOnTimeCountDownListener: OnTimeCountDownListener? = null

    /**
     * Remaining whole seconds handed to the bottom bar, or -1 when no countdown applies. For
     * example 90500 ms becomes 90500 / 1000F = 90.5, truncated to 90.
     */
    private var mSurplusCountdownSecond: Long = 0L

    /**
     * First non-empty buy button text seen, reported as the previous status in page tracking.
     */
    private var mBottomText: String? = null

    /**
     * Sums dy over one drag gesture; null outside a gesture or while the timer is hidden.
     */
    private var mScrollInfo: ScrollInfo? = null

    /**
     * Finds every bottom view and wires its listeners. If the host has no recycler, the views are
     * still wired but scroll-driven timer animation is skipped.
     */
    override fun attachView(rootView: View) {
        mPurchaseType = -1
        bottomBarView = rootView.findViewById(R.id.project_item_bottom_bar_lv)
        bottomBarView?.outView = outView
        // Lets the status helper ask this page for start text, half-UI state and whether the
        // countdown has finished.
        bottomBarView?.projectItemStatusHelper?.let {
            it.setCountdownUiStateProvider(this)
        }
        bottomBarView?.listener = this
        // Stays hidden until the first non-null updateData shows it.
        bottomBarView?.visibility = View.GONE

        wantSeeHelper.bindViews(rootView)
        wantSeeHelper.setListener(object : ProjectWantSeeHelper.ProjectWantSeeListener {
            // Tips are allowed only when the timer view exists and neither it nor either member
            // prompt view is visible; a missing timer view gives false.
            override fun canShowWantSeeTips(): Boolean {
                val res = timerAndStrategyView?.let {
                    if (it.isShowing()
                        || preBuyPromptView?.visibility == View.VISIBLE
                        || specialBuyPromptView?.visibility == View.VISIBLE
                    ) {
                        false
                    } else {
                        true
                    }
                } ?: false
                return res
            }
        })

        timerAndStrategyView = rootView.findViewById(R.id.project_item_bottom_time_stagory)
        timerAndStrategyView?.let {
            it.visibility = View.GONE
            it.setProjectId(projectIdStr)
            // The button goes through processCalendarRemind, which refuses inside the last ten
            // minutes.
            it.setOnRemindMeClickListener { processCalendarRemind() }
            it.setStrategoryClickListener {
                timerAndStrategyView?.hideResetAttendees()
                strategyClick()
            }
        }

        preBuyPromptView = rootView.findViewById(R.id.rl_member_timer_strategy)
        preBuyPromptView?.let {
            it.setProjectId(projectIdStr)
            it.setNotifyListener(object : ProjectSpecialBuyView.PromptNotifyListener {
                override fun updateGrabState(res: Boolean) {
                    this@BottomViewPage.updateGrabState(res)
                }
            })
            // getOutActivity() must be non-null when attachView runs; if it is null, the `!!`
            // throws a NullPointerException.
            it.setPromptParam(outView.getOutActivity()!!, object : ProjectPreBuyPromptView.ProjectPromptListener {
                override fun showVIPCreditExchange() {
                    showVIPCreditExchangeFragment()
                }

                override fun onVipRefresh() {
                    doRefresh()
                }
            })
            it.setOnStrategyClickListener {
                preBuyPromptView?.hideResetAttendees()
                strategyClick()
            }
        }

        specialBuyPromptView = rootView.findViewById(R.id.member_special_buy_layout)
        specialBuyPromptView?.let { buyView ->
            buyView.setProjectId(projectIdStr)
            buyView.setNotifyListener(object : ProjectSpecialBuyView.PromptNotifyListener {
                override fun updateGrabState(res: Boolean) {
                    this@BottomViewPage.updateGrabState(res)
                }
            })
            buyView.setOnStrategyClickListener {
                preBuyPromptView?.hideResetAttendees()
                strategyClick()
            }
            buyView.setPromptListener(object : ProjectSpecialBuyView.SpecialBuyPromptListener {
                override fun showVIPCreditExchange() {
                    showVIPCreditExchangeFragment()
                }

                override fun onVipRefresh() {
                    doRefresh()
                }
            })
            // The special-buy view runs its own timer. Its ticks keep detailData.countdown
            // current, so enableCalenderRemind sees the live value.
            buyView.setCountDownListener(object : OnTimeCountDownListener {
                override fun onCountDownStart(day: String, hour: String, minute: String, second: String) {
                    mHasCountDownFinished = false
                }

                override fun onCountDownTip(l: Long, day: String, hour: String, minute: String, second: String) {
                    detailData?.countdown?.setCompatCountdown(l)
                }

                override fun onCountDownFinished(timestamp: Long) {
                    mHasCountDownFinished = true
                    timeCountDownFinished()
                }
            })

            buyView.setOnStrategyClickListener {
                buyView.hideResetAttendees()
                strategyClick()
            }
        }

        priceChangeTipsView = rootView.findViewById(R.id.sku_ticket_num_clear_tips)
        // Without a recycler there is nothing to watch for scrolling.
        val recyler = outView.getRecyclerView()
        if (recyler == null) {
            return
        }
        recyler.addOnScrollListener(object :androidx.recyclerview.widget.RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(rv: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)

                mIsScrolled = newState != androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
                // When scrolling settles, a gesture that summed more than 200 px calls
                // showViewAnimation(false) and one below -200 calls showViewAnimation(true).
                // Anything between is ignored: 250 gives false, -150 does nothing.
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE){
                    if ( mScrollInfo != null && timerAndStrategyView?.visibility == View.VISIBLE){
                        if (mScrollInfo!!.totalScrollDy > 200){
                            timerAndStrategyView?.showViewAnimation(false,this@BottomViewPage)
                        }else if(mScrollInfo!!.totalScrollDy < -200){
                            timerAndStrategyView?.showViewAnimation(true,this@BottomViewPage)
                        }
                    }
                    // Cleared on every idle so the next drag starts counting from zero.
                    mScrollInfo = null
                }else if(androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING == newState ){
                    // Tracking begins only when a drag starts with the timer visible; drags that
                    // start while it is hidden are never counted.
                    if(timerAndStrategyView?.visibility == View.VISIBLE && mScrollInfo == null){
                        mScrollInfo = ScrollInfo()
                    }
                }
            }

            override fun onScrolled(rv: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Also adds fling frames, since the state stays non-idle until the list settles.
                mScrollInfo?.apply {
                    totalScrollDy += dy
                }
            }
        })
    }

    /**
     * Applies a new detail bean. Null only hides the bar and keeps the previous bean.
     * netFinishTime is passed through to the bottom bar unchanged.
     */
    fun updateData(detailData: ProjectDetailNewBean?, netFinishTime: () -> Long) {
        if (detailData == null) {
            bottomBarView?.visibility = View.GONE
            return
        }

        isConcertType = detailData.renderControl?.isConcertType == true
        // Captured before the overwrite, with -1 on first load or when there is no button, so
        // processAutoShowSku can tell whether the status changed.
        val oldProjectStatus = this.detailData?.buyButton?.status ?: -1
        this.detailData = detailData
        this.memberPrompt = detailData.member
        // Becomes an empty string, not null, when the bean has no privilege.
        privilegeId = detailData.privilege?.id ?: ""

        // Returns null if the tips view is missing; the want-see helper then receives false.
        val priceChange = priceChangeTipsView?.showIfNeed(
            outView.keyParam.projectId,
            detailData.buyButton?.status,
            LoginManagerProxy.instance.isLogin()
        )
        // The order matters: strategy state first, then the countdown choice, which sets
        // mSurplusCountdownSecond, then the bar, which reads that value.
        updateStrategyVisibility()
        autoCancelCalendarRemind()
        updateTimeCountDownFunction()
        updateBottomBar(detailData, netFinishTime)

        // A disabled status helper is treated as a project that does not exist: timers stop, a
        // toast shows, and auto SKU, hot-time saving and tracking are skipped.
        if (bottomBarView?.projectItemStatusHelper?.isEnabled == false) {
            cancelCountDown()
            displayProjectNotExistPage()
            return
        }

        processAutoShowSku(oldProjectStatus, detailData.buyButton?.status ?: -1)

        saveHotSellStartTime()

        // Posted so the want block position is read after layout. The arrow is offset only for
        // concert items with start > 0; for example start 300 px plus 12dp (36 px at density 3)
        // gives 336.
        bottomBarView?.post {
            val unWantPosition: IntArray? = fetchUnWantBlockPosition()
            val start = unWantPosition?.get(0)
            if (start != null && start > 0 && isConcertType) {
                wantSeeHelper.setArrowPosition(DisplayHelper.instance.dpToPxInt(12F) + start)
            }
            wantSeeHelper.setDetailData(detailData, priceChange ?: false)
        }

        updatePageUT()
    }

    /**
     * Handles a SKU response. For button status 106, scd above 60 marks an after-countdown action
     * and refreshes the page, while 1 to 60 runs a short local countdown. Any other status hides
     * both timers and clicks the buy button.
     */
    fun handleSkuBeanSuccess(skuBean: SkuBean?) {
        val itemBuyButton = skuBean?.itemBuyBtn
        // Reset first; only the short-countdown path can set it again, through
        // updateTimeCountDownFunction.
        mSurplusCountdownSecond = -1L
        if (itemBuyButton != null && itemBuyButton.btnStatus == 106) {
            // An unparsable scd becomes 0, which matches neither branch, so nothing further
            // happens.
            val scd = try {
                java.lang.Long.parseLong(itemBuyButton.scd)
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            if (scd > 60) {
                mPurchaseType = TYPE_BUY_AFTER_COUNT_DOWN
                doRefresh()
            } else if (scd > 0) {
                // For example scd "45" stores 45 on the countdown bean before the timers are
                // rebuilt.
                detailData?.countdown?.setCompatCountdown(scd)
                updateTimeCountDownFunction()
                if (bottomBarView?.projectItemStatusHelper != null) {
                    bottomBarView?.projectItemStatusHelper?.updateBean(
                        detailData,
                        mSurplusCountdownSecond
                    )
                    updatePageUT()
                    if (bottomBarView?.projectItemStatusHelper?.isEnabled == false) {
                        cancelCountDown()
                        displayProjectNotExistPage()
                        return
                    }
                }
                // With the button refreshed, any pending right-now, seat or remind action runs
                // now.
                autoShowSkuLayer()
            }
        } else {
            //cancel countdown, and show button buy
            updateCountDownVisibility(false, false)
            updateMemberPromptCountDownVisibility(false, false)
            // Same disabled check as updateData, but done after the bean update here so tracking
            // still fires first.
            if (bottomBarView?.projectItemStatusHelper != null) {
                bottomBarView?.projectItemStatusHelper?.updateBean(
                    detailData,
                    mSurplusCountdownSecond
                )
                updatePageUT()
                if (bottomBarView?.projectItemStatusHelper?.isEnabled == false) {
                    cancelCountDown()
                    displayProjectNotExistPage()
                    return
                }
                // The pending action is dropped in favour of a programmatic click on the buy
                // button.
                mPurchaseType = -1
                popupSkuByPerformInfo()
            }
        }
    }

    /**
     * Tips show only for a like that did not come from a task; both like and unlike update the
     * bar's want-see button.
     */
    fun updateProjectFollowStatus(success: Boolean, like: Boolean, wantFrom: WantFrom) {
        if (like) {
            if (wantFrom != WantFrom.FROM_TASK) {
                wantSeeHelper.showTips(success)
            }
            updateWantSeeByFollow(true)
        } else {
            updateWantSeeByFollow(false)
        }
    }

    /**
     * Only resultCode -1 (Activity.RESULT_OK) counts. Most codes just record a pending action for
     * autoShowSkuLayer or processAutoShowSku to run later, while 4117 clicks the buy button at
     * once; unknown codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != -1) {
            return
        }
        when (requestCode) {
            4101 -> mPurchaseType = TYPE_BUY_RIGHT_NOW
            4103 -> mPurchaseType = TYPE_BUY_CHOOSE_SEAT
            4117 -> popupSkuByPerformInfo()
            4119 -> mPurchaseType = TYPE_BUY_AFTER_COUNT_DOWN
            4120 -> mPurchaseType = TYPE_BUY_SALE_REMIND
        }
    }

    /**
     * The dialog text depends on enableCalenderRemind, so the event is added only outside the
     * final window.
     */
    private fun processCalendarRemind() {
        if (enableCalenderRemind()) {
            CalendarRemindHelper.addRemind(outView.getOutActivity(), calendarRemindTitle, calendSellTime, calendRemindMeListener)
        } else {
            CalendarRemindHelper.showTipDialog(outView.getOutActivity(), "抱歉，不能添加日历提醒", "距开抢前10分钟不能添加日历提醒，请实时关注商品动态")
        }
    }

    /**
     * True only when a sell start time is set (above 0) and countdown is above 10 * 60. A
     * countdown of 601 passes; 600 or a missing countdown bean fails.
     */
    private fun enableCalenderRemind(): Boolean {
        val countdown = detailData?.countdown
        val needEnable = if (countdown != null) {
            //sellStartTime == 0就是未设置开售时间
            if (countdown.sellStartTime > 0 && countdown.countdown > 10 * 60) {
                true
            } else {
                false
            }
        } else {
            false
        }
        return needEnable
    }

    /**
     * Runs only when the countdown becomes visible. Without calendar permission it shows "not
     * reminded" without querying the calendar.
     */
    private fun updateCalendRemindText(countDownVisible: Boolean) {
        if (!countDownVisible) {
            return
        }

        if (!PermissionChecker2.hasPermissions(PermissionGroups.calendarPermissions)) {
            timerAndStrategyView?.updateRemindMeBtnText(false)
            return
        }
        // The event is looked up by item name and sell start time, the same pair used by add and
        // cancel.
        val remind = CalendarRemindHelper.hasRemind(outView.getOutActivity(), calendarRemindTitle, calendSellTime)
        timerAndStrategyView?.updateRemindMeBtnText(remind)
    }

    /**
     * Called after a countdown ends so an open SKU screen closes; the payload is an empty string.
     */
    private fun closeSkuActivity() {
        MessageBus.postSticky("message_close", "")
    }

    private fun displayProjectNotExistPage() {
        ToastUtil.getInstance().showToast(outView.getOutActivity(), "当前项目不存在，请返回重试")
    }

    private fun doRefresh() {
        outView.execute(ExecuteType.TYPE_REFRESH_PAGE, null, null)
    }

    private fun showVIPCreditExchangeFragment() {
        outView.execute(ExecuteType.TYPE_SHOW_VIP_CREDIT_PAGE, null, null)
    }

    /**
     * Ends a countdown. If the member prompt asks for a normal-buy refresh, it shows loading,
     * closes the SKU screen and reloads. Otherwise it rewrites buyButton in place from the
     * after-countdown button, pushes the result to the status helper and closes the SKU screen.
     */
    private fun timeCountDownFinished(refresh: Boolean = false) {

        if (memberPrompt != null && memberPrompt!!.refreshNormalBuy()) {
            showLoadingDialog()
            closeSkuActivity()
            doRefresh()
            return
        }

        // No countdown remains, so the bar is updated with -1.
        mSurplusCountdownSecond = -1L
        detailData?.buyButton?.apply {
            if (bottomBarView?.projectItemStatusHelper != null) {
                // Starts from the regular after-countdown button; only the in-sale member prompt
                // replaces it with the launch button.
                var afterBtn: ProjectBuyButton? = afterCountdown
                if (memberPrompt == null) {
                    updateCountDownVisibility(false, true)
                } else if (memberPrompt!!.isSpecialBuy) {
                    memberPrompt?.setItemSaleStage("IN_SALE")
                    specialBuyPromptView?.hideTimerView()
                } else if (memberPrompt!!.isPromptBeforeSale) {
                    memberPrompt?.setItemSaleStage("IN_SALE")
                    // 倒计时结束刷新会员优先抢票进度
                    memberPrompt?.snatchTicketsTag = "会员正在优先抢票中"
                    updateMemberPromptTimeCountDownStatus()
                } else if (memberPrompt!!.isPromptInSale) {
                    afterBtn = memberPrompt?.getBuyButtonAfterLaunchCountdown()
                    updateMemberPromptCountDownVisibility(false, false)
                }
                val afterText = afterBtn?.text
                // An empty or missing after text falls back to the fixed default buy text.
                if (!TextUtils.isEmpty(afterText)) {
                    text = afterText
                } else {
                    text = "立即购买"
                }
                // Set even when null, so a stale tip is cleared.
                tip = afterBtn?.tip

                try {
                    val status = afterBtn?.status
                    // With a member prompt, any non-null status is copied over. Without one, only
                    // 224, 223, 88 or 87 replace the current status; other values keep the old
                    // one.
                    if (memberPrompt != null) {
                        if (status != null) {
                            this.status = status
                        }
                    } else if (status != null && (status == 224 || status == 223 || status == 88 || status == 87)
                    ) {
                        this.status = status
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                bottomBarView?.projectItemStatusHelper?.updateBean(
                    detailData,
                    mSurplusCountdownSecond
                )
                updatePageUT()
            }
        }
        // Runs even when there is no buy button or status helper.
        closeSkuActivity()
    }

    /**
     * Chooses one countdown area. A member prompt shows the special-buy or pre-buy view and hides
     * the plain timer; otherwise the plain timer is shown. It then starts the matching countdown.
     */
    private fun updateTimeCountDownFunction() {
        // Reset first; the status methods set it again only if a positive countdown remains.
        mSurplusCountdownSecond = -1L

        if (memberPrompt != null) {
            if (memberPrompt!!.isSpecialBuy) {
                specialBuyPromptView?.visibility = View.VISIBLE
                preBuyPromptView?.visibility = View.GONE
            } else {
                preBuyPromptView?.visibility = View.VISIBLE
                specialBuyPromptView?.visibility = View.GONE
            }
            timerAndStrategyView?.visibility = View.GONE
            updateMemberPromptTimeCountDownStatus()
        } else {
            preBuyPromptView?.visibility = View.GONE
            specialBuyPromptView?.visibility = View.GONE
            timerAndStrategyView?.visibility = View.VISIBLE
            updateTimeCountDownStatus()
        }

        //立即购买
        timerAndStrategyView?.setBuyNow(
            (detailData?.item?.isFlashSale == true),
            detailData?.item?.flashSaleInfo
        )
    }

    /**
     * Null when there is no bar; index 0 is used as the horizontal start in updateData.
     */
    fun fetchUnWantBlockPosition(): IntArray? {
        return bottomBarView?.fetchUnWantBlockPosition()
    }

    /**
     * Stops all three timers and both prompt animations. The managers are kept, so a later
     * updateData can restart them.
     */
    fun cancelCountDown() {
        mTimeCountDownManager?.cancelCountDown()
        mMemberPromptTimeCountDownManager?.cancelCountDown()
        preBuyPromptView?.let {
            it.cancelDownAnim()
        }
        specialBuyPromptView?.let {
            it.cancelDownAnim()
            it.timerCountDownManager?.cancelCountDown()
        }
    }

    /**
     * Consumes only the right-now, choose-seat and sale-remind actions, resetting each to -1.
     * After-countdown and -1 are left for processAutoShowSku.
     */
    private fun autoShowSkuLayer() {
        mPurchaseType.also {
            when(it){
                TYPE_BUY_RIGHT_NOW -> {
                    mPurchaseType = -1
                    outView.execute(ExecuteType.TYPE_OPEN_SKU, Event(false), null)
                }
                TYPE_BUY_CHOOSE_SEAT -> {
                    mPurchaseType = -1
                    outView.execute(ExecuteType.TYPE_CHOOSE_SEAT, null, null)
                }
                TYPE_BUY_SALE_REMIND -> {
                    mPurchaseType = -1
                    bottomBarView?.processClickSaleRemindStatus()
                }
            }
        }
    }

    /**
     * Shows the bar and passes the remaining seconds computed just before.
     */
    private fun updateBottomBar(
        detailData: ProjectDetailNewBean,
        function: () -> Long
    ) {
        bottomBarView?.visibility = View.VISIBLE

        bottomBarView?.updateData(
            outView,
            detailData,
            mSurplusCountdownSecond,
            this,
            function
        )
        bottomBarView?.showBottomLine(true)

        // non-concert items get vertical padding
        val isRenderBottom = detailData.renderControl?.isConcertType != true
        // 10dp padding on both sides; top and bottom get 9dp except for concert items, which get
        // 0. At density 2 that is 20 px and 18 px.
        val bottom = if (isRenderBottom) {
            DisplayHelper.instance.dpToPxInt(9F)
        } else {
            0
        }
        bottomBarView?.setPadding(
            DisplayHelper.instance.dpToPxInt(10F),
            bottom,
            DisplayHelper.instance.dpToPxInt(10F),
            bottom
        )
    }

    /**
     * A cancelled project removes its calendar event, found by item name, sell time and project
     * id.
     */
    private fun autoCancelCalendarRemind() {
        val cancelProject = (detailData?.item?.isProjectCancel() ?: false)

        // cancelProject
        if (cancelProject) {
            CalendarRemindHelper.cancelRemind(
                outView.getOutActivity(),
                calendarRemindTitle,
                calendSellTime,
                outView.keyParam.projectId
            )
        }
    }


    /**
     * Schedules with the countdown value only inside the allowed window and cancels any schedule
     * otherwise; the 0 fallback is unreachable because enabling needs the bean.
     */
    private fun setRemindTime() {
        if (enableCalenderRemind()) {
            RemindScheduler.getInstance()
                .schedule(detailData?.countdown?.countdown ?: 0L)
        } else {
            RemindScheduler.getInstance().cancel()
        }
    }



    /**
     * Does nothing without a guide URL or an activity. Otherwise it updates the reminder schedule,
     * runs the purchase limit check (limit defaults to 0), then opens the URL.
     */
    private fun strategyClick() {
        detailData?.purchaseGuide?.purchaseGuideUrl?.let {
            setRemindTime()
            outView.getOutActivity()?.let { ac ->
                val purchaseLimitation = detailData?.item?.purchaseLimitation ?: 0
                ReservationStore.checkLimit(
                    purchaseLimitation, true, projectIdStr ?: "", ac
                )
                NavigatorProxy.handleUrl(ac, it)
            }
        }
    }

    /**
     * Sets the list's bottom padding from the countdown view's state. TIMER with a member prompt
     * gives 68dp and a bottom line; TIMER without one gives 60dp and no line; every other state,
     * null included, gives 0 and no line.
     */
    private fun updateRecyclerMargin(stateEnum: ProjectTimerView.StateEnum?) {
        val recycler = outView.getRecyclerView() ?: return
        when(stateEnum){
            ProjectTimerView.StateEnum.TIMER -> {
                if (memberPrompt != null) {
                    val bottomAreaHeight = DensityUtils.dpToPx(AppEntry.getDispatcher().getApplication(), 68F)
                    recycler.setPadding(recycler.paddingLeft, recycler.paddingTop, recycler.paddingRight, bottomAreaHeight)
                    bottomBarView?.showBottomLine(true)
                } else {
                    recycler.setPadding(
                        recycler.paddingLeft,
                        recycler.paddingTop,
                        recycler.paddingRight,
                        mDefaultRVMarginBottom
                    )
                    bottomBarView?.showBottomLine(false)
                }
            }
            ProjectTimerView.StateEnum.STAGORY -> {
                recycler.setPadding(recycler.paddingLeft, recycler.paddingTop, recycler.paddingRight, 0)
                bottomBarView?.showBottomLine(false)
            }
            ProjectTimerView.StateEnum.INIT -> {
                recycler.setPadding(recycler.paddingLeft, recycler.paddingTop, recycler.paddingRight, 0)
                bottomBarView?.showBottomLine(false)
            }
            else -> {
                recycler.setPadding(recycler.paddingLeft, recycler.paddingTop, recycler.paddingRight, 0)
                bottomBarView?.showBottomLine(false)
            }
        }
    }
    /**
     * No-op without the timer view. The remind text is refreshed before the view switches, and the
     * returned state drives the padding.
     */
    private fun updateCountDownVisibility(
        vis: Boolean,
        timerFinish: Boolean
    ) {
        if (timerAndStrategyView == null) {
            return
        }
        updateCalendRemindText(vis)
        val stateEnum = timerAndStrategyView!!.setCountDownVisibility(vis, timerFinish)
        updateRecyclerMargin(stateEnum)
        // For example (true, false) sets true, while (false, true) or (true, true) set false.
        isCountDownVisible = vis && !timerFinish
    }

    private fun updateStrategyVisibility() {
        // hasShowCountdownUiStrategy returns false, so every branch below passes false.
        val canInGrap = hasShowCountdownUiStrategy()
        var stateEnum: ProjectTimerView.StateEnum? = null
        if (memberPrompt != null) {
            if (memberPrompt!!.isSpecialBuy) {
                val needHide = canInGrap && memberPrompt!!.isPromptBeforeSale
                if (specialBuyPromptView != null) {
                    stateEnum = specialBuyPromptView!!.setTmLottieStrategy(needHide)
                }
            } else {
                if (preBuyPromptView != null) {
                    stateEnum = preBuyPromptView!!.setTmLottieStrategy(canInGrap)
                }
            }
        } else {
            stateEnum = timerAndStrategyView?.setStrategyVisibility(canInGrap)
        }
        updateRecyclerMargin(stateEnum)
    }
    private fun hasShowCountdownUiStrategy(): Boolean {
        return false
    }


    /**
     * If the status changed and an after-countdown action is pending, it clicks buy. If the status
     * is unchanged, other pending actions run. A changed status otherwise drops the action, so on
     * first load (old -1) a pending seat action is cleared.
     */
    private fun processAutoShowSku(
        oldProjectStatus: Int,
        newProjectStatus: Int
    ) {
        if (oldProjectStatus != newProjectStatus && mPurchaseType == TYPE_BUY_AFTER_COUNT_DOWN) {
            mPurchaseType = -1
            popupSkuByPerformInfo()
        } else if (oldProjectStatus == newProjectStatus) {
            //老2状态，如果需要显示sku，则直接显示
            autoShowSkuLayer()
        } else {
            mPurchaseType = -1
        }
    }


    /**
     * The silent-report flag is on only for this programmatic click and is cleared right after;
     * nothing happens without a button view.
     */
    private fun popupSkuByPerformInfo() {
        bottomBarView?.projectItemStatusHelper?.let {
            if (it.buttonView != null){
                it.setSilentReport(true)
                it.buttonView.performSafeClick()
                it.setSilentReport(false)
            }
        }
    }

    /**
     * Returns without touching the bar when the bean or its guide want data is missing.
     */
    private fun updateWantSeeByFollow(success: Boolean) {
        val want = detailData?.guide?.want ?: return
        bottomBarView?.updateWantSeeButtonStatus(
            detailData!!, true
        )
    }

    /**
     * Returns the remind text only while the timer view is showing, otherwise null.
     */
    override fun getStartGrapText(): String? {
        val text = timerAndStrategyView?.let {
            if (it.isShowing()) {
                it.mRemindText
            } else {
                null
            }
        }
        return text
    }

    /**
     * False when there is no timer view.
     */
    override fun isNormalCountdownHideHalfUi(): Boolean {
        val m = timerAndStrategyView?.isHideHalfCountdownUi() ?: false
        return m
    }

    override fun hasTimeCountDownFinish(): Boolean {
        return mHasCountDownFinished
    }

    /**
     * Passes the animation result straight to the status helper's sub text.
     */
    override fun onCountdownUiAnimationEnd(z: Boolean, s: String?) {
        bottomBarView?.projectItemStatusHelper?.toggleSubText(z, s)
    }

    override fun onCreate(owner: LifecycleOwner) {
        LifecycleDispatch.onCreate(this, owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        LifecycleDispatch.onStart(this, owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        LifecycleDispatch.onStop(this, owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        LifecycleDispatch.onPause(this, owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        LifecycleDispatch.onResume(this, owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LifecycleDispatch.onDestroy(this, owner)
        // Dispatch runs first, then every timer stops so no callback touches views after destroy.
        cancelCountDown()
    }
    private fun showLoadingDialog() {
        outView.showLoadingDialog(outView.getOutActivity(), null, true)
    }
    /**
     * Sell start time, 0 when absent; together with the title it identifies the calendar event.
     */
    val calendSellTime: Long
        get() = detailData?.countdown?.sellStartTime ?: 0L
    /**
     * Item name, or an empty string when absent.
     */
    val calendarRemindTitle: String
        get() = detailData?.item?.itemName ?: ""
    fun isHotProject(): Boolean {
        return detailData?.actionControl?.hotProject ?: false
    }

    /**
     * Only hot projects are saved, and a missing start time is saved as 0.
     */
    private fun saveHotSellStartTime() {
        if (isHotProject()) {
            val sellStartTime = detailData?.countdown?.sellStartTime ?: 0L
            SharedPrefsStore.saveSellStartTime(sellStartTime)
        }
    }

    /**
     * Tracks the page with the first and current button text. Example: first text "A", later "B"
     * sends pre "A", post "B". A null first text leaves mBottomText empty until a non-empty one
     * arrives.
     */
    private fun updatePageUT() {
        if (detailData?.buyButton == null || outView.isActivityFinished()) {
            return
        }
        val text = detailData?.buyButton?.text
        if (TextUtils.isEmpty(mBottomText)) {
            mBottomText = text
        }
        val args = MapFactory.newMutableMap("project_post_status", text)
        args["project_pre_status"] = mBottomText
        args["item_id"] = projectIdStr
        UtTracker.instance.trackPage(outView.getOutActivity(), args)
    }

    /**
     * Starts the plain timer only for status 105 or 106 with a non-empty start string and rcdt >
     * 0. A positive remainder starts counting; zero or negative ends at once; anything else hides
     * the timer.
     */
    private fun updateTimeCountDownStatus() {
        detailData?.let { detailData ->
            detailData.buyButton?.apply {
                val projectStatus = status
                val sellStartTimeStr = detailData.countdown?.sellStartTimeStr
                val rcdt = detailData.countdown?.rcdt ?: 0L
                val system = detailData.countdown?.sellStartTime ?: 0L
                val matches = projectStatus == 105 || projectStatus == 106
                if (matches && !TextUtils.isEmpty(sellStartTimeStr) && rcdt > 0) {
                    val mSurplusCountdownMilliSecond = CountdownUtils.remainingMillis(
                        rcdt, system
                    )
                    if (mSurplusCountdownMilliSecond > 0){
                        // For example 125400 ms gives 125 seconds.
                        mSurplusCountdownSecond = (mSurplusCountdownMilliSecond / 1000F).toLong()

                        val remindText = "${sellStartTimeStr}开抢"
                        timerAndStrategyView?.updateCountDownRemindText(remindText)
                        if (mOnTimeCountDownListener == null){
                            mOnTimeCountDownListener = object : OnTimeCountDownListener {
                                override fun onCountDownFinished(timestamp: Long) {
                                    mHasCountDownFinished = true
                                    timeCountDownFinished()
                                }

                                override fun onCountDownStart(days: String, hours: String, minutes: String, seconds: String) {
                                    mHasCountDownFinished = false
                                    timerAndStrategyView?.setCountDownTime(days, hours, minutes, seconds)
                                }

                                override fun onCountDownTip(remaining: Long, days: String, hours: String, minutes: String, seconds: String) {
                                    this@BottomViewPage.detailData?.countdown?.setCompatCountdown(remaining)
                                    timerAndStrategyView?.setCountDownTime(days, hours, minutes, seconds)
                                }
                            }
                        }
                        if (mTimeCountDownManager == null){
                            mTimeCountDownManager = TimeCountDownManagerImpl.create(mOnTimeCountDownListener)
                        }
                        // Fresh millis are set before each start, so every update restarts from
                        // the recomputed value.
                        mTimeCountDownManager?.setCountDownMillis(mSurplusCountdownMilliSecond)
                        mTimeCountDownManager?.startCountDown()
                        updateCountDownVisibility(true, false)
                    }else{
                        //避免setTime的时间倒计时没有结束，但是时间就是小于0的场景
                        mHasCountDownFinished = true
                        timeCountDownFinished()
                    }
                } else {
                    updateCountDownVisibility(false, false)
                }
            } ?: updateCountDownVisibility(false, false)
        } ?: updateCountDownVisibility(false, false)
    }
    /**
     * Shows or hides the special-buy or pre-buy view and adjusts padding. A null view or null
     * state returns early without touching the flag, except a missing special-buy view, which
     * still updates it.
     */
    private fun updateMemberPromptCountDownVisibility(
        vis: Boolean,
        timerFinish: Boolean
    ) {
        if (memberPrompt != null && memberPrompt!!.isSpecialBuy) {
            if (specialBuyPromptView != null) {
                val stateEnum = specialBuyPromptView!!.setCountDownVisibility(
                    vis,
                    timerFinish,
                    memberPrompt
                ) ?: return
                updateRecyclerMargin(stateEnum)
            }
        } else {
            val stateEnum = preBuyPromptView?.setCountDownVisibility(vis, timerFinish, memberPrompt) ?: return
            updateRecyclerMargin(stateEnum)
        }
        isMemberPromptCountDownVisibility = vis && !timerFinish
    }

    /**
     * Special buy: a positive remainder shows the view, whose own timer counts; a non-positive one
     * finishes; msrdc <= 0 still shows the view. Pre-buy: counts down with this page's manager.
     */
    private fun updateMemberPromptTimeCountDownStatus() {
        memberPrompt?.let { member ->
            if (member.isSpecialBuy) {
                specialBuyPromptView?.setItemName(calendarRemindTitle)
                if (member.msrdc > 0) {
                    val buyCountdownMillis = CountdownUtils.remainingMillis(
                        member.msrdc, member.preBuyTimestamp
                    )
                    if (buyCountdownMillis > 0){
                        mSurplusCountdownSecond = (buyCountdownMillis  / 1000F).toLong()
                        updateMemberPromptCountDownVisibility(true, false)
                    }else{
                        mHasCountDownFinished = true
                        timeCountDownFinished()
                    }
                } else {
                    updateMemberPromptCountDownVisibility(true, false)
                }
            } else {
                preBuyPromptView?.setItemName(calendarRemindTitle)
                // Before sale it uses the pre-buy pair; otherwise the launch pair, with the same >
                // 0 checks.
                val ms = if (member.isPromptBeforeSale) {
                    member.msrdc to member.preBuyTimestamp
                } else {
                    member.launchMsrdc to member.launchTimeStamp
                }
                if (ms.first > 0) {
                    val buyCountdownMillis = CountdownUtils.remainingMillis(ms.first, ms.second)
                    if (buyCountdownMillis > 0) {
                        mSurplusCountdownSecond = (buyCountdownMillis / 1000F).toLong()
                        if (mMemberPromptOnTimeCountDownListener == null) {
                            mMemberPromptOnTimeCountDownListener = object : OnTimeCountDownListener {
                                override fun onCountDownFinished(timestamp: Long) {
                                    mHasCountDownFinished = true
                                    timeCountDownFinished()
                                }

                                override fun onCountDownStart(days: String, hours: String, minutes: String, seconds: String) {
                                    mHasCountDownFinished = false
                                    preBuyPromptView?.setCountDownTime(days, hours, minutes, seconds)
                                }

                                override fun onCountDownTip(remaining: Long, days: String, hours: String, minutes: String, seconds: String) {
                                    detailData?.countdown?.setCompatCountdown(remaining)
                                    preBuyPromptView?.setCountDownTime(days, hours, minutes, seconds)
                                }
                            }
                        }
                        if (mMemberPromptTimeCountDownManager == null) {
                            mMemberPromptTimeCountDownManager = TimeCountDownManagerImpl.create(
                                mMemberPromptOnTimeCountDownListener
                            )
                        }
                        // Here the view is shown before the manager starts, unlike the plain timer
                        // path.
                        updateMemberPromptCountDownVisibility(true, false)
                        mMemberPromptTimeCountDownManager?.setCountDownMillis(buyCountdownMillis)
                        mMemberPromptTimeCountDownManager?.startCountDown()
                    }else{
                        mHasCountDownFinished = true
                        timeCountDownFinished()
                    }
                } else {
                    updateMemberPromptCountDownVisibility(false, false)
                }
            }
        } ?: updateMemberPromptCountDownVisibility(false, false)
    }

    fun fetchWantBlockPosition(): IntArray? {
        return bottomBarView?.fetchWantBlockPosition()
    }

    /**
     * Opens the link only when an activity exists, but always asks the host to refresh the
     * strategy item.
     */
    fun updateGrabState(resgiter: Boolean) {
        //订阅事件
        outView.getOutActivity()?.let {
            ContextActionHelper.openLink(projectIdStr, resgiter, it)
        }

        //想看 订阅 事件通知刷新
        outView.execute(ExecuteType.TYPE_REFRESH_STRATEGY_ITEM, null, null)

    }
    /**
     * Values for mPurchaseType; -1 means no pending action.
     */
    companion object {
        private const val TYPE_BUY_UN_CLICKABLE = -1
        private const val TYPE_BUY_RIGHT_NOW = 1
        private const val TYPE_BUY_CHOOSE_SEAT = 2
        private const val TYPE_BUY_SALE_REMIND = 3
        private const val TYPE_BUY_AFTER_COUNT_DOWN = 4
        private const val TYPE_BUY_WITH_COUPON = 5
        private const val TYPE_CHOOSE_SEAT_WITH_COUPON = 6
    }
}
