/*
 * Binds one upcoming-sale show into a card whose layout, default or "pioneer", is picked once in
 * init before a ViewStub is inflated and its child views are cached. bindView fills the title
 * block, poster, text, price and tags, cancels any running countdown and then calls updateStatus,
 * which shows one state view and hides the others. A WeakRefCountDownTimer kept as the countdown
 * view's tag calls onTick to draw the time left and onFinish to set status 2 and rebind. The
 * countdown view's attach and detach listener cancels that timer and restarts it. A lifecycle
 * observer clears the message bus when the activity is destroyed, and the bus's focus events
 * update the bound value's follow flag.
 */
package com.alibaba.pictures.bricks.component.channel

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.ixtanix.commonbusiness.bean.FocusEvent
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.channel.bean.DMProjectShowBean
import com.alibaba.pictures.bricks.component.project.WeakRefCountDownTimer
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.DMCommonPriceView
import com.alibaba.pictures.bricks.view.DMPosterView
import cn.ixtanix.uikit.flowlayout.FlowLayout
import com.alibaba.pictures.bricks.view.OnItemClickListener
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.AppEntry
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.MessageBus
import unnamed.ShapeBuilder2
import unnamed.StringJoiner
import unnamed.UtTracker

class DMProjectBroadCastViewHolder @SuppressLint("NewApi") @JvmOverloads constructor(
    itemView: View,
    private val mListener: OnItemClickListener<DMProjectShowBean>? = null
) : BaseViewHolder<DMProjectShowBean>(itemView), WeakRefCountDownTimer.OnTickListener {
    /**
     * Used only by onTick for sales more than a week away, where it formats upTime as month, day
     * and 24-hour time, for example 03月05日 19:30.
     */
    private val sdf = SimpleDateFormat("MM月dd日 HH:mm")
    /**
     * Last bound bean, kept so onFinish can rebind it after it changes the bean's status.
     */
    private var mShowBean: DMProjectShowBean? = null
    /**
     * Position from the last bindView, stored only so onFinish can pass it back into bindView.
     */
    private var mPos = 0
    /**
     * Nullable because the destroy observer clears and drops it; after that,
     * onViewAttachedToWindow no longer subscribes.
     */
    private var mDMMessage: MessageBus? = MessageBus()
    /**
     * Created at most once per holder: the null check in observer() stops repeated binds from
     * adding a second observer.
     */
    private var observer: LifecycleObserver? = null
    /**
     * Its layout resource must be set in init before inflate(); once inflated, the stub leaves its
     * parent.
     */
    private val mContainerView: ViewStub
    /**
     * Corner radius is 9dp for the default card and 12dp for the pioneer card.
     */
    private val mContainerCard: CardView
    private var mCardTitleBlock: View? = null
    private var mCardTitleRightDes: TextView? = null
    private var mCardTitleRightBlock: LinearLayout? = null
    /**
     * Parsed from the first "keywords" entry of the component data and opened by onTitleMoreClick.
     */
    private var actionMore: Action? = null
    private var actionMoreTitle: String? = null
    private var mPosterView: DMPosterView? = null
    private var mPosterViewTag: TextView? = null
    private var scoreTextView: TextView? = null
    private var scoreTextViewSuffix: TextView? = null
    /**
     * Divider shown next to the score only in the pioneer style when the score is positive.
     */
    private var partiTionView: View? = null
    private var mTitleTv: TextView? = null
    private var mDateTv: TextView? = null
    private var mAddrTv: TextView? = null
    private var mIpuvTv: TextView? = null
    private var mPriceUi: DMCommonPriceView? = null
    private var mPriceCustomUi: TextView? = null
    private var flowLayout: FlowLayout? = null

    //倒计时
    private var mCountDownUi: View? = null
    /**
     * A MoImageView in the default layout and a TextView in the pioneer layout; initTitlePic
     * checks which type it holds before using it.
     */
    private var mImageTitle: View? = null
    private var mIvBg: MoImageView? = null
    /**
     * Reads "开售" when onTick shows an absolute date and "后开售" when it shows a countdown.
     */
    private var mTimeSuffix: TextView? = null
    private var mHourSuffix: TextView? = null
    private var mMinuteSuffix: TextView? = null
    private var mIpvuvSuffix: TextView? = null
    private var mCountDownDayTv: TextView? = null
    private var mCountDownDayTag: TextView? = null
    private var mCountDownHourTv: TextView? = null
    private var mCountDownMinuteTv: TextView? = null
    private var mCountDownSecondTv: TextView? = null


    //去购买
    private var mStateGoBuyV: View? = null

    //提示语
    private var mStateTipTv: TextView? = null
    /**
     * Built on the first showStateView call from whichever state views were found; views that were
     * not found are left out.
     */
    private var stateViews: MutableList<View>? = null
    /**
     * Looked up only when pioneer is open, so in the default layout it stays null and is never
     * added to stateViews.
     */
    private var degreeGrabView: ImageView? = null
    /**
     * Poster size in pixels, from 86dp by 115dp in init, passed to setImageUrlForWebp.
     */
    private val imgW: Int
    private val imgH: Int
    /**
     * Binds the base class's current value with the item's index, then makes sure the destroy
     * observer is registered.
     */
    override fun bindData(item: IItem<ItemValue>) {
        bindView(value, item.index)
        observer()
    }

    /**
     * Registers only when the context is an AppCompatActivity; with any other context the bus is
     * never cleared here.
     */
    private fun observer() {
        if (context is AppCompatActivity && observer == null) {
            observer = object : LifecycleObserver {
                // Runs when the activity reaches ON_DESTROY. It unregisters itself, then clears
                // and drops the message bus.
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    if (observer != null) {
                        (context as AppCompatActivity).lifecycle.removeObserver(observer!!)
                    }
                    observer = null
                    if (mDMMessage != null) {
                        mDMMessage?.clear2()
                        mDMMessage = null
                    }
                }
            }
            (context as AppCompatActivity).lifecycle.addObserver(observer!!)
        }
    }

    /**
     * desc: 只显示传入的状态View，其余状态View隐藏
     *
     * @param view 要显示的View
     */
    private fun showStateView(view: View?) {
        // The cache is filled once, so it holds the state views found during init.
        if (stateViews == null) {
            val views: MutableList<View> = ArrayList()
            mCountDownUi?.let { views.add(it) }
            mStateGoBuyV?.let { views.add(it) }
            mStateTipTv?.let { views.add(it) }
            degreeGrabView?.let { views.add(it) }
            stateViews = views
        }
        // Compares by identity, so exactly the passed view becomes VISIBLE and every other one
        // GONE; passing null hides them all.
        for (item in stateViews!!) {
            if (item === view) {
                item.setVisibility(View.VISIBLE)
            } else {
                item.setVisibility(View.GONE)
            }
        }
    }

    /**
     * desc: 更新热度值
     */
    private fun updateIpvuvNum(ipvuvNum: Int?) {
        // With no count, the number is hidden and the suffix reads "人气飙升"; otherwise the count is
        // shown and followed by "人想看".
        if (ipvuvNum == null) {
            mIpvuvSuffix?.setText("人气飙升")
            mIpuvTv?.setVisibility(View.GONE)
        } else {
            mIpuvTv?.setVisibility(View.VISIBLE)
            mIpuvTv?.setText(ipvuvNum.toString())
            mIpvuvSuffix?.setText("人想看")
        }
    }

    /**
     * desc: 根据项目的状态更新状态区域
     */
    private fun updateStatus(bean: DMProjectShowBean) {
        // Stays 0 unless the status is 1, because only the countdown branch uses it.
        var time: Long = 0
        // A status 1 bean whose countdownTime is zero or negative is changed to status 2 in place,
        // so this and later binds show the started state.
        if (bean.status == 1) {
            time = bean.countdownTime
            if (time <= 0) {
                bean.status = 2
            }
        }
        // Status 1 shows a countdown, 2 the buy view, 3 a sold-out tip. Any other value shows the
        // pioneer image or nothing. The degrade and pioneer checks decide when degreeGrabView
        // takes over.
        when (bean.status) {
            1 ->                 //未开始
                if (!isDegrade()) {
                    // Ticks every 1000 ms from countdownTime. Storing the timer in the tag lets
                    // bindView and the detach listener find it and cancel it.
                    val timer = WeakRefCountDownTimer(time, 1000, this)
                    timer.start()
                    mCountDownUi?.setTag(timer)
                    showStateView(mCountDownUi)
                } else {
                    if (isPioneerOpen()) {
                        showStateView(degreeGrabView)
                    } else {
                        // Hides every state view.
                        showStateView(null)
                    }
                }

            2 ->                 //已开始
                if (!isDegrade()) {
                    showStateView(mStateGoBuyV)
                } else {
                    if (isPioneerOpen()) {
                        showStateView(degreeGrabView)
                    } else {
                        // Without pioneer, a degraded started item still shows the buy view.
                        showStateView(mStateGoBuyV)
                    }
                }

            // Sets the tip text on each bind because the holder is reused for other items.
            3 -> {               //没票了
                mStateTipTv?.text = "很遗憾没票了"
                showStateView(mStateTipTv)
            }

            else ->             //其他
                if (isPioneerOpen()) {
                    showStateView(degreeGrabView)
                } else {
                    showStateView(null)
                }
        }
    }

    /**
     * Refreshes every view from the bean. It runs from bindData and again from onFinish, so each
     * step overwrites state left by an earlier bind.
     */
    fun bindView(mShowBean: DMProjectShowBean?, mPos: Int) {
        // A null bean returns early and leaves the previous item's content on screen.
        if (mShowBean == null) {
            return
        }

        // 通用标题设置
        initCommonTitleAction()

        // 设置画面
        initTitlePic()
        this.mShowBean = mShowBean
        this.mPos = mPos
        mPosterView?.setImageUrlForWebp(mShowBean.verticalPic, imgW, imgH)
        // Checked on each bind, although the card layout itself was fixed in init.
        if (isPioneerOpen()) {
            initPioneerViewStyle(mShowBean)
        } else {
            initDefaultViewStyle(mShowBean)
        }
        mTitleTv?.text = mShowBean.name
        updateIpvuvNum(mShowBean.ipvuvNum)

        val canFollow: Boolean = mShowBean.canFollow
        var showTimeDes = mShowBean.showTime
        // Null or empty show times become "时间待定"; city and venue below get their own placeholders
        // in the same way.
        if (TextUtils.isEmpty(mShowBean.showTime)) {
            showTimeDes = "时间待定"
        }
        mDateTv?.text = showTimeDes
        var cityName = mShowBean.cityName
        var venueName = mShowBean.venueName
        if (TextUtils.isEmpty(mShowBean.cityName)) {
            cityName = "城市待定"
        }
        if (TextUtils.isEmpty(mShowBean.venueName)) {
            venueName = "场馆待定"
        }
        // Placeholders mean neither side of the " · " join is left empty.
        val address = StringJoiner.join(cityName, " · ", venueName)
        mAddrTv?.text = address
        // A custom price text replaces the standard price view, and its color follows the pioneer
        // setting.
        if (!TextUtils.isEmpty(mShowBean.priceCustom)) {
            mPriceUi?.visibility = View.GONE
            mPriceCustomUi?.visibility = View.VISIBLE
            mPriceCustomUi?.text = mShowBean.priceCustom
            if (isPioneerOpen()) {
                mPriceCustomUi?.setTextColor(ColorResolver.instance.getColor(R.color.color_pioneer_primary_black))
            } else {
                mPriceCustomUi?.setTextColor(ColorResolver.instance.getColor(R.color.color_FF4886))
            }
        } else {
            var showPriceStr = mShowBean.priceLow
            mPriceUi?.visibility = View.VISIBLE
            mPriceCustomUi?.visibility = View.GONE
            // A missing low price shows "价格待定".
            if (TextUtils.isEmpty(mShowBean.priceLow)) {
                showPriceStr = "价格待定"
            }
            mPriceUi?.setPriceDes(showPriceStr)
        }
        // Cleared and hidden first, so a reused holder shows tags only when this bean returns one.
        flowLayout?.removeAllViews()
        flowLayout?.visibility = View.GONE
        val tagBean = mShowBean.gotTopTag(true)

        if (tagBean != null) {
            flowLayout?.visibility = View.VISIBLE
            tagBean.addMarketTagView(flowLayout, true)
        }

        // 取消之前的倒计时
        val obj = mCountDownUi?.tag
        if (obj is WeakRefCountDownTimer) {
            obj.cancel()
            mCountDownUi?.tag = null
        }
        updateStatus(mShowBean)
    }

    /**
     * In the pioneer layout the title is fixed text. In the default layout it loads "titlePic"
     * from the component data or uses a bundled icon.
     */
    private fun initTitlePic() {
        if (isPioneerOpen()) {
            if (mImageTitle is TextView) {
                (mImageTitle as TextView).text = "好剧情报站"
            }
        } else {
            if (mImageTitle is MoImageView) {
                val iconUrl = data
                    ?.component
                    ?.property
                    ?.data
                    ?.getString("titlePic")
                if (iconUrl != null) {
                    (mImageTitle as MoImageView).setUrl(iconUrl)
                } else {
                    (mImageTitle as MoImageView).setImageResource(R.drawable.dm_project_broadcast_upcoming_icon)
                }
            }
        }
    }

    /**
     * Subscribes on each attach while the bus exists; a focus event is handled by onFocusChanged.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        mDMMessage?.subscribe("EVENT_NAME_PROJECT_FOCUS_CHANGED") { event: FocusEvent ->
            onFocusChanged(event)
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
    }

    override fun onTick(millisUntilFinished: Long) {
        // More than a week away with a positive upTime: only the day field shows, holding the sale
        // date from sdf, with the suffix "开售". For example, 8 days left gives a date and no clock.
        if (millisUntilFinished > DateUtils.WEEK_IN_MILLIS && value
                .upTime > 0
        ) {
            mCountDownDayTv?.visibility = View.VISIBLE
            mCountDownDayTag?.visibility = View.GONE
            mCountDownHourTv?.visibility = View.GONE
            mCountDownMinuteTv?.visibility = View.GONE
            mCountDownSecondTv?.visibility = View.GONE
            mHourSuffix?.visibility = View.GONE
            mMinuteSuffix?.visibility = View.GONE
            // upTime is passed to Date, so it is read as epoch milliseconds.
            mCountDownDayTv?.text = sdf.format(Date(value.upTime))
            mTimeSuffix?.text = "开售"
            return
        }
        mCountDownDayTv?.visibility = View.VISIBLE
        mCountDownDayTag?.visibility = View.VISIBLE
        mCountDownHourTv?.visibility = View.VISIBLE
        mCountDownMinuteTv?.visibility = View.VISIBLE
        mCountDownSecondTv?.visibility = View.VISIBLE
        mHourSuffix?.visibility = View.VISIBLE
        mMinuteSuffix?.visibility = View.VISIBLE

        //初始化当前倒计时的时间
        val day = millisUntilFinished / (1000 * 60 * 60 * 24)
        val hour = millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val minute = millisUntilFinished % (1000 * 60 * 60) /
                (1000 * 60)
        val second = millisUntilFinished % (1000 * 60) / 1000
        // Values below 10 are padded to two digits; larger ones are shown as they are.
        val hourStr: String = if (hour < 10) "0$hour" else hour.toString()
        val minuteStr: String = if (minute < 10) "0$minute" else minute.toString()
        val secondStr: String = if (second < 10) "0$second" else second.toString()
        val dayStr: String = if (day < 10) "0$day" else day.toString()
        // Under a day, the day number and its tag are hidden and only hours, minutes and seconds
        // remain.
        if (day > 0) {
            mCountDownDayTv?.visibility = View.VISIBLE
            mCountDownDayTag?.visibility = View.VISIBLE
            mCountDownDayTv?.text = dayStr
        } else {
            mCountDownDayTv?.visibility = View.GONE
            mCountDownDayTag?.visibility = View.GONE
        }
        mCountDownHourTv?.text = hourStr
        mCountDownMinuteTv?.text = minuteStr
        mCountDownSecondTv?.text = secondStr
        mTimeSuffix?.text = "后开售"
    }

    /**
     * Runs when the countdown ends. It does nothing if no bean was ever bound.
     */
    override fun onFinish() {
        if (mShowBean == null) {
            return
        }
        // With status 2, the rebind's updateStatus shows the buy state instead of starting another
        // timer.
        mShowBean!!.status = 2
        bindView(mShowBean, mPos)
    }

    /**
     * 初始化通用的标题
     */
    private fun initCommonTitleAction() {
        // Only the first keyword entry is used. When keywords is missing or empty, actionMore and
        // actionMoreTitle are cleared.
        val actionArray = data
            ?.component
            ?.property
            ?.data
            ?.getJSONArray("keywords")
        // An empty array is treated the same as a missing one.
        val showTopAction = if (actionArray == null || actionArray.isEmpty()) null else actionArray
        // This spmc from action.item.trackInfo is written into the parsed action and used for both
        // exposure and click tracking.
        val spmc = data
            ?.component
            ?.property
            ?.data
            ?.getJSONObject("action")
            ?.getJSONObject("item")
            ?.getJSONObject("trackInfo")
            ?.getString("spmc")
        if (showTopAction != null) {
            val actionData = showTopAction.getJSONObject(0)
            // The entry's "action" field is a JSON string that is parsed into an Action.
            actionMore = JSON.parseObject(actionData.getString("action"), Action::class.java)
            actionMore?.also {
                it.trackInfo?.spmc = spmc
            }
            actionMoreTitle = actionData.getString("text")
        } else {
            actionMore = null
            actionMoreTitle = null
        }
        // The right block shows only when the first keyword has text. An action without text
        // leaves the block hidden.
        if (!TextUtils.isEmpty(actionMoreTitle)) {
            mCardTitleRightBlock?.visibility = View.VISIBLE
            mCardTitleRightDes?.text = actionMoreTitle
            actionMore?.also {
                // Reports exposure for the text view and, below, for the whole right block, each
                // with spmc and the action's spmd and args.
                it.trackInfo?.also { track ->
                    UtTracker.instance.bind(mCardTitleRightDes).spm(
                        spmc,
                        track.spmd
                    ).args(track.args).report()
                }
            }
            // Replaced on each bind so the click reads the current actionMore.
            mCardTitleRightBlock?.setOnClickListener { v -> onTitleMoreClick(spmc, v) }
            if (mCardTitleRightBlock != null) {
                actionMore?.also {
                    it.trackInfo?.also { trackInfo ->
                        UtTracker.instance.bind(
                            mCardTitleRightBlock
                        ).spm(
                            spmc,
                            trackInfo.spmd
                        ).args(trackInfo.args).report()
                    }
                }
            }
        } else {
            mCardTitleRightBlock?.visibility = View.GONE
        }
    }

    /**
     * Only an event for the bound item changes its follow flag.
     */
    private fun onFocusChanged(event: FocusEvent) {
        if (event.itemId == value.itemId) {
            value.isFollow = event.isFollowNow
        }
    }

    private fun onTitleMoreClick(spmc: String?, v: View) {
        if (actionMore != null) {
            // Opens the action's URL through the app session, then sends a click event if
            // trackInfo exists.
            if (actionMore!!.actionUrl != null) {
                AppEntry.session.handleUrl(context, actionMore!!.actionUrl)
            }
            if (actionMore!!.trackInfo != null) {
                UtTracker.instance.newEvent().spm(
                    spmc, actionMore!!.trackInfo.spmd
                ).args(
                    actionMore!!.trackInfo.args
                ).send()
            }
        }
    }

    /**
     * Default style: a category tag and score star on the poster, a background from "backPic" or a
     * bundled drawable, and the pioneer-only score and tag views hidden.
     */
    private fun initDefaultViewStyle(mShowBean: DMProjectShowBean) {
        mPosterView?.setCategoryTagName(mShowBean.guideSubCategoryName)
        mPosterView?.setScoreStar(mShowBean.itemScoreValue, true, true)
        val backPicUrl = data?.component?.property?.data?.getString("backPic")
        if (backPicUrl != null) {
            mIvBg?.setUrl(backPicUrl)
        } else {
            mIvBg?.setLocalDrawable(R.drawable.bg_channel_broadcast)
        }
        mPriceUi?.setDisplayStyle(
            DMCommonPriceView.DMPriceViewStyle.STYLE_DEFAULT
        )
        scoreTextView?.visibility = View.GONE
        scoreTextViewSuffix?.visibility = View.GONE
        partiTionView?.visibility = View.GONE
        mPosterViewTag?.visibility = View.GONE
    }

    /**
     * Must run before the stub is inflated, because the stub inflates whichever layout resource it
     * holds at that time.
     */
    private fun initDefaultCardView() {
        mContainerView.setLayoutResource(R.layout.bricks_dm_project_broadcast_coming)
        mContainerCard.radius = DisplayHelper.instance.dpToPx(9f)
    }

    private fun initPioneerCardView() {
        mContainerView.setLayoutResource(R.layout.bricks_dm_project_broadcast_coming_pioneer)
        mContainerCard.radius = DisplayHelper.instance.dpToPx(12f)
    }

    /**
     * The category tag gets a black 3dp rounded background only when the category name is not
     * blank.
     */
    private fun initPioneerViewStyle(mShowBean: DMProjectShowBean) {
        val categoryName = mShowBean.guideSubCategoryName
        if (!categoryName.isNullOrBlank()) {
            mPosterViewTag?.visibility = View.VISIBLE
            mPosterViewTag?.text = mShowBean.guideSubCategoryName
            ShapeBuilder2.create().radius(DisplayHelper.instance.dpToPx(3f)).color(Color.BLACK)
                .applyTo(mPosterViewTag)
        } else {
            mPosterViewTag?.visibility = View.GONE
        }
        // A score of zero or less hides the score, its suffix and the divider; a positive score
        // shows them with the number.
        if (mShowBean.itemScoreValue <= 0) {
            scoreTextView?.visibility = View.GONE
            scoreTextViewSuffix?.visibility = View.GONE
            partiTionView?.visibility = View.GONE
        } else {
            partiTionView?.visibility = View.VISIBLE
            scoreTextView?.visibility = View.VISIBLE
            scoreTextViewSuffix?.visibility = View.VISIBLE
            scoreTextView?.text = mShowBean.itemScoreValue.toString()
        }
        // The pioneer background is always the bundled drawable; backPic is ignored.
        mIvBg?.setLocalDrawable(R.drawable.pioneer_home_page_grab_bg_v5)
        mPriceUi?.setDisplayStyle(
            DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER
        )
    }

    init {
        mContainerView = itemView.findViewById<View>(R.id.broadcast_container) as ViewStub
        mContainerCard = itemView.findViewById<View>(R.id.broadcast_container_card) as CardView
        // The layout variant is chosen once per holder, so a later change in isPioneerOpen changes
        // styling in bindView but not the inflated layout.
        if (isPioneerOpen()) {
            initPioneerCardView()
        } else {
            initDefaultCardView()
        }
        if (mContainerView.parent != null) { //如果不为空表示没有inflate
            // If inflation or a lookup throws, the stack trace is printed and the affected fields
            // stay null; the later ?. calls then skip them.
            try {
                val realItemView = mContainerView.inflate()
                mCardTitleBlock = realItemView.findViewById(R.id.dm_project_broadcast_coming_title_block)
                mCardTitleRightDes = realItemView.findViewById<TextView>(R.id.dm_project_broadcast_coming_title_right_des)
                mCardTitleRightBlock = realItemView.findViewById<LinearLayout>(R.id.dm_project_broadcast_coming_title_right_block)
                mPosterView = realItemView.findViewById(R.id.dc_project_poster)
                mPosterViewTag = realItemView.findViewById(R.id.dc_project_poster_tv)
                scoreTextView = realItemView.findViewById(R.id.dc_project_score_num)
                scoreTextViewSuffix = realItemView.findViewById(R.id.dc_project_score_num_suffix)
                partiTionView = realItemView.findViewById(R.id.dc_project_partition)
                mTitleTv = realItemView.findViewById(R.id.dc_project_title)
                mDateTv = realItemView.findViewById(R.id.dc_project_date)
                mAddrTv = realItemView.findViewById(R.id.dc_project_addr)
                mIpuvTv = realItemView.findViewById(R.id.dc_project_ipuv)
                mPriceUi = realItemView.findViewById(R.id.project_with_price_ui)
                mPriceCustomUi = realItemView.findViewById(R.id.project_with_price_custom_ui)
                flowLayout = realItemView.findViewById(R.id.project_with_price_promotion)
                mCountDownUi = realItemView.findViewById(R.id.project_state_count_down)
                mImageTitle = realItemView.findViewById(R.id.dm_project_broadcast_coming_title)
                // These views are looked up from itemView, which also holds the inflated layout
                // after inflate().
                mIvBg = itemView.findViewById(R.id.iv_background)
                mTimeSuffix = itemView.findViewById(R.id.tv_time_suffix)
                mHourSuffix = itemView.findViewById(R.id.tv_hour_suffix)
                mMinuteSuffix = itemView.findViewById(R.id.tv_minute_suffix)
                mIpvuvSuffix = itemView.findViewById(R.id.tv_project_ipuv_suffix)
                mCountDownDayTv = itemView.findViewById(R.id.project_state_count_down_day)
                mCountDownDayTag = itemView.findViewById(R.id.project_state_count_down_day_tag)
                mCountDownHourTv = itemView.findViewById(R.id.project_state_count_down_hour)
                mCountDownMinuteTv = itemView.findViewById(R.id.project_state_count_down_minute)
                mCountDownSecondTv = itemView.findViewById(R.id.project_state_count_down_second)
                mStateGoBuyV = itemView.findViewById(R.id.project_state_buy)
                mStateTipTv = itemView.findViewById(R.id.project_state_none_ticket)
                // The cast to ImageView is inside the try, so a failure here is printed as well.
                if (isPioneerOpen()) {
                    degreeGrabView =
                        itemView.findViewById<View>(R.id.pioneer_homepage_grab_hot_title_grab_img_degree) as ImageView
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // On reattach, the old timer is cancelled and updateStatus starts a new one from the
        // bean's countdownTime. On detach, the timer is cancelled so it stops ticking while off
        // screen.
        mCountDownUi?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val obj = mCountDownUi?.tag
                if (obj is WeakRefCountDownTimer) {
                    obj.cancel()
                    mCountDownUi?.tag = null
                }
                updateStatus(value)
            }

            override fun onViewDetachedFromWindow(v: View) {
                val obj = mCountDownUi?.tag
                if (obj is WeakRefCountDownTimer) {
                    obj.cancel()
                    mCountDownUi?.tag = null
                }
            }
        })
        // Converted once here; bindView reuses these sizes for each poster load.
        imgW = AppEntry.router.dpToPxInt(86f)
        imgH = AppEntry.router.dpToPxInt(115f)
    }

    companion object {
        /**
         * Minute, hour and day lengths in milliseconds: 60000, 3600000 and 86400000.
         */
        private const val ONE_MINUTE = 60 * 1000
        private const val ONE_HOUR = 60 * 60 * 1000
        private const val OND_DAY = 24 * 60 * 60 * 1000
    }
}
