/*
 * Shows a popup that lists refund offer return rules as a sticky list inside
 * OrderingBasePopupWindow. createAdapter adds three rows in order: a blank spacer at the top, a
 * header carrying the title, and one row holding every rebate rule. The spacer, the header's
 * cancel action and the completion button all just dismiss the popup. The rules list is kept by
 * reference, so changes made by the caller show up the next time the rules row binds.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.taobao.movie.android.app.product.ui.fragment.item.RefundTicketOfferReturnRulePopWindowHeaderItem
import com.taobao.movie.android.app.product.ui.widget.RefundOfferReturnRuleView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.product.model.RebateInstruction.RebateRuleModule
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.combolist.component.ComboViewHolder
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter
import com.tonicartos.superslim.LayoutManager
import kotlin.math.roundToInt

class RefundTicketOfferReturnRulePopupWindow(activity: Activity?, title: String, rebateOriginalModelList: MutableList<RebateRuleModule.RebateRule>) :
    OrderingBasePopupWindow(activity, null) {

    private val rebateModelList = rebateOriginalModelList

    private val returnTitle = title

    init {
        // 取消分割线
        needDivider = false
    }

    override fun getLayoutId(): Int =
        R.layout.order_ordering_popupwindow_selector_common

    override fun getMaxHeight(): Int = 0

    override fun setupView(contentView: View) {
        // Hides the plain finish text and shows the finish container, which holds the completion
        // button wired up below.
        contentView.findViewById<View>(R.id.tv_finish).visibility = View.GONE
        contentView.findViewById<View>(R.id.fl_finish).visibility = View.VISIBLE
        (contentView.findViewById<View>(R.id.ordering_selector_recyclerview).layoutParams as FrameLayout.LayoutParams).bottomMargin = DisplayUtil.dp2pxFloat(85F).roundToInt()
        (contentView.findViewById<View>(R.id.tv_finish_exchange) as TextView).text = ResHelper.getString(R.string.order_complete)
        (contentView.findViewById<View>(R.id.tv_finish_exchange)).setOnClickListener {
            dismiss()
        }
    }

    override fun createAdapter(): StickyListAdapter =
        StickyListAdapter(context).apply {
            adapter = this
            // Type id 0 marks the spacer row. A null listener would make taps do nothing, so one
            // is always passed here.
            addItem(BlankCancelClickItem("", 0, false, RefundCancelListener {
                dismiss()
            }))
            addItem(RefundTicketOfferReturnRulePopWindowHeaderItem(returnTitle, RefundCancelListener {
                dismiss()
            }))
            // All rules go into a single row with type id 1, so they bind together as one block.
            addItem(RefundTicketOfferReturnRuleItem(rebateModelList, 1, false))
        }

    /**
     * Set by createAdapter and null until it runs.
     */
    private var adapter: StickyListAdapter? = null

    /**
     * 顶部空白占位，点击时回调取消
     */
    inner class BlankCancelClickItem(title: String, typeViewId: Int, isOnlyCreatViewOnce: Boolean, cancelListener: RefundCancelListener?) : StickyItem<String>(title, typeViewId, isOnlyCreatViewOnce) {

        private val cancelListener = cancelListener

        override fun onViewCreated(contentView: View) {
            // Uses superslim LayoutManager params because the list lays out with that manager.
            // Full width at the base popup's topSpaceHolderHeight makes the empty area above the
            // sheet act as a tap-to-close target.
            contentView.layoutParams =
                LayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topSpaceHolderHeight)
            contentView.setOnClickListener {
                cancelListener?.onRefundCancel()
            }
        }

        /**
         * Nothing to bind, since the spacer shows no data.
         */
        override fun onBindView(viewHolder: ComboViewHolder<*>?) {

        }

        override fun getLayoutId(): Int =
            R.layout.order_ordering_popupwindow_blank_item
    }

    inner class RefundTicketOfferReturnRuleItem(data: MutableList<RebateRuleModule.RebateRule>, typeViewId: Int, isOnlyCreatViewOnce: Boolean) :
        StickyItem<MutableList<RebateRuleModule.RebateRule>>(data, typeViewId, isOnlyCreatViewOnce), View.OnClickListener {

        override fun onBindView(viewHolder: ComboViewHolder<*>) {
            val layoutView = viewHolder.findViewById<View>(R.id.item_layout) as LinearLayout
            // Holders can be rebound, so old rule views are cleared first or they would pile up
            // twice.
            layoutView.removeAllViews()

            val data: MutableList<RebateRuleModule.RebateRule> = getData()

            // One RefundOfferReturnRuleView is added per rule. An empty list leaves the layout
            // empty.
            data.forEach {
                val ruleView = RefundOfferReturnRuleView(viewHolder.context)
                ruleView.initData(it)
                layoutView.addView(ruleView)
            }
        }

        override fun getLayoutId(): Int =
            R.layout.activity_refund_ticket_offer_return_rule_item

        override fun onClick(v: View?) {

        }

        /**
         * No setup is done at creation. All content is built in onBindView.
         */
        override fun onViewCreated(contentView: View?) {
        }
    }
}
