/*
 * Shows a ticket-grab strip: a live countdown to a start time, a priced highlight text, or a
 * fallback label, followed by an arrow icon. renderMovie (movie cards) and initFlashView (other
 * cards) first reset the strip, then pick one branch from the inputs they are given, and a degrade
 * flag can then replace that result with a static open-time or default label. For the countdown
 * branch, onCountDownView builds a DMCountDownViewV2 at index 0 of the timer container and records
 * it with an attach listener, so that stopActiveCountDown can tear both down before the next
 * render. TimeSyncer server time drives every time comparison, and a FlashCountdownListener is
 * told when a countdown starts, finishes or is degraded. During measure and layout the view clamps
 * its width, shows a fade mask when the content is too wide, and shrinks the timer text.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.CustomHighlights
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.responsive.util.DisplayScreenMode
import com.velnotor.onearch.adapter.util.DisplayUtil
import java.util.HashMap
import unnamed.AppEntry
import unnamed.ColorResolver
import unnamed.DensityUtil3
import unnamed.DensityUtil5
import unnamed.DisplayHelper
import unnamed.HighlightsStyle
import unnamed.ResponsiveSpanHelper
import unnamed.ShapeBuilder
import unnamed.ThemeAttrUtils
import unnamed.TimeFormatUtil
import unnamed.TimeFormatter2

/**
 * 倒计时组件
 */
