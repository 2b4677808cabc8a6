/*
 * Binds one artist tour city-station card: a background and sale badge chosen by saleStatus, a
 * countdown to saleTime, a VIP tag, and a width that depends on how many children the component
 * has. bindData draws the light-theme look first, and then applyColorScheme sets text colors and,
 * under the dark theme, replaces the card and badge backgrounds, so that order has to stay. The
 * countdown view is shared with CountDownAttachListener, which pauses and restarts it as the card
 * leaves and re-enters the window. A lifecycle observer registered in initData clears the message
 * bus when the activity is destroyed, and after that attaching no longer subscribes.
 */
package com.alibaba.pictures.bricks.component.artist

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.ixtanix.commonbusiness.bean.FocusEvent
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.channel.bean.AristCityStationBean
import com.alibaba.pictures.bricks.fragment.NewChannelFragment
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.bricks.view.DMCountDownView
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.ut.mini.exposure.ExposureUtils
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.ColorResolver
import unnamed.DensityUtil5
import unnamed.DisplayHelper
import unnamed.FragmentCallAction
import unnamed.MessageBus
import unnamed.MoImageFitHelper
import unnamed.ShapeBuilder2
import unnamed.UtTracker

class ArtistCityStationViewHolder(val view: View) : BaseViewHolder<AristCityStationBean>(view) {

    private val tvCity = view.findViewById<TextView>(R.id.tv_city)
    private val tvVipTag = view.findViewById<TextView>(R.id.tv_vip_tag)
    private val llSale = view.findViewById<LinearLayout>(R.id.ll_sale)
    private val tvSaleRemind = view.findViewById<BricksIconFontTextView>(R.id.tv_sale_remind)
    private val tvSaleStatus = view.findViewById<TextView>(R.id.tv_sale_status)
    private val imgSaleStatus = view.findViewById<MoImageView>(R.id.img_sale_status)
    private val llTimer = view.findViewById<LinearLayout>(R.id.ll_timer)
    /**
     * Internal rather than private so CountDownAttachListener can pause, restart or stop this same
     * countdown view.
     */
    internal val countDownTimer = view.findViewById<DMCountDownView>(R.id.count_down_timer)
    private val timerSuffix = view.findViewById<TextView>(R.id.tv_timer_suffix)
    private val tvIpvuv = view.findViewById<TextView>(R.id.tv_ipvuv)

    /**
     * Hidden here and never shown again anywhere in this class.
     */
    private val blockWantIv = view.findViewById<ImageView>(R.id.block_want_see)

    /**
     * Non-null once registered, which also stops observer() from registering a second time for the
     * same holder.
     */
    private var observer: LifecycleObserver? = null
    /**
     * The listener added for the last countdown start. It is kept so a rebind can remove it before
     * adding one for the new saleTime; otherwise older listeners would keep restarting the timer
     * against an earlier sale time.
     */
    private var countDownAttachListener: View.OnAttachStateChangeListener? = null
    /**
     * Created per holder. It is cleared and set to null on activity destroy, after which the safe
     * calls skip subscribing.
     */
    private var mDMMessage: MessageBus? = MessageBus()

    /**
     * Corner radius for the digit backgrounds. It stays 0 in this class, and those backgrounds are
     * transparent.
     */
    private var textBgCornerRadius = 0
    private val fontName = "fakebold"

    /**
     * Pixel padding around each colon: gap on the left and right, and gap * 2 at the bottom.
     */
    private val gap = 1
    /**
     * 12 dp converted to pixels. It serves as the digit and colon text size (converted back to dp)
     * and as the base of each digit cell's height.
     */
    private var pointSize = DisplayHelper.instance.dpToPxInt(12f).toInt()
    private val separatorText = ":"
    /**
     * Width in dp of each hour, minute and second cell.
     */
    private val smallTextBgWidth = 17f

