/*
 * Drives the bottom purchase bar of a group-order SKU panel: a quantity stepper, a total price
 * with a savings tip, a buy button with a countdown for joining an existing order, and an opt-in
 * toggle when starting a new one. The owner calls bindNewSplice or bindJoinSplice, which goes
 * through bindData. bindData stores the price, team and start beans, picks a starting quantity and
 * passes it to setTicketCount. setTicketCount clamps the quantity, refreshes the stepper and
 * button, and then either builds a local price breakdown or requests one from the server; both
 * paths end in updatePriceView, which caches the result in ticketCalc. The companion handlers read
 * and change the shared ticketCount, splicePrice, spliceTeam, isChecked and ticketCalc, so they
 * only do useful work after a bind has run.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import cn.ixtanix.common.util.ToastUtil
import cn.ixtanix.common.util.toastutil.ToastHelper
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.SeatCalcParams
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.request.MtopCalcTicketPriceRequestNew
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuSaveInfo

import com.alibaba.pictures.bricks.component.project.WeakRefCountDownTimer
import com.alibaba.pictures.bricks.util.isFastClick
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.setBoldDefaultTypeface
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.picturesbiz.R

import unnamed.CenteredImageSpan
import unnamed.ClickRouter2
import unnamed.DebugLog
import unnamed.DensityUtil3
import unnamed.DensityUtil5
import unnamed.DoloresRequestBuilder
import unnamed.FansCountFormatter
import unnamed.MtopRequestConfig
import unnamed.NavigatorProxy
import unnamed.NoticeState
import unnamed.PolynomialFormatter
import unnamed.PriceChangeTipsStorage
import unnamed.PriceFormatter
import unnamed.ReservationStore
import unnamed.SpliceBuyParams
import unnamed.SpliceClickListener
import unnamed.SpliceLogBuilder
import unnamed.SpliceTracker
import unnamed.StringBuilderUtil2
import unnamed.StringJoiner2
import unnamed.BuilderUtils
import unnamed.TextConcat
import unnamed.TimeFormatter2

import kotlin.math.max
import kotlin.math.min

/**
 * Acts as the countdown timer's tick listener, so onTick and onFinish drive the buy tip and
 * timeout state; type switches every NEW_SPLICE versus JOIN_SPLICE branch, and action receives the
 * loading, price-detail and buy callbacks.
 */
