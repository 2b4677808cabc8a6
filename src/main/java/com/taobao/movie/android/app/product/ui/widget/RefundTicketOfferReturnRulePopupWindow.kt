/*
 * Shows a popup that lists rebate rules under a caller-supplied title, by overriding the layout,
 * view-setup and adapter hooks of OrderingBasePopupWindow. The adapter holds three rows in a fixed
 * order: a blank tappable spacer, a header carrying the title, and one row that builds a
 * RefundOfferReturnRuleView for each rule. The callbacks given to the spacer and header rows, and
 * the bottom button's click handler, all just dismiss the window.
 */
package com.taobao.movie.android.app.product.ui.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.taobao.movie.android.app.order.ui.widget.OrderingBasePopupWindow
import com.taobao.movie.android.app.order.ui.widget.RefundCancelListener
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.RebateInstruction.RebateRuleModule.RebateRule
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter
import com.tonicartos.superslim.LayoutManager
import kotlin.math.roundToInt
import unnamed.BaseCouponItem
import unnamed.DensityUtil
import unnamed.ItemViewHolder
import unnamed.RefundReasonHeaderItem
import unnamed.ResourceUtils

class RefundTicketOfferReturnRulePopupWindow : OrderingBasePopupWindow {
    private val rebateModelList: List<RebateRule>
    private lateinit var adapter: StickyListAdapter
    private val returnTitle: String

    constructor(
        activity: Activity?,
        title: String,
        rebateOriginalModelList: List<RebateRule>,
    ) : super(activity, null) {
        this.rebateModelList = rebateOriginalModelList
        returnTitle = title
        // Turns off the base class's divider flag for this popup.
        needDivider = false
    }

    override fun getLayoutId(): Int {
        return R.layout.order_ordering_popupwindow_selector_common
    }

    override fun setupView(view: View) {
        // The plain finish text is hidden and the fl_finish container shown instead, so the bottom
        // action is the tv_finish_exchange button set up below.
        view.findViewById<View>(R.id.tv_finish).visibility = View.GONE
        view.findViewById<View>(R.id.fl_finish).visibility = View.VISIBLE

        // Reserves 85dp under the list for the bottom button. At density 2.0, 85dp becomes 170f
        // and rounds to 170 px. The cast throws if the list's parent gives it anything other than
        // FrameLayout params.
        val layoutParams =
            view.findViewById<View>(R.id.ordering_selector_recyclerview).layoutParams
        (layoutParams as FrameLayout.LayoutParams).bottomMargin = DensityUtil.dp2pxFloat(85f).roundToInt()

        val tvAgreeText = view.findViewById<TextView>(R.id.tv_finish_exchange)
        tvAgreeText.text = ResourceUtils.getString(R.string.order_complete)
        tvAgreeText.setOnClickListener(::onFinishClick)
    }

    override fun createAdapter(): StickyListAdapter {
        // The lateinit adapter is first assigned here, so nothing may read it before createAdapter
        // has run.
        adapter = StickyListAdapter(context)
        // The row order sets the display order: spacer first, then the title header, then the
        // rules.
        adapter.addItem(RefundCancelItem("", 0, false, ::onCancelRow))
        adapter.addItem(RefundReasonHeaderItem(returnTitle, ::onRefundRow))
        adapter.addItem(RebateRuleItem(rebateModelList, 1, false))
        return adapter
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    private fun onCancelRow() {
        dismiss()
    }

    private fun onRefundRow() {
        dismiss()
    }

    private fun onFinishClick(v: View?) {
        dismiss()
    }

    inner class RefundCancelItem(
        text: String?,
        position: Int,
        selected: Boolean,
        listener: RefundCancelListener?,
    ) : BaseCouponItem<String?>(text, position, selected) {
        /**
         * May be null; in that case tapping the spacer does nothing.
         */
        private var cancelListener: RefundCancelListener? = null

        init {
            this.cancelListener = listener
        }

        public override fun getLayoutId(): Int {
            return R.layout.order_ordering_popupwindow_blank_item
        }

        public override fun onViewCreated(view: View) {
            view.setLayoutParams(
                LayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getTopSpaceHolderHeight())
            )
            view.setOnClickListener(::onCancelClick)
        }

        public override fun bindView(holder: ItemViewHolder<*>?) {
        }

        private fun onCancelClick(v: View?) {
            if (cancelListener != null) {
                cancelListener!!.onRefundCancel()
            }
        }
    }

    inner class RebateRuleItem(
        data: List<RebateRule>,
        position: Int,
        selected: Boolean,
    ) : BaseCouponItem<List<RebateRule>>(data, position, selected), View.OnClickListener {
        public override fun getLayoutId(): Int {
            return R.layout.activity_refund_ticket_offer_return_rule_item
        }

        public override fun onViewCreated(view: View) {
        }

        public override fun bindView(holder: ItemViewHolder<*>) {
            // The cast throws if item_layout is not a LinearLayout.
            val lvRules = holder.findViewById(R.id.item_layout) as LinearLayout
            // A recycled view still holds the rows from its last bind. Clearing it first means
            // binding 3 rules twice leaves 3 children, not 6.
            lvRules.removeAllViews()
            for (rule in getData()) {
                val layout = RefundOfferReturnRuleView(holder.context)
                layout.initData(rule)
                lvRules.addView(layout)
            }
        }

        override fun onClick(v: View) {
        }
    }
}