class PioneerCountDownFlashViewV3 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * 抢票倒数显示组件背景布局
     */
    private val gradContainer: View
    /**
     * 右边跳转容器
     */
    private val rightLayout: View
    /**
     * 倒计时整体容器
     */
    private val grabTimeRL: ViewGroup
    /**
     * 抢票倒数显示组件显示时间数字组件
     */
    private val grabTimeTv: TextView
    /**
     * 抢票倒数显示组件显示时间文本组件（例如：抢票、前等）
     */
    private val grabTimeTvSuffix: TextView
    /**
     * 抢票倒数显示组件显示箭头组件
     */
    private val grabTimeEndImg: ImageView
    /**
     * Nullable, unlike the other views; it shows the styled price text in the current-activity
     * branch of renderMovie and is hidden in every other path.
     */
    private var grabPriceView: CustomHighlightsTextView? = null
    /**
     * Overlay that onMeasure shows through setGrapTimeMask when the measured width is below the
     * minimum the content needs.
     */
    private val maskGrabTime: View

    /**
     * Runs before the property initializers declared below it, so it may only touch the view
     * fields above. The layout is inflated with attachToRoot true, so every lookup searches this
     * view's own subtree.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.pioneer_count_down_flash_layout_v3, this, true)
        gradContainer = view.findViewById(R.id.grab_container)
        rightLayout = view.findViewById(R.id.grab_right)
        grabTimeRL = view.findViewById(R.id.grab_time_rl)
        grabTimeTv = view.findViewById(R.id.grab_time_tv)
        grabTimeTvSuffix = view.findViewById(R.id.grab_time_tv_suffix)
        grabTimeEndImg = view.findViewById(R.id.grab_time_img)
        grabPriceView = view.findViewById(R.id.grab_price_view)
        maskGrabTime = view.findViewById(R.id.mask_grab_time)

    }

    /**
     * 倒计时间距
     */
    private val gap = 1
    /**
     * hour 和 minute 前缀
     */
    private val separatorText = ":"
    /**
     * 文本背景宽度
     */
    private val smallTextBgWidth = 14
    /**
     * 文本背景圆角
     */
    private var textBgCornerRadius = 0
    /**
     * 文本框左右距离
     */
    private var textMarginLeft = 0
    private var textMarginRight = 0

    /**
     * 文本框上下距离
     */
    private var textMarginTop = 0
    private var textMarginBottom = 0
    private var textColor = "#171717"
    /**
     * Minimum spare width (5dp) the strip needs beside its content; onMeasure uses it for its
     * lower bound and onLayout for its text-shrink check.
     */
    private val maxMiddleW = DensityUtil3.dpToPx(context, 5f)
    /**
     * Largest spare width (2 × 14dp = 28dp) allowed beside the content before onMeasure clamps the
     * width in non-normal screen modes.
     */
    private val maxMiddleLayoutW = DensityUtil3.dpToPx(context, 14f) * 2
    /**
     * Together with isMovieBenefitCardType, decides in onMeasure whether setGrapTimeMask is called
     * with the benefit-card flag; it is set only by the two render methods.
     */
    private var isMovieCard = false
    private var isMovieBenefitCardType = false

    /**
     * Receives onCountdownStart, onCountdownFinished and onDegrade; it may be null, in which case
     * those events are dropped.
     */
    private var countdownListener: FlashCountdownListener? = null

    /**
     * The countdown and attach listener from the last render. stopActiveCountDown needs both,
     * because the listener would otherwise restart the old timer whenever the container is
     * re-attached.
     */
    private var activeCountDownView: DMCountDownViewV2? = null
    private var activeAttachListener: View.OnAttachStateChangeListener? = null

    fun setCountdownListener(countdownListener: FlashCountdownListener?) {
        this.countdownListener = countdownListener
    }

    /**
     * Called at the start of each render and again before a degrade. It stops the timer and
     * unregisters the listener, then clears both references so a second call does nothing.
     */
    private fun stopActiveCountDown() {
        activeCountDownView?.stopCountDown()
        activeAttachListener?.let { grabTimeRL.removeOnAttachStateChangeListener(it) }
        activeCountDownView = null
        activeAttachListener = null
    }

    /**
     * Keeps a countdown right across window detach and re-attach by working out the remaining time
     * again from the fixed start time, rather than resuming the stored count.
     */
    class CountDownAttachListener(
        private val startTime: Long,
        private val countDownView: DMCountDownViewV2
    ) :
        View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
            // Example: start 10,000 and server time 9,200 give 800, so the timer restarts at 800;
            // if server time has passed 10,000, the result is zero or below and the timer is
            // stopped.
            val newTime = startTime - TimeSyncer.currentServerTime()
            if (newTime <= 0) {
                countDownView.stopCountDown()
            } else {
                countDownView.setCountTime(newTime).startCountDown()
            }
            Log.e("subTitleView","${countDownView.id} onViewAttachedToWindow newTime : $newTime , server: ${TimeSyncer}.currentServerTime/1000")
        }

        /**
         * Stops ticking while off screen; onViewAttachedToWindow restarts the timer with fresh
         * numbers.
         */
        override fun onViewDetachedFromWindow(v: View) {
            countDownView.stopCountDown()
            Log.e("subTitleView","${countDownView.id} onViewDetachedFromWindow , countDownView.timeStamp")
        }

    }

    /**
     * Remote-config key read in the degrade paths; it decides whether a formatted open time may
     * replace the default label.
     */
    private val ORANGE_KEY_SHOW_OPEN_TIME_WHEN_DEGREE = "show_open_time_when_degree"
    private val HOT_GRAB_TAG_DES = "火爆热抢"

    /**
     * Splits a leading number from the text after it. "12.5元" gives ("12.5", "元"). Text with no
     * leading digits, such as "abc", gives ("", "abc").
     */
    fun splitText(text: String): Pair<String, String> {
        // matchEntire with (.*) fails when a newline follows the number, because . does not match
        // line breaks; such text falls back to ("", text).
        val result = Regex("^(\\d+(?:\\.\\d+)?)(.*)").matchEntire(text)
        return if (result != null) {
            // 第一个正则分组（数字部分）
            val numberPart = result.groupValues[1].trim()
            // 第二个分组（单位部分）
            val unitPart = result.groupValues[2].trim()
            numberPart to unitPart
        } else {
            "" to text
        }
    }

    /**
     * Benefit mode needs the flag to be "true" in any letter case. A null, empty or literal "null"
     * end time counts as open-ended and returns true.
     */
    fun showMovieProfit(profitEndTime: String?, profitFlag: String?): Boolean {
        if (!"true".equals(profitFlag, ignoreCase = true)) {
            return false
        }

        if (TextUtils.isEmpty(profitEndTime) || "null".equals(profitEndTime,ignoreCase = true)) {
            return true
        }

        // Otherwise the mode is active only while the parsed end time is still later than server
        // time.
        return TimeFormatter2.parseLongSafe(profitEndTime) > TimeSyncer.currentServerTime()
    }

    /**
     * Chooses between the benefit arrow and the plain arrow; renderMovie uses it both on entry and
     * after a countdown starts.
     */
    fun getMovieRightImageRes(isTypeTicket: Boolean): Int {
        return if (isTypeTicket) {
            R.drawable.pioneer_home_rob_ticket_right_icon_profitv3
        } else {
            R.drawable.pioneer_home_rob_ticket_right_iconv3
        }
    }

    /**
     * Movie-card render. The branches are checked in this order: no inputs at all, countdown,
     * price highlights, fallback label. A degrade flag then overrides the chosen branch, except in
     * the first case, which returns early and skips the degrade block.
     */
    fun renderMovie(
        preStartTime: String?,
        preDesc: String?,
        preServer: String?,
        rightContent: String?,
        rightDescFallback: String?,
        isDegrade: Boolean = false,
        hasRemark: Boolean = false,
        isCurrentActivity: Boolean = false,
        profitEndTime: String?,
        profitFlag: String?,
        customHighlights: CustomHighlights?
    ) {
        isMovieCard = true
        visibility = View.VISIBLE
        grabTimeTv.visibility = View.GONE
        grabPriceView?.visibility = View.GONE
        grabTimeRL.visibility = View.VISIBLE
        // Any previous timer must be torn down before the container's first child is removed;
        // otherwise its attach listener would stay registered on grabTimeRL.
        stopActiveCountDown()
        // The countdown view is always inserted at index 0, so when the container holds more than
        // one child, the first child is treated as a leftover countdown.
        if (grabTimeRL.childCount > 1) {
            grabTimeRL.removeViewAt(0)
        }
        isMovieBenefitCardType = showMovieProfit(profitEndTime, profitFlag)
        grabTimeEndImg.setImageResource(getMovieRightImageRes(isMovieBenefitCardType))

        // Only when the start time, the right content and the fallback are all null or empty does
        // the strip show the default label and stop here.
        if (preStartTime.isNullOrEmpty() && rightContent.isNullOrEmpty() && rightDescFallback.isNullOrEmpty()) {
            grabTimeRL.visibility = View.VISIBLE
            grabTimeEndImg.visibility = View.VISIBLE
            grabTimeTvSuffix.visibility = View.VISIBLE
            grabTimeTvSuffix.text = HOT_GRAB_TAG_DES
            return
        } else if (hasRemark && !preStartTime.isNullOrEmpty()) {
            grabTimeTvSuffix.visibility = View.GONE
            if (onCountDownView(
                    preStartTime,
                    context,
                    grabTimeRL,
                    grabTimeTv,
                    grabTimeTvSuffix,
                    preDesc,
                    preServer
                )
            ) {
                grabTimeEndImg.setImageResource(getMovieRightImageRes(isMovieBenefitCardType))
                grabTimeRL.visibility = View.VISIBLE
                grabTimeEndImg.visibility = View.VISIBLE
                countdownListener?.onCountdownStart()
            } else {
                gradContainer.visibility = View.INVISIBLE
                grabTimeRL.visibility = View.INVISIBLE
                grabTimeEndImg.visibility = View.INVISIBLE
            }
        } else if (isCurrentActivity && customHighlights != null) {
            grabTimeTvSuffix.visibility = View.GONE
            grabPriceView?.visibility = View.VISIBLE
            // The style keys here are the names that highlight entries refer to. "symbol" is small
            // and bold, and "bold" and "small" share a 12dp size but differ in their third
            // argument.
            val styles = HashMap<String, HighlightsStyle>().apply {
                put(
                    "symbol", HighlightsStyle(
                        textColor = ThemeAttrUtils.resolveColor(
                            context,
                            R.attr.color_neutral_1
                        ),
                        textSize = DisplayUtil.dp2px(context, 10F).toInt(),
                        0F,
                        fakeBold = true
                    )
                )
                put(
                    "bold", HighlightsStyle(
                        textColor = ThemeAttrUtils.resolveColor(
                            context,
                            R.attr.color_neutral_1
                        ),
                        textSize = DisplayUtil.dp2px(context, 12F).toInt(),
                        1F
                    )
                )
                put(
                    "small", HighlightsStyle(
                        textColor = ThemeAttrUtils.resolveColor(
                            context,
                            R.attr.color_neutral_1
                        ),
                        textSize = DisplayUtil.dp2px(context, 12F).toInt(),
                        5F
                    )
                )
                put(
                    "base", HighlightsStyle(
                        textColor = ThemeAttrUtils.resolveColor(
                            context,
                            R.attr.color_neutral_1
                        ),
                        textSize = DisplayUtil.dp2px(context, 10F).toInt(),
                        0F
                    )
                )
            }

            // Changes the style of each highlight in place before the data is handed to the view.
            // Start and end indices outside the text throw an exception, which is caught, so that
            // entry keeps its style.
            customHighlights.highlights.forEach { it ->
                try {
                    if (!customHighlights.text.isNullOrEmpty()) {
                        val subString =
                            customHighlights.text.substring(it.start, it.end)
                        // numDotRegex must match the whole substring, so "39.9" keeps its style,
                        // while "¥" or "39元" becomes "symbol".
                        if (subString.isNotEmpty() && !numDotRegex.matches(subString)) {
                            it.style = "symbol"
                        }
                    }
                } catch (e: Exception) {
                    // 忽略
                }
            }

            // The styles are set before the data, so the view has the style table when it lays out
            // the highlights.
            grabPriceView?.setCustomHighlightsStyle(styles)
            grabPriceView?.setCustomHighlightsData(customHighlights)
        } else {
            grabPriceView?.visibility = View.GONE
            grabTimeEndImg.visibility = View.VISIBLE
            grabTimeTvSuffix.visibility = View.VISIBLE
            grabTimeTvSuffix.text = rightDescFallback ?: HOT_GRAB_TAG_DES
        }

        // 降级时按配置显示开抢时间，否则显示默认文案
        if (isDegrade) {
            // Degrade override: the countdown and price view are removed and the suffix alone
            // shows either the open time or the default label. The listener gets onDegrade even if
            // no countdown was running.
            val showOpenTimeWhenDegree = AppEntry.notifyGroups.isExpected(
                ORANGE_KEY_SHOW_OPEN_TIME_WHEN_DEGREE,
                "true",
                true
            )
            grabTimeRL.visibility = View.VISIBLE
            grabPriceView?.visibility = View.GONE
            grabTimeTv.visibility = View.GONE
            grabTimeTvSuffix.visibility = View.VISIBLE
            stopActiveCountDown()
            if (grabTimeRL.childCount > 1) {
                grabTimeRL.removeViewAt(0)
            }
            grabTimeEndImg.visibility = View.VISIBLE
            countdownListener?.onDegrade()
            val endTime = TimeFormatter2.parseLongSafe(preStartTime)
            val currTime = TimeSyncer.currentServerTime()
            // Server time must be positive (synced) and earlier than the parsed start time, and
            // the config must allow it. For example, server time 0 or a start time already passed
            // gives the default label.
            if (currTime > 0 && currTime < endTime && showOpenTimeWhenDegree) {
                grabTimeTvSuffix.text = TimeFormatUtil.formatMonthDayTime(endTime)
            } else {
                grabTimeTvSuffix.text = HOT_GRAB_TAG_DES
            }

        }
    }

    /**
     * Builds the countdown view, sizes and colours it, and starts it. When server time is not
     * synced or the start time is in the past, it shows the finished texts at once instead.
     */
    private fun onCountDownView(
        preStartTime: String?,
        context: Context,
        countDownContainer: ViewGroup?,
        preCountDownTv: TextView,
        preCountDownNameTv: TextView,
        preDesc: String?,
        preServer: String?,
    ): Boolean {
        val fontSize: Int =
            ColorResolver.resolveFontSize(R.dimen.font_Body_M).toInt()
        val dmCountDownView =
            DMCountDownViewV2(context)
        // If a leftover child is found at index 0, it is removed in this call, and the new view is
        // added only when the container has at most one child.
        if (countDownContainer != null) {
            if (countDownContainer.childCount > 1) {
                countDownContainer.removeViewAt(0)
            } else {
                countDownContainer.addView(
                    dmCountDownView,
                    0,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
        // The number and name views are shrunk to 10sp here because countDownFinish later makes
        // them visible with the finished texts.
        preCountDownTv.textSize = 10f
        preCountDownNameTv.textSize = 10f
        val startTime = TimeFormatter2.parseLongSafe(preStartTime)
        // Requires server time to be above zero and not past the start. If the two times are
        // exactly equal, countTime is 0, nothing starts and the finish texts are not shown.
        if (TimeSyncer
                .currentServerTime() <= startTime && TimeSyncer.currentServerTime() > 0
        ) {
            val countTime = startTime - TimeSyncer.currentServerTime()
            Log.e(
                "countdown",
                " start: $startTime, server: ${TimeSyncer}.currentServerTime/1000, counttime $countTime "
            )
            if (countTime == dmCountDownView.countTime) return true
            if (countTime > 0) {
                val smallTextBgWidthSpace =
                    DensityUtil5.dpToPxInt(context, smallTextBgWidth)
                val smallTextBgHeightSpace = fontSize + textMarginTop + textMarginBottom
                // Row height for the hour, minute, second and day cells. With the margins at 0, it
                // is the font size plus 6dp; for example, a 14px font at density 2 gives 14 + 12 =
                // 26px.
                val hourMinuteDayHeightSpace =
                    smallTextBgHeightSpace + DensityUtil5.dpToPxInt(context, 6)
                textMarginLeft = 0
                textMarginRight = 0

                /**
                 * 下面的一些属性配置和背景适配
                 */
                dmCountDownView.setCountDownEndListener {
                    // When the count ends, the countdown at index 0 is removed so that the
                    // finished texts in the same container take its place.
                    if (countDownContainer!!.childCount > 1) {
                        countDownContainer.removeViewAt(0)
                    }
                    countDownFinish(
                        preCountDownTv,
                        preCountDownNameTv,
                        preDesc,
                        preServer
                    )
                }
                Log.e("subTitleView", "countTime init : $countTime")
                // Each digit cell gets the same height and 12sp text, colons and suffix are 10sp,
                // and the day cell is set through onlyDisplayDayWhenOver24H so that counts longer
                // than 24 hours show a day label.
                dmCountDownView.setCountTime(countTime)
                    .showDayTv(true)
                    .onlyDisplayDayWhenOver24H("天后开抢")
                    .configSuffixTv(
                        10f,
                        ColorResolver.parseColor(textColor),
                        0, null,
                        true,
                        0f,
                    )
                    .setTimeTvBackgroundColor(Color.TRANSPARENT)
                    .setHourTvTextColor(textColor)
                    .setHourTvGravity(DMCountDownViewV2.CountDownViewGravity.GRAVITY_CENTER)
                    .setHourTvTextSize(12F)
                    .setHourTvSize(0, hourMinuteDayHeightSpace)
                    .setHourColonTvPadding(0, gap * 1, 0, 0)
                    .setHourColonTvTextColor(textColor)
                    .setHourColonTvGravity(DMCountDownViewV2.CountDownViewGravity.GRAVITY_CENTER)
                    .setHourColonTvText(separatorText)
                    .setHourColonTvTextSize(10f)
                    .setMinuteTvTextColor(textColor)
                    .setMinuteTvGravity(DMCountDownViewV2.CountDownViewGravity.GRAVITY_CENTER)
                    .setMinuteTvTextSize(12F)
                    .setMinuteTvSize(0, hourMinuteDayHeightSpace)
                    .setMinuteColonTvPadding(0, gap * 1, 0, 0)
                    .setMinuteColonTvTextColor(textColor)
                    .setMinuteColonTvGravity(DMCountDownViewV2.CountDownViewGravity.GRAVITY_CENTER)
                    .setMinuteColonTvTextSize(10f)
                    .setSecondTvTextColor(textColor)
                    .setSecondTvGravity(DMCountDownViewV2.CountDownViewGravity.GRAVITY_CENTER)
                    .setSecondTvTextSize(12F)
                    .setDaysTvTextSize(12F)
                    .setDayDescTvSize(0, hourMinuteDayHeightSpace)
                    .setDayDescFakeBold()
                    .setDaysTvTextGravity(DMCountDownViewV2.CountDownViewGravity.GRAVITY_CENTER)
                    .setSecondTvSize(0, hourMinuteDayHeightSpace)
                    .setDayTvDescVerPadding(
                        DisplayHelper.dpToPxInt(0F),
                        0
                    )
                    .setTimeTvTypeFace(PuHuiTiTextView.getTypeface())
                    .setCurrTvTextSize(12F)
                    .seCurTvPadding(0, DisplayHelper.dpToPxInt(0.5f))
                    .startCountDown()
                // Registered after startCountDown, so a later detach stops this timer and a
                // re-attach restarts it from server time; the references allow the next render to
                // remove it.
                val attachListener = CountDownAttachListener(
                    startTime, dmCountDownView
                )
                countDownContainer?.addOnAttachStateChangeListener(attachListener)
                activeCountDownView = dmCountDownView
                activeAttachListener = attachListener
            }
        } else {
            // The finish texts are used when the start time has already passed or server time is
            // unknown.
            dmCountDownView.visibility = View.GONE
            countDownFinish(
                preCountDownTv,
                preCountDownNameTv,
                preDesc,
                preServer
            )
        }

        return true
    }

    /**
     * Render for non-movie cards. It follows the same branch order and degrade override as
     * renderMovie, but without a price view; state 1 switches the arrow icon and the empty-input
     * label.
     */
    fun initFlashView(
        preStartTime: String?,
        preDesc: String?,
        preServer: String?,
        rightContent: String?,
        rightDescFallback: String?,
        isDegrade: Boolean = false,
        hasRemark: Boolean = false,
        isCurrentActivity: Boolean = false,
        state: Int? = null
    ) {
        isMovieCard = false
        visibility = View.VISIBLE
        grabPriceView?.visibility = View.GONE
        grabTimeRL.visibility = View.VISIBLE
        stopActiveCountDown()
        if (grabTimeRL.childCount > 1) {
            grabTimeRL.removeViewAt(0)
        }

        // The default arrow is set first, and state 1 then replaces it with the pre-sale icon.
        grabTimeEndImg.setImageResource(R.drawable.pioneer_home_rob_ticket_right_iconv3)
        if (state != null && state == 1) {
            grabTimeEndImg.setImageResource(R.drawable.pioneer_home_rob_ticket_right_pre_iconv3)
        }

        // The label chosen here depends on state 1; this branch returns before the degrade block.
        if (preStartTime.isNullOrEmpty() && rightContent.isNullOrEmpty() && rightDescFallback.isNullOrEmpty()) {
            grabTimeRL.visibility = View.VISIBLE
            grabTimeEndImg.visibility = View.VISIBLE
            grabTimeTvSuffix.visibility = View.VISIBLE
            grabTimeTv.visibility = View.GONE
            grabTimeTvSuffix.text = if (state != null && state == 1) {
                "火热预约"
            } else {
                HOT_GRAB_TAG_DES
            }
            return
        } else if (hasRemark && !preStartTime.isNullOrEmpty()) {
            grabTimeTv.visibility = View.GONE
            grabTimeTvSuffix.visibility = View.GONE
            if (onCountDownView(
                    preStartTime,
                    context,
                    grabTimeRL,
                    grabTimeTv,
                    grabTimeTvSuffix,
                    preDesc,
                    preServer
                )
            ) {
                grabTimeEndImg.setImageResource(R.drawable.pioneer_home_rob_ticket_right_iconv3)
                grabTimeRL.visibility = View.VISIBLE
                grabTimeEndImg.visibility = View.VISIBLE
                countdownListener?.onCountdownStart()
            } else {
                gradContainer.visibility = View.INVISIBLE
                grabTimeRL.visibility = View.INVISIBLE
                grabTimeEndImg.visibility = View.INVISIBLE
            }
        } else if (isCurrentActivity) {
            // Current activity: rightContent goes in the number view and the raw preStartTime
            // string goes in the suffix.
            grabTimeTv.visibility = View.VISIBLE
            grabTimeEndImg.visibility = View.VISIBLE
            grabTimeTvSuffix.visibility = View.VISIBLE
            grabTimeTv.text = rightContent
            grabTimeTvSuffix.text = preStartTime ?: ""
        } else {
            // The number view is shown with whatever text it held before; only the suffix is set
            // here.
            grabTimeTv.visibility = View.VISIBLE
            grabTimeEndImg.visibility = View.VISIBLE
            grabTimeTvSuffix.visibility = View.VISIBLE
            grabTimeTvSuffix.text = rightDescFallback ?: HOT_GRAB_TAG_DES
        }

        // 降级时按配置显示开抢时间，否则显示默认文案
        if (isDegrade) {
            // The same degrade override as in renderMovie; see that method for the time check.
            val showOpenTimeWhenDegree = AppEntry.notifyGroups.isExpected(
                ORANGE_KEY_SHOW_OPEN_TIME_WHEN_DEGREE,
                "true",
                true
            )
            grabTimeRL.visibility = View.VISIBLE
            grabTimeTv.visibility = View.GONE
            grabTimeTvSuffix.visibility = View.VISIBLE
            stopActiveCountDown()
            if (grabTimeRL.childCount > 1) {
                grabTimeRL.removeViewAt(0)
            }
            grabTimeEndImg.visibility = View.VISIBLE
            countdownListener?.onDegrade()
            val endTime = TimeFormatter2.parseLongSafe(preStartTime)
            val currTime = TimeSyncer.currentServerTime()
            if (currTime > 0 && currTime < endTime && showOpenTimeWhenDegree) {
                grabTimeTvSuffix.text = TimeFormatUtil.formatMonthDayTime(endTime)
            } else {
                grabTimeTvSuffix.text = HOT_GRAB_TAG_DES
            }
        }
    }

    /**
     * Shows the default label with the arrow, without changing the number view or any running
     * countdown.
     */
    fun initFlashError() {
        grabTimeRL.visibility = View.VISIBLE
        grabTimeEndImg.visibility = View.VISIBLE
        grabTimeTvSuffix.visibility = View.VISIBLE
        grabTimeTvSuffix.text = HOT_GRAB_TAG_DES
    }

    /**
     * Notifies the listener first, then shows both text views. When desc and server are both
     * blank, the name view gets the default label and the number view is cleared; otherwise server
     * goes in the name view and desc goes in the number view.
     */
    private fun countDownFinish(
        preCountDownTv: TextView,
        preCountDownNameTv: TextView,
        preDesc: String?,
        preServer: String?,
    ) {
        countdownListener?.onCountdownFinished()
        preCountDownTv.visibility = View.VISIBLE
        preCountDownNameTv.visibility = View.VISIBLE
        if (preDesc.isNullOrBlank() && preServer.isNullOrBlank()) {
            preCountDownNameTv.text = HOT_GRAB_TAG_DES
            preCountDownTv.text = ""
        } else {
            preCountDownNameTv.text = preServer
            preCountDownTv.text = preDesc
        }
    }

    /**
     * Used with matches(), so the whole string must be digits and dots, for example "12.50".
     */
    val numDotRegex = """^[0-9.]+""".toRegex()

    /**
     * Runs after the children are laid out so their measured widths are known.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // When the timer container, the arrow and 5dp of spare space together are wider than this
        // view, and the arrow is visible, both texts drop to 9sp.
        if (grabTimeRL.measuredWidth + grabTimeEndImg.measuredWidth + maxMiddleW > measuredWidth && grabTimeEndImg.isVisible) {
            grabTimeTv.textSize = 9f
            grabTimeTvSuffix.textSize = 9f
        }
    }

    /**
     * Bounds this view's width by the content width: content plus 28dp is the most allowed, and
     * content plus 5dp is the least before the mask appears.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Whichever of the price view and timer container is showing gives the content width; the
        // price view is used only when it exists and is visible.
        val grabLayoutWidth =
            if (grabPriceView != null && grabPriceView?.visibility == View.VISIBLE) {
                grabPriceView!!.measuredWidth
            } else {
                grabTimeRL.measuredWidth
            }
        val rightWidth = rightLayout.measuredWidth
        val realWidth = measuredWidth
        // Example at density 2: content 100px and right 40px give a max of 196 and a min of 150. A
        // width of 200 is clamped, 140 goes to the mask, and 170 hides the mask.
        val realMiddleWidth = grabLayoutWidth + rightWidth
        val maxWidth = realMiddleWidth + maxMiddleLayoutW
        val minWidth = realMiddleWidth + maxMiddleW
        if (realWidth > maxWidth) {
            // In normal screen mode the wider measured width is kept; the other modes are clamped
            // to maxWidth.
            if (ResponsiveSpanHelper.getScreenMode() != DisplayScreenMode.SCREEN_NORMAL
            ) {
                setMeasuredDimension(
                    maxWidth,
                    measuredHeight
                )
            }
            maskGrabTime.visibility = View.GONE
        } else if (realWidth < minWidth) {
            setGrapTimeMask(isMovieCard && isMovieBenefitCardType)
        } else {
            maskGrabTime.visibility = View.GONE
        }
    }

    /**
     * When masks are turned off, this only hides the mask. Otherwise it shows it with a
     * left-to-right fade of the same colour from fully transparent to opaque.
     */
    private fun setGrapTimeMask(isMovieBenefitCardT: Boolean) {
        if (!showGrapTimeMask) {
           maskGrabTime.visibility = View.GONE
        } else {
           maskGrabTime.visibility = View.VISIBLE
            ShapeBuilder.create()
                .setGradientColors(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    ColorResolver.withAlpha(R.color.color_FFDFC1, 0f),
                    ColorResolver.withAlpha(R.color.color_FFDFC1, 0.6f),
                    ColorResolver.withAlpha(R.color.color_FFDFC1, 1f)
                )
                .applyTo(maskGrabTime)
        }
    }

    /**
     * Defaults to false, so no mask appears until the setter enables it; the value is read at the
     * next measure pass.
     */
    private var showGrapTimeMask = false
    fun showGrapTimeMask(isShow: Boolean) {
        showGrapTimeMask = isShow
    }
}
