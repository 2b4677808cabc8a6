/*
 * Shows a module of cinema coupon packages as a horizontal RecyclerView inside a list row. It
 * sizes the list to the card with the most coupon name lines and scrolls to the selected card.
 * renderData keeps the OrderEvent and reads the couponPackageDetail list of the first promotion
 * item. It then sets the titles and height, creates the adapter once, pushes the list and
 * refreshes it, and calls scrollCurSelectCard. That method jumps to the first selected card and
 * posts scrollCardIntoView, which runs after layout. Card taps come back through onCouponClick,
 * which sends the detail to the stored OrderEvent with code 48.
 */
package com.taobao.movie.android.app.order.ui.item

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.app.order.ui.widget.OrderCinemaCouponPackageAdapter
import com.taobao.movie.android.integration.order.model.CouponPackageDetail
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R
import unnamed.DensityUtil4
import unnamed.DisplayHelper
import unnamed.setTextOrGone

@StabilityInferred(parameters = 0)
class OrderingCinemaCouponPackageHolder(itemView: View) :
    CustomRecyclerViewHolder<OrderingCinemaCouponPackageItem?>(itemView),
    OrderCinemaCouponPackageAdapter.OnCouponClickListener {
    private val llCoupons: LinearLayout
    private val tvTitle: TextView
    private val tvSubtitle: TextView
    private val rvCoupons: RecyclerView
    /**
     * Created on the first bind that has coupons, then reused on every later bind of this holder.
     */
    private var couponsAdapter: OrderCinemaCouponPackageAdapter? = null
    /**
     * Holds the event from the latest renderData so that onCouponClick can reach it.
     */
    private var orderEvent: OrderEvent? = null

    init {
        llCoupons = itemView.findViewById(R.id.ll_coupons)
        tvTitle = itemView.findViewById(R.id.tv_title)
        tvSubtitle = itemView.findViewById(R.id.tv_sub_title)
        rvCoupons = itemView.findViewById(R.id.rv_coupons)
        // Gives each card 3dp on both sides, but 0 on the outer edge of the first and last card.
        // For three cards: position 0 gets 0/3dp, position 1 gets 3/3dp and position 2 gets 3/0dp.
        // Neighbours are therefore 6dp apart and the row ends sit flush.
        rvCoupons.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Uses the same key "1" as renderData, but passes the decoration object itself as
                // the first argument.
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    val anysisElemList = arrayOf<Any?>(this, rect, view, parent, state)
                    surgeonFlag!!.`surgeon$dispatch`("1", anysisElemList)
                    return
                }
                super.getItemOffsets(rect, view, parent, state)

                rect.left = DensityUtil4.dpToPxInt(3.0f)
                rect.right = DensityUtil4.dpToPxInt(3.0f)

                if (parent.getChildLayoutPosition(view) == 0) {
                        rect.left = DensityUtil4.dpToPxInt(0.0f)
                    }
                    // With no adapter the count falls back to 0, so the comparison is against -1
                    // and never matches.
                    if (parent.getChildLayoutPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                        rect.right = DensityUtil4.dpToPxInt(0.0f)
                    }
                }
            })
            rvCoupons.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }

    private fun scrollCurSelectCard(list: List<CouponPackageDetail>) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!
                .`surgeon$dispatch`(
                    "3",
                    arrayOf(this, list)
                )
            return
        }
        // Stops at the first card whose selectStatus is 1. If no card is selected, the list is not
        // scrolled.
        var i = 0
        val size = list.size
        while (i < size) {
            if (list[i].selectStatus == 1) {
                // scrollToPosition only brings the card into layout. The posted call runs after
                // that layout pass, so findViewHolderForAdapterPosition can find the card's view.
                rvCoupons.let { itemView ->
                    itemView.scrollToPosition(i)
                    itemView.post {
                        scrollCardIntoView(itemView, i)
                    }
                }
                break
            }
            i++
        }
    }

    override fun onCouponClick(position: Int, detail: CouponPackageDetail) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            val anysisElemList = arrayOf<Any?>(this, position, detail)
            surgeonFlag!!
                .`surgeon$dispatch`(
                    "2",
                    anysisElemList
                )
            return
        }
        // Sends the tapped detail with code 48 only if a bind has stored an event; the position is
        // not forwarded.
        orderEvent?.onEvent(48, detail)
    }

    fun renderData(
        orderingPromotionModuleVO: OrderingPromotionModuleVO?,
        orderEvent: OrderEvent?
    ) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            val anyArray =
                arrayOf<Any?>(
                    this,
                    orderingPromotionModuleVO,
                    orderEvent
                )
            surgeonFlag!!.`surgeon$dispatch`("1", anyArray)
            return
        }
        // The event is stored before the early returns, so taps always use the newest listener
        // even when this bind has no data.
        this.orderEvent = orderEvent
        // With a null module or an empty promotion list, nothing changes on screen, so the views
        // keep whatever an earlier bind showed.
        if (orderingPromotionModuleVO?.promotionItems == null || orderingPromotionModuleVO.promotionItems!!.isEmpty()) {
            return
        }
        val promotionItems = orderingPromotionModuleVO.promotionItems!![0] ?: return

        val couponPackageDetail = promotionItems.couponPackageDetail
        // An empty detail list hides only the coupon list; the title and subtitle keep their
        // earlier text.
        if (couponPackageDetail == null || couponPackageDetail.isEmpty()) {
            rvCoupons.visibility = View.GONE
            return
        }
        tvTitle.setTextOrGone(orderingPromotionModuleVO.moduleTitle)
        tvSubtitle.setTextOrGone(orderingPromotionModuleVO.moduleSubTitle)
        rvCoupons.visibility = View.VISIBLE
        // The tallest card (most coupon name lines) decides the list height
        var line = 1
        if (promotionItems.couponPackageDetail != null) {
            for (detail in promotionItems.couponPackageDetail!!) {
                // A null detail or a null couponName counts as 0 lines. Because line starts at 1,
                // the result is never below 1.
                val preName = detail?.couponName?.size ?: 0
                if (preName > line) {
                    line = preName
                }
            }
        }

        val lp = rvCoupons.layoutParams

        if (lp != null) {
            // For example, name-line counts of 1, 3 and 2 give a maximum of 3, so the height is
            // 96dp. A maximum of 2 gives 76dp, and anything else gives 57dp. If the list has no
            // layout params yet, the height is left unchanged.
            lp.height = if (line >= 3) DisplayHelper.instance!!
                .dpToPxInt(96.0f) else if (line >= 2) DisplayHelper.instance!!
                .dpToPxInt(76.0f) else DisplayHelper.instance!!
                .dpToPxInt(57.0f)
        }

        // The adapter is built with the list here and is given it again through setCoupons below.
        // notifyDataSetChanged then redraws every card on each bind.
        if (couponsAdapter == null) {
            couponsAdapter = OrderCinemaCouponPackageAdapter(promotionItems.couponPackageDetail)
            couponsAdapter?.setCouponClickListener(this)
            rvCoupons.adapter = couponsAdapter
        }
        couponsAdapter?.let {
            it.setCoupons(promotionItems.couponPackageDetail)
            it.notifyDataSetChanged()
        }

        scrollCurSelectCard(promotionItems.couponPackageDetail!!)
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null

        @JvmStatic
        private fun scrollCardIntoView(
            rvCoupons: RecyclerView,
            selectCardIndex: Int
        ) {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                val anysisElemList = arrayOf<Any?>(rvCoupons, selectCardIndex)
                surgeonFlag!!
                    .`surgeon$dispatch`(
                        "4",
                        anysisElemList
                    )
                return
            }
            // This returns null when the card is not laid out, and in that case nothing scrolls.
            val vh =
                rvCoupons.findViewHolderForAdapterPosition(
                    selectCardIndex
                )
            if (vh != null) {
                // The card's left is measured relative to the RecyclerView, so scrolling by it
                // moves the card to the left edge. A card at 240px scrolls 240px; a negative left
                // scrolls back.
                rvCoupons.smoothScrollBy(vh.itemView.left, 0)
            }
        }
    }
}
