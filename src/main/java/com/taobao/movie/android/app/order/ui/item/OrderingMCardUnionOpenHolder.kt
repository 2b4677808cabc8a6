/*
 * Shows a module title and a horizontal list of card options built from the first promotion item's
 * card data. Call updateMcardOrderingParam before renderData. renderData hands the stored param to
 * the adapter and uses its sub card type to choose the card to scroll to. The adapter is created
 * on the first render and reused after that, refreshed with notifyDataSetChanged. Card clicks come
 * back through onCouponClick and are forwarded as event 52.
 */
package com.taobao.movie.android.app.order.ui.item

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.app.order.ui.widget.OrderMCardUnionOpenAdapter
import com.taobao.movie.android.app.presenter.order.OrderingNewPresenter
import com.taobao.movie.android.integration.mcard.model.CardTypePrice
import com.taobao.movie.android.integration.order.model.MCardItemVO
import com.taobao.movie.android.integration.order.model.McardOrderingParam
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R
import unnamed.CollectionUtil
import unnamed.DensityUtil4
import unnamed.setTextOrGone

class OrderingMCardUnionOpenHolder(itemView: View) :
    CustomRecyclerViewHolder<OrderingMCardUnionOpenItem>(itemView), OrderMCardUnionOpenAdapter.OnCouponClickListener {

    /**
     * These fields are filled by renderData and updateMcardOrderingParam and stay null until those
     * run.
     */
    private var orderEvent: OrderEvent? = null
    private var mCardItemVO: MCardItemVO? = null
    private var cardAdapter: OrderMCardUnionOpenAdapter? = null
    private var mcardOrderingParam: McardOrderingParam? = null

    private val llCoupons: LinearLayout = itemView.findViewById(R.id.ll_coupons)
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val tvSubtitle: TextView = itemView.findViewById(R.id.tv_sub_title)
    private val rvCoupons: RecyclerView = itemView.findViewById(R.id.rv_coupons)

    init {
        rvCoupons.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // Every item gets 3dp on each side, widened to 12dp at the outer edges. For three
                // items, position 0 gets 12/3, position 1 gets 3/3 and position 2 gets 3/12. A
                // single item gets 12dp on both sides.
                outRect.left = DensityUtil4.dpToPxInt(3f)
                outRect.right = DensityUtil4.dpToPxInt(3f)

                // 首尾两项留出更宽的边距
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = DensityUtil4.dpToPxInt(12f)
                }

                // If there is no adapter, the fallback makes the target -1, which matches no
                // position.
                if (parent.getChildLayoutPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                    outRect.right = DensityUtil4.dpToPxInt(12f)
                }
            }
        })

        rvCoupons.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }


    /**
     * The type argument is ignored and only the card is forwarded.
     */
    override fun onCouponClick(type: Int, card: CardTypePrice) {
        orderEvent?.onEvent(52, card)
    }

    /**
     * 定位滚动到当前选中的卡
     */
    private fun scrollCurSelectCard() {
        // Stops when the card types are missing or empty, leaving the list where it is.
        mCardItemVO?.mCard?.cardTypes ?: return
        val cardTypePrices = mCardItemVO!!.mCard.cardTypes
        if (CollectionUtil.isEmpty(cardTypePrices)) {
            return
        }
        for (i in cardTypePrices.indices) {
            if (cardTypePrices[i]?.cardTypeCode == (mcardOrderingParam?.subCardType ?: "")) {
                rvCoupons.apply {
                    // The jump lays the item out first. The posted block runs after layout, when
                    // the holder can be found. It then smooth-scrolls by the item's left offset so
                    // the card lines up with the list start. If the holder is still null, only the
                    // plain jump applies.
                    scrollToPosition(i)
                    post {
                        val holder = findViewHolderForAdapterPosition(i)
                        if (holder != null) {
                            smoothScrollBy(holder.itemView.left, 0)
                        }
                    }
                }
                // Only the first card whose code matches is targeted.
                break
            }
        }
    }

    fun renderData(
        vo: OrderingPromotionModuleVO?,
        orderEvent: OrderEvent?,
        presenter: OrderingNewPresenter?
    ) {
        // Without a non-empty item list and a card item on the first entry, the views keep their
        // previous content.
        if (CollectionUtil.isEmpty(vo?.promotionItems)) return
        if (vo?.promotionItems?.get(0)?.mCardItem == null) return

        // 标题、副标题
        tvTitle.setTextOrGone(vo.moduleTitle)
        tvSubtitle.setTextOrGone(vo.moduleSubTitle)

        this.orderEvent = orderEvent
        mCardItemVO = vo.promotionItems[0].mCardItem
        // When mCard is null, the titles and orderEvent are still updated, but the adapter and the
        // scroll are not.
        if (mCardItemVO!!.mCard == null) {
            return
        }
        // The adapter is built only once. Later binds push new data through setCardItem and
        // setOrderingParam.
        if (cardAdapter == null) {
            cardAdapter = OrderMCardUnionOpenAdapter(mCardItemVO!!, mcardOrderingParam, presenter)
            cardAdapter!!.setOnCouponClickListener(this)
            rvCoupons.adapter = cardAdapter
        }
        cardAdapter?.apply {
            setCardItem(mCardItemVO!!)
            setOrderingParam(mcardOrderingParam)
            notifyDataSetChanged()
        }
        scrollCurSelectCard()
    }

    fun updateMcardOrderingParam(mcardOrderingParam: McardOrderingParam?) {
        // This only stores the param, which takes effect on the next renderData.
        this.mcardOrderingParam = mcardOrderingParam
    }

}
