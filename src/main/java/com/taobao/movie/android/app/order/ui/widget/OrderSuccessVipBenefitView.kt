/*
 * Shows the VIP benefit block of an order-success screen. binData fills the title, the subtitle
 * and the header button, then builds one or two OrderSuccessVipBenefitItemView children inside
 * benefitContainer. Each child is tagged for exposure tracking as it is built. Clicks leave
 * through eventListener: the header button sends event 42 with the module's button, and each
 * item's BenefitClickListener sends 43 with that item's button and then records a click.
 * setOnItemEventListener may be called before or after binData, because both handlers read
 * eventListener only when a click happens.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.integration.order.model.OrderSuccessVipCoinBenefitMo
import com.taobao.movie.android.trade.R

import unnamed.DensityUtil
import unnamed.StringBuilderUtil2
import unnamed.UtTracker

class OrderSuccessVipBenefitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set by every binData call from the number of benefits.
     */
    private var displayMode = 1

    private val benefitContainer: LinearLayout
    private val titleView: TextView
    private val subtitleView: TextView
    private val btnView: TextView

    /**
     * Both click paths read this field at click time, so a listener set after binData still gets
     * later clicks. When it is null, the events are dropped but item clicks are still recorded.
     */
    internal var eventListener: RecyclerExtDataItem.OnItemEventListener<Any>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.order_success_vip_benefit_merge, this, true)
        orientation = VERTICAL

        benefitContainer = findViewById(R.id.order_success_vip_benefit_item_container)
        titleView = findViewById(R.id.order_success_benefit_title)
        subtitleView = findViewById(R.id.order_success_benefit_subtitle)
        btnView = findViewById(R.id.order_success_benefit_btn)
    }

    /**
     * Builds and tracks one item card the same way the inline code in binData does; index becomes
     * the suffix of the tracking name.
     */
    private fun createAndBindView(layoutType: Int, itemData: OrderSuccessVipCoinBenefitMo.BenefitItem, index: Int ): View {
        val view: OrderSuccessVipBenefitItemView = OrderSuccessVipBenefitItemView(context, layoutType)
        view.setData(itemData, BenefitClickListener(this, itemData, index))
        UtTracker.instance.exposure(view).j("VipModuleItemExpose")
            .y("vipmodule.ditem_$index")
            .u("vipitem_id", itemData.prizePoolId).k()
        return view
    }

    /**
     * profitList must hold at least one item, because first() throws on an empty list. When it
     * holds three or more, only the first two are shown.
     */
    fun binData(data: OrderSuccessVipCoinBenefitMo.OrderSuccessVipBenefit) {
        titleView.apply { text = data.title }
        subtitleView.apply { text = data.totalScoreDesc }
        btnView.apply {
            text = data.button.btnText
            // Event 42 carries the module-level button, while item clicks use 43 with the item's
            // own button.
            setOnClickListener { v->
                eventListener?.onEvent(42, data.button, null)
            }
        }
        // more than one benefit switches to the two-column layout
        displayMode = if (data.profitList.size > 1) MODE_TWO_COLUMN else MODE_ONE_COLUMN
        benefitContainer.apply {
            // A reused holder binds again: the items of the last bind go, and two columns sit side by side.
            removeAllViews()
            // A horizontal orientation lets the two weighted children share one row.
            orientation = if (displayMode == MODE_TWO_COLUMN) HORIZONTAL else VERTICAL
            if (displayMode ==  MODE_ONE_COLUMN) {
                val curData = data.profitList.first()
                // MODE_ONE_COLUMN equals OrderSuccessVipBenefitItemView.MODE_LARGE, so a single
                // benefit gets the large card.
                val view: OrderSuccessVipBenefitItemView = OrderSuccessVipBenefitItemView(context, MODE_ONE_COLUMN)
                view.setData(curData, BenefitClickListener(this@OrderSuccessVipBenefitView, curData, 0))
                // The exposure name ends in the item index, here 0, and carries the item's
                // prizePoolId.
                UtTracker.instance.exposure(view).j("VipModuleItemExpose")
                    .y("vipmodule.ditem_0")
                    .u("vipitem_id", curData.prizePoolId).k()
                addView(view)
            } else {
                var curData = data.profitList[0]
                // MODE_TWO_COLUMN equals MODE_SMALL, so both cards use the small layout.
                var view: OrderSuccessVipBenefitItemView = OrderSuccessVipBenefitItemView(context, MODE_TWO_COLUMN)
                view.setData(curData, BenefitClickListener(this@OrderSuccessVipBenefitView, curData, 0))
                UtTracker.instance.exposure(view).j("VipModuleItemExpose")
                    .y("vipmodule.ditem_0")
                    .u("vipitem_id", curData.prizePoolId).k()
                // The left card is kept here because view is reused for the right card; both cards
                // are added only after both are built.
                val leftView: OrderSuccessVipBenefitItemView = view
                curData = data.profitList[1]
                view = OrderSuccessVipBenefitItemView(context, MODE_TWO_COLUMN)
                view.setData(curData, BenefitClickListener(this@OrderSuccessVipBenefitView, curData, 1))
                UtTracker.instance.exposure(view).j("VipModuleItemExpose")
                    .y("vipmodule.ditem_1")
                    .u("vipitem_id", curData.prizePoolId).k();
                // Zero width with weight 1 on each side splits the row evenly. For example, in a
                // 300px container at 3x density, the 6dp margin is 18px, so each card gets (300 -
                // 18) / 2 = 141px.
                val leftParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                leftParams.weight = 1f
                addView(leftView, leftParams);
                val rightParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                rightParams.weight = 1f
                rightParams.leftMargin = DensityUtil.dp2pxInt(6f)
                addView(view, rightParams);
            }
        }
    }

    fun setOnItemEventListener(listener: RecyclerExtDataItem.OnItemEventListener<Any>?) {
        eventListener = listener
    }

    /**
     * Holds the owner view rather than a listener, so each click uses the owner's current
     * eventListener. index names the click record, for example 1 for the right card.
     */
    class BenefitClickListener internal constructor(
        private val owner: OrderSuccessVipBenefitView,
        private val item: OrderSuccessVipCoinBenefitMo.BenefitItem,
        val index: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // This runs before the click record, so a null listener skips only the event and the
            // click is still recorded.
            owner.eventListener?.onEvent(43, item.button, null)
            val cat = UtTracker.instance.click().o("VipModuleItemClick")
            cat.A(StringBuilderUtil2.createBuilder("vipmodule.ditem_").append(index).toString()).y(*arrayOf("vipitem_id", item.prizePoolId)).u(true).n()
        }
    }

    companion object {
        const val MODE_ONE_COLUMN = 1
        const val MODE_TWO_COLUMN = 2
    }
}