class SkuSpliceBottomBuyView(
    private val spliceParams: cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceParams,
    root: View,
    private val type: Type,
    val action: SpliceBuyViewAction
) : WeakRefCountDownTimer.OnTickListener {
    /**
     * Currently selected quantity; bindData resets it to 0 and then changes it only through
     * setTicketCount, and a value of 0 makes the buy and price-detail clicks return early.
     */
    private var ticketCount: Int = 0
    /**
     * Last breakdown handed to updatePriceView, whether it came from the server or from
     * buildCalcBean; bindData clears it, and onPriceDetailClick passes it to the action.
     */
    internal var ticketCalc: cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketCalcBean? = null
    private var splicePrice: cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice? = null
    private var spliceTeam: cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceTeam? = null
    private var spliceStartBean: cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceStartBean? = null
    /**
     * Exists only for JOIN_SPLICE with positive remaining time; cancelled on every rebind and when
     * buyTip detaches from the window.
     */
    private var countDownTimer: WeakRefCountDownTimer? = null
    /**
     * Opt-in toggle state, starting true and not reset by bindData; onBuyClick sends it only when
     * the start bean enables publishing.
     */
    private var isChecked: Boolean = true
    private val ticketSelectNumLayout: View
    private val ticketLimitTip: TextView
    private val numMinusImg: ImageView
    private val ticketNumText: TextView
    private val numPlusImg: ImageView
    private val buyLayout: View
    private val buyButtonText: PuHuiTiTextView
    private val buyTip: TextView
    private val bottomBar: View
    private val promotionTip: TextView
    private val priceDetailArrow: TextView
    private val priceLeftLayout: View
    private val openStateLayout: View
    private val joinStateText: TextView
    private val joinTipText: TextView
    /**
     * Read once at construction; selects between two sets of stepper drawables, price views,
     * button backgrounds, icon glyphs and text sizes.
     */
    private val isPioneer: Boolean
    private val bottomPriceText: TextView
    private val pricePrefixView: View
    private val context: Context

    init {
        context = root.context
        ticketSelectNumLayout = root.findViewById(R.id.id_splice_ticket_select_num_layout)
        root.findViewById<TextView>(R.id.id_splice_new_enable_join_title)
        root.findViewById<TextView>(R.id.id_splice_ticket_limit_title)
        ticketLimitTip = root.findViewById(R.id.id_splice_ticket_limit_tip)
        numMinusImg = root.findViewById(R.id.id_splice_ticket_select_num_jian)
        ticketNumText = root.findViewById(R.id.id_splice_ticket_select_num_tv)
        numPlusImg = root.findViewById(R.id.id_splice_ticket_select_num_jia)
        buyLayout = root.findViewById(R.id.id_sku_splice_bottom_go_buy_layout)
        buyButtonText = root.findViewById(R.id.id_sku_splice_bottom_go_buy_tv)
        buyTip = root.findViewById(R.id.id_sku_splice_bottom_go_buy_tip)
        bottomBar = root.findViewById(R.id.id_splice_bottom_bar_layout)
        promotionTip = root.findViewById(R.id.id_splice_price_detail_promotion_tip)
        priceDetailArrow = root.findViewById(R.id.id_splice_price_detail_arrow)
        priceLeftLayout = root.findViewById(R.id.id_splice_price_left_layout)
        openStateLayout = root.findViewById(R.id.id_splice_new_enable_join_open_state_layout)
        joinStateText = root.findViewById(R.id.id_splice_new_enable_join_tv)
        joinTipText = root.findViewById(R.id.id_splice_new_enable_join_tip_tv)
        isPioneer = isPioneerOpen()
        // The stepper row is 53dp high with a 12dp bottom margin for joining and 59dp with no
        // margin for starting; nothing is resized if the params are not MarginLayoutParams.
        val marginParams = ticketSelectNumLayout.layoutParams as? ViewGroup.MarginLayoutParams
        if (marginParams != null) {
            val isJoin = type == Type.JOIN_SPLICE
            val rootContext = root.context
            marginParams.height = DensityUtil3.dp2px(rootContext, if (isJoin) 53f else 59f)
            marginParams.bottomMargin = if (isJoin) DensityUtil3.dp2px(rootContext, 12f) else 0
        }
        // bottomPriceText and pricePrefixView are vals, so each branch must assign both, and the
        // branch decides which of the two layout variants shows the price.
        if (isPioneer) {
            buyButtonText.enablePuHui()
            numMinusImg.setBackgroundResource(R.drawable.bricks_ic_minus_drawable_pioneer)
            numPlusImg.setBackgroundResource(R.drawable.bricks_ic_plus_drawable_select_pioneer)
            bottomPriceText = root.findViewById(R.id.id_splice_bottom_price_tv_pioneer)
            pricePrefixView = root.findViewById<TextView>(R.id.id_splice_price_prefix_pioneer)
            joinStateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        } else {
            buyButtonText.setBoldDefaultTypeface()
            numMinusImg.setBackgroundResource(R.drawable.bricks_ic_minus_drawable)
            numPlusImg.setBackgroundResource(R.drawable.bricks_ic_plus_drawable_select)
            bottomPriceText = root.findViewById(R.id.id_splice_bottom_price_tv)
            pricePrefixView = root.findViewById<TextView>(R.id.id_splice_price_prefix)
            joinStateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            // Forces both stepper buttons to a 28dp square; the safe calls skip views without
            // layout params.
            val numImgSize = DensityUtil3.dp2px(context, 28f)
            numMinusImg.layoutParams?.width = numImgSize
            numMinusImg.layoutParams?.height = numImgSize
            numPlusImg.layoutParams?.width = numImgSize
            numPlusImg.layoutParams?.height = numImgSize
        }
        bottomPriceText.visibility = View.VISIBLE
        pricePrefixView.visibility = View.VISIBLE
        // stop the countdown once the tip leaves the window
        buyTip.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                countDownTimer?.cancel()
            }

            // Nothing runs on reattach, so a countdown cancelled on detach stays stopped until
            // bindData runs again.
            override fun onViewAttachedToWindow(v: View) {
            }
        })
        // Each clickable view gets a SpliceClickListener holding this view and a distinct integer
        // code; the companion handlers receive the owner explicitly rather than capturing it.
        numPlusImg.setOnClickListener(SpliceClickListener(this, 1))
        numMinusImg.setOnClickListener(SpliceClickListener(this, 2))
        priceLeftLayout.setOnClickListener(SpliceClickListener(this, 3))
        buyLayout.setOnClickListener(SpliceClickListener(this, 4))
        // Exposure tracking is registered once at construction with a null team argument, whatever
        // the type.
        SpliceTracker.trackBuyButtonView(buyLayout, type, spliceParams.itemId, null)
        SpliceTracker.trackNumButtonView(numPlusImg, type, true, spliceParams.itemId, null)
        SpliceTracker.trackNumButtonView(numMinusImg, type, false, spliceParams.itemId, null)
    }

    /**
     * Builds a local breakdown from SplicePrice when the count is 0 or the server request fails;
     * it returns null before any bind. Bean amounts are per-ticket prices times the count, and
     * display texts use those values divided by 100. Example: originalPrice 12000,
     * spliceOrderPrice 9000, count 2 gives realTotalAmt 18000.0, reduceTotalAmt 6000.0, goods text
     * ¥ plus toPriceString(240) and discount text -¥ plus toPriceString(60).
     */
    private fun buildCalcBean(): cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketCalcBean? {
        val splice = this.splicePrice
        if (splice == null) return null
        // A count of 0 or less is treated as 0, which yields zero totals rather than negative
        // ones.
        val num = if (this.ticketCount > 0) this.ticketCount else 0
        val detailTotalPrice = PriceFormatter.divide(PriceFormatter.multiply(splice.originalPrice, num), 100)
        val realTotalPrice = PriceFormatter.multiply(splice.spliceOrderPrice, num)
        val realTotalPriceFen = PriceFormatter.divide(realTotalPrice, 100)
        val originalPrice = splice.originalPrice
        val spliceOrderPrice = splice.spliceOrderPrice
        var discountTotal = 0.0
        var totalDiscountFen = 0.0
        // The discount is the per-ticket gap; when the group price is not below the original,
        // discountTotal stays 0 and only the goods module is emitted.
        var discountTotalPrice = originalPrice - spliceOrderPrice
        if (discountTotalPrice > 0.0) {
            val multiplyDiscount = PriceFormatter.multiply(discountTotalPrice, num)
            discountTotal = multiplyDiscount
            totalDiscountFen = PriceFormatter.divide(multiplyDiscount, 100)
        }
        // The bean holds module "1" (goods info) always and module "2" (ticket-tier discount) only
        // for a positive discount, each with one detail row named after the price tier.
        val bean2 = cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketCalcBean()
        bean2.realTotalAmt = realTotalPrice.toString()
        bean2.reduceTotalAmt = discountTotal.toString()
        val list = mutableListOf<cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketMainUiModel>()
        bean2.calculateModuleVOS = list
        val ticketItem = cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketMainUiModel()
        ticketItem.moduleTitle = "商品信息"
        ticketItem.moduleTotalAmtText = BuilderUtils.newBuilderFromChar('¥').append(PriceFormatter.toPriceString(detailTotalPrice)).toString()
        ticketItem.moduleType = "1"
        val priceDetailList = mutableListOf<cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketSubUiModel>()
        val priceDetail = cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketSubUiModel()
        priceDetail.skuName = this.spliceParams.priceName
        priceDetail.count = num.toString()
        priceDetail.amountText = BuilderUtils.newBuilderFromChar('¥').append(PriceFormatter.toPriceString(detailTotalPrice)).append('元').toString()
        priceDetailList.add(priceDetail)
        ticketItem.moduleDetailVOList = priceDetailList
        list.add(ticketItem)

        if (discountTotal > 0.0) {
            val ticketDiscountItem = cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketMainUiModel()
            ticketDiscountItem.moduleTitle = "票档优惠"
            ticketDiscountItem.moduleType = "2"
            ticketDiscountItem.moduleTotalAmt = discountTotal.toString()
            ticketDiscountItem.moduleTotalAmtText = "-¥" + PriceFormatter.toPriceString(totalDiscountFen)
            val discountDetailList = mutableListOf<cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketSubUiModel>()
            ticketDiscountItem.moduleDetailVOList = discountDetailList
            val discountDetail = cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketSubUiModel()
            discountDetail.skuName = this.spliceParams.priceName
            discountDetail.count = num.toString()
            discountDetail.amountText = "-¥" + PriceFormatter.toPriceString(totalDiscountFen) + "元"
            discountDetail.amount = discountTotal.toString()
            discountDetailList.add(discountDetail)
            list.add(ticketDiscountItem)
        }
        return bean2
    }

    /**
     * Caps the quantity per order. Without a price bean the limit is 1. Starting an order allows
     * min(limitQuantity, joinRateLimit); joining subtracts tickets already in the team. Example:
     * limitQuantity 6, joinRateLimit 4, team holding 3 gives min(6, 1) = 1; a full team yields 0
     * or less.
     */
    private fun getLimitCount(): Int {
        val stock = this.spliceParams.limitQuantity
        val realCount = 1
        val splicePrice = this.splicePrice
        val limitCount = if (splicePrice != null) splicePrice.joinRateLimit else realCount
        if (this.type == Type.NEW_SPLICE) {
            return stock.coerceAtMost(limitCount)
        }
        val spliceTeam = this.spliceTeam
        return stock.coerceAtMost(limitCount - (spliceTeam?.currentTickets ?: 0))
    }

    /**
     * Central quantity setter. userAction false means an automatic set from bindData, and true
     * means a stepper tap. Negative requests are dropped silently, so a minus tap at 0 does
     * nothing. The allowed range is 0 up to min(mq, limit), floored at 0.
     */
    private fun setTicketCount(expCount: Int, userAction: Boolean) {
        if (expCount < 0) return
        val limit = getLimitCount()
        val stock = this.spliceParams.mq
        val stockCnt2 = max(0, min(stock, limit))
        val curTicketCount = this.ticketCount
        val isAdd = (expCount - curTicketCount) > 0
        DebugLog.log(
            SpliceLogBuilder.createLog("setTicketCount 1: curTicketCount=", curTicketCount, " expCount=", expCount, " byUser=")
                .append(userAction)
                .append(" limitCount=").append(limit).append(", mq=").append(stock).toString()
        )
        // Example: limit 4, mq 10, count 4, plus tap requests 5, which is outside 0..4, so the
        // count stays 4 and the add-failure branch only logs.
        if (expCount in 0..stockCnt2) {
            this.ticketCount = expCount
            DebugLog.log(
                StringBuilderUtil2.createBuilder("setTicketCount 2:成功设置 curTicketCount=")
                    .append(this.ticketCount)
                    .append(' ')
                    .toString()
            )
        } else if (!userAction) {
            // An automatic value outside the range falls back to 1, or to 0 when the cap is 0;
            // e.g. a saved quantity of 8 with cap 4 becomes 1.
            this.ticketCount = 1.coerceAtMost(stockCnt2)
            DebugLog.log(
                StringBuilderUtil2.createBuilder("setTicketCount 3:自动设置失败，curTicketCount=")
                    .append(this.ticketCount)
                    .append(' ')
                    .toString()
            )
        } else if (isAdd) {
            val curTicketCount2 = this.ticketCount
            DebugLog.log(
                StringBuilderUtil2.createBuilder("setTicketCount 3.1:点击添加失败，curTicketCount=")
                    .append(curTicketCount2)
                    .append(" limitCount=").append(limit)
                    .append(", mq=").append(stock)
                    .toString()
            )
        } else {
            val curTicketCount3 = this.ticketCount
            DebugLog.log(
                StringBuilderUtil2.createBuilder("setTicketCount 3.2:点击减少失败，curTicketCount=")
                    .append(curTicketCount3)
                    .append(" limitCount=").append(limit)
                    .append(", mq=").append(stock)
                    .toString()
            )
        }
        // Toasts only when the request was not honoured and it was either automatic or an add; a
        // rejected minus tap stays silent. The text blames remaining stock when mq is below the
        // limit, otherwise it names the limit.
        if (expCount != this.ticketCount && (!userAction || isAdd)) {
            val limitTip = if (stock < limit) "余票不足" else "最多购买${limit}张"
            ToastHelper.showToast(context, limitTip)
        }
        // A user tap that changed nothing skips all refresh and the price request; an automatic
        // set always refreshes, even with an unchanged count.
        if (userAction && curTicketCount == this.ticketCount) {
            DebugLog.log("setTicketCount 4.1: 非自动设置 || 数量未发生变化，未触发视图刷新")
        } else {
            DebugLog.log("setTicketCount 4: 自动设置 ||数量发生变化 触发关联视图刷新")
            // Plus is marked selected only below the order limit (not the stock cap), and minus is
            // enabled only above 1, so the stepper cannot be tapped down to 0.
            val isPlusSelect = this.ticketCount < limit
            this.numPlusImg.isSelected = isPlusSelect
            val isMinusSelect = this.ticketCount > 1
            this.numMinusImg.isEnabled = isMinusSelect
            PolynomialFormatter.format(StringBuilder(), this.ticketCount, '张').also { text ->
                ticketNumText.text = text
            }
            val splice = this.splicePrice
            if (splice != null) {
                val joinRateLimit = splice.joinRateLimit
                // Starting an order: e.g. joinRateLimit 4 and count 1 leaves 3 missing, so the tip
                // says three more are needed; once the count reaches the rate limit, the button
                // switches to completing the order directly and the tip hides.
                if (this.type === Type.NEW_SPLICE) {
                    val delta = joinRateLimit - this.ticketCount
                    if (delta > 0) {
                        buyButtonText.text = "发起拼单"
                        buyTip.visibility = View.VISIBLE
                        "还差${delta}张拼成".also { text ->
                            buyTip.text = text
                        }
                    } else {
                        buyButtonText.text = "直接拼成"
                        buyTip.visibility = View.GONE
                    }
                } else {
                    // Joining also counts the team's existing tickets toward completion. The tip
                    // is redrawn from the team's stored countTimeMillis, not the live timer value,
                    // until the next tick overwrites it. If no team is bound, the button is left
                    // as bindData set it.
                    val spliceTeam = this.spliceTeam
                    if (spliceTeam != null) {
                        val countTimeMillis = spliceTeam.countTimeMillis
                        if (spliceTeam.isTimerValid) {
                            val delta = joinRateLimit - spliceTeam.currentTickets - this.ticketCount
                            if (delta > 0) {
                                buyButtonText.text = "加入拼单"
                            } else {
                                buyButtonText.text = "直接拼成"
                            }
                            this.updateCountdown(countTimeMillis)
                        } else {
                            this.showTimeoutState()
                        }
                    }
                }
            }
            val price = this.splicePrice
            if (price != null) {
                val ticketCount = this.ticketCount
                // With 0 tickets there is no server call; the zero local breakdown is shown
                // immediately.
                if (ticketCount <= 0) {
                    this.updatePriceView(this.buildCalcBean())
                } else {
                    // The server is asked for exactly one line: this price tier, the count and the
                    // original price via toInt, plus the rule id from the price bean.
                    val calculateParam = arrayListOf<SeatCalcParams>()
                    val item = SeatCalcParams()
                    item.count = ticketCount
                    item.priceId =this.spliceParams.priceId
                    item.price = price.originalPrice.toInt()
                    calculateParam.add(item)
                    val extParam = hashMapOf<String, String>()
                    extParam.put("ruleId", price.ruleId)
                    // Passing true blocks the buy button and makes both steppers unclickable while
                    // the request runs; both callbacks undo this and hide loading.
                    this.setConfirmEnabled(true)
                    action.showDelayLoading(true)
                    val request = MtopCalcTicketPriceRequestNew(
                        this.spliceParams.itemId,
                        spliceParams.performId,
                        spliceParams.calculateTag,
                        calculateParam,
                        extParam
                    )
                    val builder = MtopRequestConfig()
                    builder.setFourthFlag(false)
                    DoloresRequestBuilder.ofBaseRequest(request)
                            .withFilter(builder)
                            .executeAsync()
                            .doOnKTSuccess { result ->
                                setConfirmEnabled(false)
                                action.showDelayLoading(false)
                                updatePriceView(result)
                            }
                            .doOnKTFail {
                                setConfirmEnabled(false)
                                action.showDelayLoading(false)
                                updatePriceView(buildCalcBean())
                            }
                }
            }
        }
    }

    /**
     * Resets per-bind state and the button label and background, then derives a starting quantity:
     * a saved reservation whose SKU matches supplies priceNum; otherwise more than one stored
     * audience id supplies their count; otherwise 1.
     */
    private fun bindData(
        splicePrice: cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice?,
        spliceTeam: cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceTeam?,
        spliceStartBean: cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceStartBean?
    ) {
        this.splicePrice = splicePrice
        this.spliceTeam = spliceTeam
        this.spliceStartBean = spliceStartBean
        this.ticketCalc = null
        this.ticketSelectNumLayout.visibility = View.VISIBLE
        this.bottomBar.visibility = View.VISIBLE
        this.buyButtonText.text = if (this.type === Type.NEW_SPLICE) "发起拼单" else "加入拼单"
        if (isPioneer) {
            this.buyLayout.setBackgroundResource(R.drawable.pioneer_btn_default_r4)
        } else {
            this.buyLayout.setBackgroundResource(R.drawable.bg_splice_buy_btn_enable)
        }
        this.ticketCount = 0
        var ticketCount = -1
        val itemId = this.spliceParams.itemId
        // An unparsable item id becomes -1, which is then used as the saved-info lookup key.
        val itemIdLong = FansCountFormatter.parseLongOrDefault(itemId, -1L)
        var changeTipsSaveInfo: SkuSaveInfo? = null
        if (this.spliceParams.ticketReservation) {
            changeTipsSaveInfo = PriceChangeTipsStorage.getSaveInfo(itemIdLong)
        }
        if (changeTipsSaveInfo != null && this.spliceParams.skuMatchSaveInfo(changeTipsSaveInfo)) {
            ticketCount = changeTipsSaveInfo.priceNum
        } else {
            val audienceIds = ReservationStore.getAudienceIds(itemId, context)
            if (audienceIds != null && audienceIds.size > 1) {
                ticketCount = audienceIds.size
            } else {
                ticketCount = 1
            }
        }
        // Called as automatic, so an out-of-range saved quantity falls back with a toast, and the
        // view refreshes even though ticketCount was just zeroed.
        this.setTicketCount(ticketCount, false)
        // Read after the count is set; the limit depends only on the beans, not on the count.
        val limitCount = this.getLimitCount()
        val sfpt = this.spliceParams.sfpt
        val performDesc = this.spliceParams.performDesc
        val serviceFeeAgreementURL = this.spliceParams.serviceFeeAgreementURL
        var tipText = if (this.type === Type.NEW_SPLICE) "每笔拼单限购${limitCount}张" else "该拼单限购${limitCount}张"
        // Plain limit text when neither service fee nor show description is present. Otherwise the
        // fee segment is appended first and start records the length of that result. The
        // description is joined after it with a full-width comma.
        if (TextUtils.isEmpty(sfpt) && TextUtils.isEmpty(performDesc)) {
            ticketLimitTip.setText(tipText)
        } else {
            var start = 0
            if (!TextUtils.isEmpty(sfpt)) {
                tipText = TextConcat
                    .format(tipText, "，每张服务费", sfpt, "元 ")
                    .also { text -> start = text.length }
            }
            if (!TextUtils.isEmpty(performDesc)) {
                tipText = StringJoiner2.join(tipText, '，', performDesc)
            }
            // A help icon replaces the last character of the fee segment, and the whole tip opens
            // the service-fee agreement; without a fee, the text has no icon or click listener.
            if (start > 0) {
                val ssSfpt = SpannableString(tipText)
                val salesDrawable: Drawable? = ResourcesCompat.getDrawable(context.resources, R.drawable.commonbusiness_help_icon, null)
                if (salesDrawable != null) {
                    val size = DensityUtil5.dpToPxInt(context, 14)
                    val dp1 = DensityUtil5.dpToPx(context, 0.5f)
                    val dp2 = DensityUtil5.dpToPx(context, 1.5f)
                    // The icon is 14dp square, shifted 1.5dp right and 0.5dp down, and tinted
                    // grey.
                    salesDrawable.setBounds(dp2, dp1, dp2 + size, dp1 + size)
                    salesDrawable.setTint(Color.parseColor("#9C9CA5"))
                    val imageSpan = CenteredImageSpan(salesDrawable)
                    ssSfpt.setSpan(imageSpan, start - 1, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                ticketLimitTip.text = ssSfpt
                ticketLimitTip.setOnClickListener(ClickRouter2(serviceFeeAgreementURL, this))
            } else {
                ticketLimitTip.text = tipText
            }
        }
        // For a join with a team, a positive remaining time is drawn at once and then ticks every
        // second; any previous timer is cancelled first so only one runs. Zero or negative time
        // shows the timeout state, and other cases cancel any leftover timer.
        val spliceTeamf = this.spliceTeam
        if (this.type === Type.JOIN_SPLICE && spliceTeamf != null) {
            val countTimeMillis = spliceTeamf.countTimeMillis
            if (countTimeMillis > 0) {
                updateCountdown(countTimeMillis)
                countDownTimer?.cancel()
                WeakRefCountDownTimer(countTimeMillis, 1000L, this).also { timer ->
                    countDownTimer = timer
                    timer.start()
                }
            } else {
                showTimeoutState()
            }
        } else {
            countDownTimer?.cancel()
        }
        // The opt-in row is hidden for joins and shown only when the start bean enables
        // publishing; with a null start bean, its visibility is left as it was.
        if (this.type === Type.JOIN_SPLICE) {
            this.openStateLayout.visibility = View.GONE
        } else if (this.type === Type.NEW_SPLICE) {
            val spl = spliceStartBean
            if (spl != null) {
                if (spl.enablePublishSpliceOrder) {
                    this.openStateLayout.visibility = View.VISIBLE
                    SpliceTracker.trackOpenSettingView(
                        openStateLayout,
                        this.spliceParams.itemId,
                        this.splicePrice
                    )
                    this.joinTipText.text = spl.publishSpliceOrderDesc
                    this.openStateLayout.setOnClickListener(
                        SpliceClickListener(
                            this,
                            0
                        )
                    )
                    this.updateCheckIcon()
                } else {
                    this.openStateLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Glyphs are icon-font strings; the checked color depends on the variant, while the unchecked
     * grey is shared by both.
     */
    private fun updateCheckIcon() {
        var c: Int
        var color: Int
        if (this.isChecked) {
            c = if (this.isPioneer) R.string.iconfont_gouxuan else R.string.iconfont_xf_xuanzhongchenggong
            color = if (this.isPioneer) Color.parseColor("#FF5000") else Color.parseColor("#FF4886")
        } else {
            c = if (this.isPioneer) R.string.iconfont_weigouxuan else R.string.iconfont_xf_weixuanzhong
            color = Color.parseColor("#C7CACB")
        }
        this.joinStateText.setText(c)
        this.joinStateText.setTextColor(color)
    }

    /**
     * Caches the bean before the null checks, so the price-detail popup sees it even if nothing is
     * redrawn. Amounts are parsed from strings and divided by 100; e.g. realTotalAmt 18000.0 shows
     * 180 and reduceTotalAmt 6000.0 shows a saving of 60.
     */
    internal fun updatePriceView(ticketCalc: cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketCalcBean?) {
        this.ticketCalc = ticketCalc
        val splice = this.splicePrice
        if (splice == null) return
        if (ticketCalc == null) return
        var priceTotal = 0.0
        var priceDetailTotal = 0.0
        try {
            priceTotal = PriceFormatter.divide(ticketCalc.realTotalAmt.toDouble(), 100)
            val totalPrice = ticketCalc.reduceTotalAmt.toDouble()
            priceDetailTotal = if (totalPrice > 0.0) {
                PriceFormatter.divide(totalPrice, 100)
            } else {
                0.0
            }
        } catch (ignore: Exception) {
            priceTotal = PriceFormatter.divide(splice.originalPrice * this.ticketCount, 100)
            priceDetailTotal = PriceFormatter.divide(splice.originalPrice - splice.spliceOrderPrice, 100) * this.ticketCount
        }
        val totalStr = PriceFormatter.toPriceString(priceTotal)
        this.bottomPriceText.text = totalStr
        if (priceDetailTotal > 0.0) {
            this.promotionTip.visibility = View.VISIBLE
            val tipStr = "已省" + PriceFormatter.toPriceString(priceDetailTotal) + "元"
            this.promotionTip.text = tipStr
        } else {
            this.promotionTip.visibility = View.GONE
        }
    }

    /**
     * Entry point for starting an order; there is no team, so no countdown is created.
     */
    fun bindNewSplice(price: cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice, startBean: cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceStartBean?) {
        this.bindData(price, null, startBean)
    }

    /**
     * Entry point for joining; the team supplies tickets already taken, the remaining time and
     * timer validity.
     */
    fun bindJoinSplice(price: cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice, team: cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceTeam) {
        this.bindData(price, team, null)
    }

    /**
     * Swaps the arrow glyph beside the price to point up when isTop, otherwise down.
     */
    fun updatePromotionArrow(isTop: Boolean) {
        if (isTop) {
            this.priceDetailArrow.text = this.priceDetailArrow.context.getString(R.string.iconfont_shaixuanshang12)
        } else {
            this.priceDetailArrow.text = this.priceDetailArrow.context.getString(R.string.iconfont_shaixuanxia12)
        }
    }

    /**
     * INVISIBLE keeps the stepper and bar taking up space while the opt-in row collapses; a
     * running countdown is not cancelled here.
     */
    fun hide() {
        this.ticketSelectNumLayout.visibility = View.INVISIBLE
        this.openStateLayout.visibility = View.GONE
        this.bottomBar.visibility = View.INVISIBLE
    }

    /**
     * The argument is inverted: true blocks the buy button and steppers, and false restores them.
     */
    private fun setConfirmEnabled(isEnabled: Boolean) {
        this.buyLayout.isEnabled = isEnabled.not()
        this.numMinusImg.isClickable = isEnabled.not()
        this.numPlusImg.isClickable = isEnabled.not()
    }

    /**
     * Only the label, tip and background change; buyLayout stays enabled, and onBuyClick checks
     * isTimerValid itself.
     */
    private fun showTimeoutState() {
        val buyButtonTextStr: String = "超时失败"
        this.buyButtonText.text = buyButtonTextStr
        this.buyTip.visibility = View.GONE
        var resource = R.drawable.bricks_splice_bottom_buy_disable
        if (this.isPioneer) {
            resource = R.drawable.bricks_splice_bottom_buy_disable_pioneer
        }
        this.buyLayout.setBackgroundResource(resource)
    }

    /**
     * Restores the enabled background, because showTimeoutState may have replaced it, and formats
     * whole seconds. When the first split element is empty, only the three clock fields are shown;
     * otherwise the day field and its 天 suffix come first.
     */
    private fun updateCountdown(millis: Long) {
        if (this.isPioneer) {
            this.buyLayout.setBackgroundResource(R.drawable.pioneer_btn_default_r4)
        } else {
            this.buyLayout.setBackgroundResource(R.drawable.bg_splice_buy_btn_enable)
        }
        this.buyTip.visibility = View.VISIBLE
        val array = TimeFormatter2.splitDuration(millis / 1000).asList()
        var dayStr = ""
        if (TextUtils.isEmpty(array[0])) {
            StringBuilderUtil2.createBuilder("还剩").append(array[1]).append(':').append(array[2]).append(':').append(array[3]).also { str -> dayStr = str.toString() }
        } else {
            StringBuilderUtil2.createBuilder("还剩").append(array[0]).append('天').append(array[1]).append(':').append(array[2]).append(':').append(array[3]).also { str -> dayStr = str.toString() }
        }
        this.buyTip.text = dayStr
    }

    /**
     * Each timer tick redraws the remaining time in the buy tip.
     */
    override fun onTick(millis: Long) {
        updateCountdown(millis)
    }

    /**
     * When the timer runs out, the button switches to the timeout label and background.
     */
    override fun onFinish() {
        this.showTimeoutState()
    }

    companion object {
        /**
         * 价格详情点击
         */
        internal fun onPriceDetailClick(owner: SkuSpliceBottomBuyView, view: View) {
            // Ignores taps within 150ms and a zero count; nothing opens while no breakdown has
            // been cached.
            if (view.isFastClick(150L) || owner.ticketCount <= 0) return
            owner.ticketCalc?.let { ticketCalc ->
                owner.action.onShowPriceDetailPopClick(ticketCalc)
            }
        }

        /**
         * 减票
         */
        internal fun onMinusClick(owner: SkuSpliceBottomBuyView, view: View) {
            // From 0 this asks for -1, which setTicketCount drops; the change is tracked even when
            // it is then rejected.
            if (view.isFastClick(150L)) return
            val curNum = owner.ticketCount
            val expCount = curNum - 1

            SpliceTracker.trackCountChange(owner.type, false, owner.spliceParams, curNum, expCount, owner.splicePrice)

            owner.setTicketCount(expCount, true)
        }

        /**
         * 加票
         */
        internal fun onPlusClick(owner: SkuSpliceBottomBuyView, view: View) {
            // Going past the limit or stock is rejected inside setTicketCount with a toast;
            // tracking has already recorded the attempt.
            if (view.isFastClick(150L)) return
            val curNum = owner.ticketCount
            val expCount = curNum + 1

            SpliceTracker.trackCountChange(owner.type, true, owner.spliceParams, curNum, expCount, owner.splicePrice)

            owner.setTicketCount(expCount, true)
        }

        /**
         * 勾选
         */
        internal fun onCheckClick(owner: SkuSpliceBottomBuyView, view: View) {
            // Has no fast-click guard; it flips the state, tracks the new value and redraws the
            // icon.
            owner.isChecked = !owner.isChecked
            val expCheck = owner.isChecked

            SpliceTracker.trackOpenSetting(owner.spliceParams.itemId, owner.splicePrice, expCheck)

            owner.updateCheckIcon()
        }

        /**
         * 点击服务费
         */
        internal fun onServiceFeeClick(performServiceFeeAgreementURL: String?, owner: SkuSpliceBottomBuyView, view: View) {
            // Returns without navigating or touching NoticeState when the agreement URL is null or
            // empty.
            if (performServiceFeeAgreementURL.isNullOrEmpty()) return
            NoticeState.isShown = true
            NavigatorProxy.handleUrl(owner.context, performServiceFeeAgreementURL)
        }

        /**
         * 购买点击
         */
        internal fun onBuyClick(owner: SkuSpliceBottomBuyView, view: View) {
            // Ignores fast taps and requires a positive count and a bound price bean before
            // dispatching.
            if (view.isFastClick(150L)) return

            var num = owner.ticketCount
            if (num <= 0) return
            val expCount = owner.ticketCount

            val price = owner.splicePrice
            if (price == null) return

            // When starting an order, the opt-in counts only if the start bean enables publishing;
            // the team argument is null.
            if (owner.type === Type.NEW_SPLICE) {
                SpliceTracker.trackSubmit(owner.type, owner.spliceParams, price, expCount, null)

                val checked = (owner.spliceStartBean?.enablePublishSpliceOrder ?: false) && owner.isChecked
                val params = SpliceBuyParams(owner.type, owner.spliceParams, price, expCount, checked, null)
                owner.action.onBuyActionClick(params)
            } else {
                val joinTeam = owner.spliceTeam
                // When joining, an expired team makes the tap do nothing at all; a missing team
                // falls through to a toast asking the user to leave and retry.
                if (owner.type === Type.JOIN_SPLICE && joinTeam != null) {
                    if (joinTeam.isTimerValid) {
                        SpliceTracker.trackSubmit(owner.type, owner.spliceParams, price, expCount, joinTeam)
                        val params = SpliceBuyParams(owner.type, owner.spliceParams, price, expCount, false, joinTeam)
                        owner.action.onBuyActionClick(params)
                    }
                    return
                }
                ToastUtil.show("请退出页面重试！")
            }
        }
    }
}
