/*
 * A LinearLayout that inflates a VIP coupon layout into itself and binds one
 * OrderingPromotionItemVO: title, strong guide, subtitle and description, an enabled or disabled
 * state, an exposure tracking event, and a countdown to the coupon's expiry. The coupon comes from
 * vo.extCouponItemVO. A tap calls onCouponItemClick, which sends a click tracking event and then
 * passes the coupon to the OrderEvent with code 42. When the countdown ends, onCouponExpired
 * writes fixed text into the timer and shows a toast. Each method first offers its call to
 * surgeonFlag through InstrumentAPI.
 */
package com.taobao.movie.android.app.order.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.integration.order.model.CouponItemVO
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtils
import unnamed.AppEntry
import unnamed.ColorTheme
import unnamed.ToastHelper2
import unnamed.UtClickHelper
import unnamed.UtTracker
import unnamed.bindCountdown
import unnamed.setTextOrGone
import unnamed.toSafeString

@StabilityInferred(parameters = 0)
class OrderingEarlyBridItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var vipCouponTitle: TextView
    private var timerTextView: TimerTextView
    private var amountDes: TextView
    private var strongGuide: TextView
    private val subTitle: TextView
    private var arrow: View

    init {
        // Inflating with attachToRoot true returns this view as root, so the child views below are
        // looked up inside it.
        val root =
            LayoutInflater.from(context).inflate(
                R.layout.order_ordering_frag_payment_tool_item_vip_coupon,
                this,
                true
            )
        vipCouponTitle = root.findViewById(R.id.ordering_vip_coupon_title)
        timerTextView =
            root.findViewById(R.id.ordering_vip_coupon_countdown_timer)
        amountDes = root.findViewById(R.id.ordering_vip_coupon_amount)
        strongGuide = root.findViewById(R.id.tv_strong_guide)
        subTitle = root.findViewById(R.id.ordering_vip_subtitle)
        arrow = root.findViewById(R.id.block_coupon_select_arrow)
        strongGuide.setTextColor(ColorTheme.primaryColor())
        // ColorTheme.selectInt picks one of the two drawables for the strong-guide background;
        // this is fixed at construction time.
        strongGuide.setBackgroundResource(
            ColorTheme.selectInt(
                R.drawable.bg_order_item_strong_guide,
                R.drawable.bg_order_item_strong_guide_dm
            )
        )
    }

    fun renderData(
        vo: OrderingPromotionItemVO,
        event: com.taobao.movie.android.app.order.ui.item.OrderEvent?
    ) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            val anysisElemList = arrayOf<Any?>(this, vo, event)
            surgeonFlag!!.`surgeon$dispatch`("1", anysisElemList)
            return
        }
        val coupon = vo.extCouponItemVO

        val itemStatus = vo.itemStatus
        // Only a status of exactly 0 disables the item. INVISIBLE keeps the arrow's space, so the
        // row layout does not shift between states. The listener is cleared because a reused view
        // may still hold an earlier one.
        if (itemStatus != null && itemStatus == 0) {
            setOnClickListener(null)
            arrow.visibility = INVISIBLE
            amountDes.setTextColor(
                AppEntry.getBridge()
                    .getColor(R.color.color_tpp_primary_invalid)
            )
        } else {
            // The listener captures the coupon, event and vo of this bind.
            setOnClickListener { view ->
                onCouponItemClick(coupon, event, vo, view)
            }
            arrow.visibility = VISIBLE
            amountDes.setTextColor(
                AppEntry.getBridge()
                    .getColor(R.color.color_tpp_primary_title)
            )
        }

        // The exposure event is sent on every renderData call. It is attached to this view and
        // carries the coupon's profitId as vipitem_id.
        UtTracker.instance.attachTo(this)
            .withEventName("ZaoniaoExpose")
            .withSpm("zaoniao.dbtn")
            .addParam(
                "vipitem_id",
                toSafeString(coupon!!.profitId)
            )
            .send()

        vipCouponTitle.setTextOrGone(vo.itemTitle)
        strongGuide.setTextOrGone(vo.strongGuide?.guideText)
        subTitle.setTextOrGone(vo.itemSubTitle)
        amountDes.setTextOrGone(vo.itemDescription)
        // A null or empty expiry date hides the timer, so no countdown starts.
        if (coupon.expireDate.isNullOrEmpty()) {
            timerTextView.visibility = View.GONE
        } else {
            // Any exception here hides the timer instead of failing the bind. That includes a
            // failed date parse and a null date hitting the non-null assertion.
            try {
                timerTextView.visibility = View.VISIBLE
                val date = DateUtils.getDateWithoutOffset(coupon.expireDate)
                timerTextView.bindCountdown(date!!.time)
                // When the countdown ends, the listener calls onCouponExpired with this view and
                // the coupon captured at bind time.
                timerTextView
                    .setOnTimeoutListener {
                        onCouponExpired(
                            this@OrderingEarlyBridItemView,
                            coupon
                        )
                    }
            } catch (e: Exception) {
                timerTextView.visibility = View.GONE
            }
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null

        @JvmStatic
        private fun onCouponExpired(view: OrderingEarlyBridItemView, coupon: CouponItemVO) {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                val anysisElemList = arrayOf<Any?>(view, coupon)
                surgeonFlag!!
                    .`surgeon$dispatch`("3", anysisElemList)
                return
            }
            // Replaces the timer text with a fixed string. The toast shows the coupon title, or a
            // fixed fallback when the title is null, followed by that same fixed suffix.
            view.timerTextView.text = "\u5df2\u8fc7\u671f"
            ToastHelper2.showToast(
                0,
                ((coupon.title ?: "\u4f18\u60e0\u5238") + "\u5df2\u8fc7\u671f"),
                false
            )
        }

        @JvmStatic
        private fun onCouponItemClick(
            coupon: CouponItemVO,
            event: com.taobao.movie.android.app.order.ui.item.OrderEvent?,
            vo: OrderingPromotionItemVO,
            view: View?
        ) {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                val anysisElemList = arrayOf<Any?>(coupon, event, vo, view)
                surgeonFlag!!.`surgeon$dispatch`("2", anysisElemList)
                return
            }
            // The click tracking event is sent before the event callback, so it is recorded even
            // when event is null.
            UtClickHelper.buildClickCat(
                UtTracker.instance,
                "ZaoniaoClick",
                "zaoniao.dbtn"
            )
                .addParam(
                    "vipitem_id",
                    toSafeString(coupon.profitId)
                )
                .send()
            // Sends vo.extCouponItemVO, the same object that was captured as coupon at bind time,
            // with code 42.
            event?.onEvent(42, vo.extCouponItemVO)
        }
    }
}