    init {
        tvCity.paint?.isFakeBoldText = true
        tvIpvuv.paint?.isFakeBoldText = true
        tvSaleStatus.paint?.isFakeBoldText = true
        tvSaleRemind.paint?.isFakeBoldText = true
        timerSuffix.paint?.isFakeBoldText = true
        blockWantIv.visibility = View.GONE

        // Tags the card for ExposureUtils. The exposure itself is bound by hand in bindData,
        // because enableAutoExposeTrack returns false.
        ExposureUtils.setViewGroupTagForExposureView(view)
    }

    /**
     * Runs after bindData's status backgrounds, so whatever it sets wins. The city title color
     * follows the theme first and the pioneer flag second. The timer suffix and ipvuv text always
     * take the assist color.
     */
    private fun applyColorScheme() {
        val assistTextColor = getAssistTextColor()
        timerSuffix.setTextColor(assistTextColor)

        val colorResolver = ColorResolver.instance
        val displayHelper = DisplayHelper.instance
        tvCity.setTextColor(
            colorResolver.color(
                if (isDarkStyle()) {
                    R.color.bricks_white
                } else {
                    if (isPioneerOpen()) {
                        R.color.color_pioneer_primary_black
                    } else {
                        R.color.color_bricks_primary_main_title
                    }
                }
            )
        )
        tvIpvuv.setTextColor(assistTextColor)
        // The dark theme replaces the card background with a translucent gradient. For saleStatus
        // 1 or 2 it adds a gradient stroke, and for 3 or 4 it repaints the sale badge; other
        // statuses get only the fill. The light branch styles only the VIP tag and keeps
        // bindData's backgrounds.
        if (isDarkStyle()) {
            // 暗黑
            tvVipTag.setTextColor(colorResolver.color(R.color.bricks_white))
            ShapeBuilder2.create()
                .setStroke(1, colorResolver.color(R.color.bricks_white))
                .setCornerRadius(displayHelper.dpToPx(3f))
                .applyTo(tvVipTag)
            // 站点背景色
            val siteBg = ShapeBuilder2.create()
                .setGradient(
                    GradientDrawable.Orientation.TL_BR,
                    colorResolver.hexColor("#64ffffff"),
                    colorResolver.hexColor("07ffffff")
                )
                .setCornerRadius(displayHelper.dpToPx(6f))
            when (getValue().saleStatus) {
                1, 2 -> {
                    siteBg.setStrokeGradient(
                        1,
                        GradientDrawable.Orientation.TL_BR,
                        colorResolver.color(R.color.white),
                        colorResolver.color(R.color.color_bricks_primary_20_white)
                    )
                }
                3, 4 -> {
                    ShapeBuilder2.create()
                        .setSolidColor(colorResolver.colorWithAlpha(R.color.bricks_white, 0.2f))
                        .setCornerRadius(displayHelper.dpToPx(7f))
                        .applyTo(llSale)
                }
            }
            siteBg.applyTo(view)
        } else {
            // 亮色
            if (isPioneerOpen()) {
                // 先锋
                tvVipTag.setTextColor(colorResolver.color(R.color.bricks_C56A3E))
                ShapeBuilder2.create()
                    .setStroke(1, colorResolver.colorWithAlpha(R.color.bricks_C56A3E, 0.4f))
                    .setCornerRadius(displayHelper.dpToPx(3f))
                    .applyTo(tvVipTag)
            } else {
                tvVipTag.setTextColor(colorResolver.color(R.color.bricks_C56A3E))
                ShapeBuilder2.create()
                    .setStroke(1, colorResolver.color(R.color.bricks_C56A3E))
                    .setCornerRadius(displayHelper.dpToPx(3f))
                    .applyTo(tvVipTag)
            }
        }
    }

    /**
     * Resolves the secondary text color. Under the dark theme it is white. With pioneer on, it is
     * the pioneer primary when light is true and pioneer black otherwise. With pioneer off, it is
     * the bricks red. light only matters in the pioneer light-theme case, and a null argument
     * counts as false.
     */
    private fun getAssistTextColor(light: Boolean? = false): Int {
        val colorResolver = ColorResolver.instance
        return colorResolver.color(
            if (isDarkStyle()) R.color.bricks_white
            else {
                if (isPioneerOpen()) {
                    if (light == true) R.color.color_pioneer_primary else R.color.color_pioneer_primary_black
                } else R.color.color_bricks_primary_red
            }
        )
    }

    /**
     * Chooses one of three states by comparing saleTime with the value read from TimeSyncer. With
     * no time or when degraded, only a suffix shows. A past time or a non-positive clock shows the
     * ended suffix. A future time starts the countdown. The parameter colors only the digits and
     * colons; the suffix color comes from applyColorScheme.
     */
    private fun handleCountDownTimer(currentTextColor: Int) {
        val saleTime = getValue().saleTime
        val currentTimeMillis = TimeSyncer.h.i()
        val displayHelper = DisplayHelper.instance
        if (saleTime == null || isDegrade()) {
            countDownTimer.setVisibility(View.GONE)
            timerSuffix.setText("即将开抢")
            return
        } else if (saleTime < currentTimeMillis || currentTimeMillis <= 0) {
            // 结束倒计时
            countDownTimer.setVisibility(View.GONE)
            timerSuffix.setText("火爆热抢中")
            return
        } else {
            // Remaining whole seconds, truncated: a saleTime 90,500 ms ahead gives 90.
            val countTime = (saleTime - currentTimeMillis) / 1000
            // Below 86,400 seconds (one day), for example 90, the suffix is “后开抢”; one day or more
            // uses “开抢”.
            if (countTime < 24 * 60 * 60) {
                timerSuffix.setText("后开抢")
            } else {
                timerSuffix.setText("开抢")
            }
            countDownTimer.setVisibility(View.VISIBLE)
            // Each digit cell is 17 dp wide and pointSize plus 6 dp tall, both in pixels.
            val bgWidth = displayHelper.dpToPxInt(smallTextBgWidth).toInt()
            val bgHeight = pointSize + displayHelper.dpToPxInt(6f)
            // When the count ends, the card switches to the on-sale look without waiting for a
            // rebind.
            countDownTimer.setCountDownEndListener {
                onCountDownFinished(this)
            }
            countDownTimer.setCountTime(countTime)
                .setShowCurrTime(true, saleTime)
                .showDayTv(true)
                .setShowMinDay(1)
                // 时间
                .setHourTvBackgroundColorWithRadius(Color.TRANSPARENT, textBgCornerRadius)
                .setHourTvTextColor(currentTextColor)
                .setHourTvGravity(DMCountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourTvTextSize(
                    DensityUtil5.instance.pxToDp(
                        context,
                        pointSize
                    )
                )
                .setHourTvSize(bgWidth, bgHeight)
                // 冒号
                .setHourColonTvPadding(gap, 0, gap, gap * 2)
                .setHourColonTvTextColor(currentTextColor)
                .setHourColonTvGravity(DMCountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setHourColonTvText(separatorText)
                .setHourColonTvTextSize(
                    DensityUtil5.instance.pxToDp(
                        context,
                        pointSize
                    )
                )

                // 时间
                .setMinuteTvBackgroundColorWidthRadius(Color.TRANSPARENT, textBgCornerRadius)
                .setMinuteTvTextColor(currentTextColor)
                .setMinuteTvGravity(DMCountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setMinuteTvTextSize(
                    DensityUtil5.instance.pxToDp(
                        context,
                        pointSize
                    )
                )
                .setMinuteTvSize(bgWidth, bgHeight)
                // 冒号
                .setMinuteColonTvPadding(gap, 0, gap, gap * 2)
                .setMinuteColonTvTextColor(currentTextColor)
                .setMinuteColonTvGravity(DMCountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setMinuteColonTvTextSize(
                    DensityUtil5.instance.pxToDp(
                        context,
                        pointSize
                    )
                )

                // 时间
                .setSecondTvBackgroundColorWidthRadius(Color.TRANSPARENT, textBgCornerRadius)
                .setSecondTvTextColor(currentTextColor)
                .setSecondTvGravity(DMCountDownView.CountDownViewGravity.GRAVITY_CENTER)
                .setSecondTvTextSize(
                    DensityUtil5.instance.pxToDp(
                        context,
                        pointSize
                    )
                )
                .setSecondTvSize(bgWidth, bgHeight)

                .setTimeTvFontName(fontName)
                .startCountDown()
            // Detach 和 Attach 时进行倒计时控制
            countDownAttachListener?.let { view.removeOnAttachStateChangeListener(it) }
            // Replaces the previous listener, so only one listener, tied to the current saleTime,
            // controls the timer across detach and reattach.
            val attachListener = CountDownAttachListener(saleTime, this)
            countDownAttachListener = attachListener
            view.addOnAttachStateChangeListener(attachListener)
        }
    }

    /**
     * Dark styling applies only when the hosting fragment is a NewChannelFragment that asks for
     * the artist tour dark theme. Any other fragment, or none, gives false.
     */
    private fun isDarkStyle(): Boolean {
        return (pageContext.fragment as? NewChannelFragment)?.showArtistTourDarkTheme() ?: false
    }

    /**
     * Registers at most one observer per holder, and only when context is an AppCompatActivity. On
     * ON_DESTROY the observer unregisters itself, resets the field, and clears and then drops the
     * message bus, so later attaches no longer subscribe.
     */
    private fun observer() {
        if (context !is AppCompatActivity || observer != null) {
            return
        }
        observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                observer?.let { ob ->
                    (context as AppCompatActivity).lifecycle.removeObserver(ob)
                }
                observer = null
                mDMMessage?.let { ms ->
                    mDMMessage?.clear2()
                    mDMMessage = null
                }
            }
        }
        (context as AppCompatActivity).lifecycle.addObserver(observer!!)
    }

    /**
     * Styles the card in a fixed order: status background and badge, then applyColorScheme, then
     * width, city, VIP tag and exposure tracking. saleStatus 1 shows the countdown and sale badge;
     * 2 shows ipvuvStr and a status image; 3 and 4 show a muted badge with no timer. Any other
     * value only sets a gray background and leaves the other views as they were last bound.
     */
    override fun bindData(item: IItem<ItemValue>) {
        val isPioneerOpen = isPioneerOpen()

        val colorResolver = ColorResolver.instance
        val displayHelper = DisplayHelper.instance
        //背景色设置
        when (getValue().saleStatus) {
            1 -> {
                if (isPioneerOpen) {
                    ShapeBuilder2.create()
                        .setSolidColor(colorResolver.color(R.color.color_pioneer_primary_05))
                        .setCornerRadius(displayHelper.dpToPx(9f))
                        .applyTo(view)
                } else {
                    ShapeBuilder2.create()
                        .setGradient(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            colorResolver.hexColor("#FFF2F6"),
                            colorResolver.hexColor("#FFEBF3")
                        )
                        .setCornerRadius(displayHelper.dpToPx(6f))
                        .applyTo(view)
                }

                tvIpvuv.visibility = View.GONE
                llTimer.visibility = View.VISIBLE
                // Called after llTimer is made visible. The digits take the assist color for the
                // current theme.
                handleCountDownTimer(getAssistTextColor())
                imgSaleStatus.visibility = View.GONE
                llSale.visibility = View.VISIBLE
                if (isPioneerOpen) {
                    ShapeBuilder2.create()
                        .setGradient(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            colorResolver.color(R.color.color_pioneer_gradient_light),
                            colorResolver.color(R.color.color_pioneer_gradient_dark)
                        )
                        .setCornerRadius(displayHelper.dpToPx(7f))
                        .applyTo(llSale)
                } else {
                    ShapeBuilder2.create()
                        .setGradient(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            colorResolver.hexColor("#FFAA7D"),
                            colorResolver.hexColor("#FF4A6F")
                        )
                        .setCornerRadius(displayHelper.dpToPx(7f))
                        .applyTo(llSale)
                }

                tvSaleRemind.visibility = View.VISIBLE
                tvSaleStatus.text = getValue().saleTitle
                if (isPioneerOpen) {
                    tvSaleRemind.setTextColor(colorResolver.color(R.color.color_bricks_primary_white))
                    tvSaleStatus.setTextColor(colorResolver.color(R.color.color_bricks_primary_white))
                } else {
                    tvSaleRemind.setTextColor(colorResolver.color(R.color.bricks_white))
                    tvSaleStatus.setTextColor(colorResolver.color(R.color.bricks_white))
                }
            }
            2 -> {
                if (isPioneerOpen) {
                    ShapeBuilder2.create()
                        .setSolidColor(colorResolver.color(R.color.color_pioneer_primary_05))
                        .setCornerRadius(displayHelper.dpToPx(9f))
                        .applyTo(view)
                } else {
                    ShapeBuilder2.create()
                        .setGradient(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            colorResolver.hexColor("#FFF2F6"),
                            colorResolver.hexColor("#FFEBF3")
                        )
                        .setCornerRadius(displayHelper.dpToPx(6f))
                        .applyTo(view)
                }

                tvIpvuv.visibility = View.VISIBLE
                tvIpvuv.text = getValue().ipvuvStr
                llTimer.visibility = View.GONE
                imgSaleStatus.visibility = View.VISIBLE
                if (isPioneerOpen) {
                    MoImageFitHelper.loadFitWidthView(
                        imgSaleStatus,
                        displayHelper.dpToPxInt(24f),
                        "https://img.example/imgextra/i4/O1CN01y0HRN31kjoSd2jIyF_!!6000000004720-2-tps-231-72.png"
                    )
                } else {
                    MoImageFitHelper.loadFitWidthView(
                        imgSaleStatus,
                        displayHelper.dpToPxInt(24f),
                        "https://img.example/imgextra/i1/O1CN01M8lVf41ZOmKCkBWGt_!!6000000003185-2-tps-231-72.png"
                    )
                }
                llSale.visibility = View.GONE
            }
            3, 4 -> {
                if (isPioneerOpen) {
                    ShapeBuilder2.create()
                        .setSolidColor(colorResolver.colorWithAlpha(R.color.cb_gray, 0.1f))
                        .setCornerRadius(displayHelper.dpToPx(9f))
                        .applyTo(view)
                } else {
                    ShapeBuilder2.create()
                        .setSolidColor(colorResolver.colorWithAlpha(R.color.cb_gray, 0.1f))
                        .setCornerRadius(displayHelper.dpToPx(6f))
                        .applyTo(view)
                }

                tvIpvuv.visibility = View.GONE
                llTimer.visibility = View.GONE
                imgSaleStatus.visibility = View.GONE
                llSale.visibility = View.VISIBLE
                if (isPioneerOpen) {
                    ShapeBuilder2.create()
                        .setSolidColor(colorResolver.color(R.color.color_pioneer_primary_btn_bg))
                        .setCornerRadius(displayHelper.dpToPx(7f))
                        .applyTo(llSale)
                } else {
                    ShapeBuilder2.create()
                        .setSolidColor(colorResolver.hexColor("#FFD7E4"))
                        .setCornerRadius(displayHelper.dpToPx(7f))
                        .applyTo(llSale)
                }
                // light = true picks the pioneer primary instead of pioneer black under the
                // pioneer light theme.
                tvSaleStatus.setTextColor(getAssistTextColor(true))
                tvSaleRemind.visibility = View.GONE
                tvSaleStatus.text = getValue().saleTitle
            }
            else -> {
                ShapeBuilder2.create()
                    .setSolidColor(colorResolver.colorWithAlpha(R.color.cb_gray, 0.1f))
                    .setCornerRadius(displayHelper.dpToPx(6f))
                    .applyTo(view)
            }
        }

        applyColorScheme()
        // 判断是否只有一个子元素
        val childSize = item.component?.property?.children?.size
        // Exactly one child stretches the card to the parent's width. More children, or an unknown
        // count (null), give a fixed width: 150 dp for statuses 3 and 4 and 240 dp otherwise.
        if (childSize == 1) {
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            view.layoutParams.width = displayHelper.dpToPxInt(
                when (getValue().saleStatus) {
                    3, 4 -> 150f
                    else -> 240f
                }
            ).toInt()
        }

        // The city name with the station suffix appended.
        tvCity.text = """${getValue().city}站"""

        // The tag shows only when saleTag is non-empty and the status is neither 3 nor 4. Pioneer
        // mode separates the parts with a middle dot instead of a bar.
        if (!getValue().saleTag.isNullOrEmpty() && getValue().saleStatus != 3 && getValue().saleStatus != 4) {
            tvVipTag.visibility = View.VISIBLE
            tvVipTag.text =
                if (isPioneerOpen) {
                    "星河VIP · ${getValue().saleTag}"
                } else {
                    "星河VIP | ${getValue().saleTag}"
                }
        } else {
            tvVipTag.visibility = View.GONE
        }

        getItemAction()?.apply {
            // Adds the component index to the tracking args before binding exposure; onItemClick
            // adds the same key for clicks.
            trackInfo.args?.put("artist_index", data?.component?.property?.data?.getString("componentIndex"))
            UtTracker.instance.bindView(view)
                .spm(trackInfo.spmb, trackInfo.spmc, trackInfo.spmd)
                .args(trackInfo.args)
                .commit()
        }
    }

    /**
     * Marks historyItem dirty and registers the lifecycle observer, then calls the base class.
     */
    override fun initData() {
        historyItem?.setDirty(true)
        observer()

        super.initData()
    }

    /**
     * Sends the click event by hand, since enableAutoClickTrack returns false, with the same
     * artist_index arg as the exposure.
     */
    override fun onItemClick(view: View) {
        super.onItemClick(view)
        getItemAction()?.apply {
            trackInfo.args?.put("artist_index", data?.component?.property?.data?.getString("componentIndex"))
            UtTracker.instance.newEvent()
                .clickEvent(trackInfo.spmc, trackInfo.spmd)
                .setArgs(trackInfo.args)
                .send()
        }
    }

    /**
     * Off, so clicks are tracked only through onItemClick.
     */
    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    /**
     * Off, so exposure is bound only in bindData.
     */
    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    /**
     * Sets wantSee on the given holder's value only when the event's itemId equals that value's
     * itemId rendered as a string. Nothing is redrawn here.
     */
    fun onFocusEvent(holder: ArtistCityStationViewHolder, event: FocusEvent) {
        if (event.itemId == holder.value.itemId?.toString()) {
            holder.value.wantSee = event.isFollowNow
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Subscribes on every attach while the message bus exists. Once the activity's destroy has
        // cleared it, the safe call skips this.
        mDMMessage?.subscribe(
            "EVENT_NAME_PROJECT_FOCUS_CHANGED",
            FragmentCallAction(this)
        )
    }

    /**
     * Gives a counting card the same look bindData gives saleStatus 2: it hides the timer, shows
     * the ended suffix and the status image for the current pioneer flag, and hides the sale
     * badge. tvIpvuv is left unchanged.
     */
    fun onCountDownFinished(holder: ArtistCityStationViewHolder) {
        holder.countDownTimer.setVisibility(View.GONE)
        holder.timerSuffix.setText("火爆热抢中")
        holder.imgSaleStatus.visibility = View.VISIBLE
        // 加载图片
        MoImageFitHelper.loadFitWidthView(
            holder.imgSaleStatus,
            DisplayHelper.instance.dpToPxInt(24f),
            if (isPioneerOpen()) {
                "https://img.example/imgextra/i4/O1CN01y0HRN31kjoSd2jIyF_!!6000000004720-2-tps-231-72.png"
            } else {
                "https://img.example/imgextra/i1/O1CN01M8lVf41ZOmKCkBWGt_!!6000000003185-2-tps-231-72.png"
            }
        )
        holder.llSale.visibility = View.GONE
    }
}
