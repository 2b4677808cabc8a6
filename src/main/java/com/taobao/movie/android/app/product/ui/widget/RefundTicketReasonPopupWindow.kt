/*
 * Shows a popup list of refund reasons where at most one can be selected, and reports the choice
 * when the popup closes. The constructor wraps each reason string in a RefundReasonItem.
 * createAdapter fills the list with a blank row, a header and one ReasonListItem that draws a
 * RefundReasonView per reason. Each click goes to updateItem, which changes the shared selection,
 * rebuilds the reason row, reruns setupView to refresh the button text and notifies the adapter.
 * Every dismiss passes the current reason and position to the RefundClickListener.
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
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter
import com.tonicartos.superslim.LayoutManager
import kotlin.math.roundToInt
import unnamed.BaseCouponItem
import unnamed.DensityUtil4
import unnamed.ItemViewHolder
import unnamed.RefundReasonHeaderItem2
import unnamed.ResourceUtils
import unnamed.ToastHelper2

class RefundTicketReasonPopupWindow(activity: Activity?, reasonList: List<String>) : OrderingBasePopupWindow(activity, null) {

    /**
     * Shared view models in reasonList order, each holding its list index as position; updateItem
     * uses the clicked position directly as an index into this list.
     */
    private val selectVIewModelList = mutableListOf<RefundReasonItem>()
    private var selectReason: String? = null
    /**
     * Reset to 0 whenever nothing is selected, so a listener that receives a null reason also
     * receives position 0.
     */
    private var selectPosition = 0
    private var reasonListener: RefundClickListener? = null
    /**
     * Assigned only in createAdapter, so calling updateItem before the adapter exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: StickyListAdapter

    inner class CancelItem(data: String?, index: Int, hasNext: Boolean, private val cancelListener: RefundCancelListener?) : BaseCouponItem<String>(data, index, hasNext) {
        override fun getLayoutId(): Int {
            return R.layout.order_ordering_popupwindow_blank_item
        }

        override fun onViewCreated(view: View) {
            // Full width, with its height taken from getTopSpaceHolderHeight; a tap calls the
            // listener, which createAdapter sets up to dismiss the popup.
            view.layoutParams = LayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getTopSpaceHolderHeight())
            view.setOnClickListener { cancelListener?.onRefundCancel() }
        }

        override fun bindView(viewHolder: ItemViewHolder<*>?) {

        }
    }


    interface RefundClickListener {
        fun onReasonSelected(reason: String?, position: Int)
    }

    interface ReasonClickListener {
        fun click(position: Int, selected: Boolean)
    }

    init {
        for ((index, item) in reasonList.withIndex()) {

            selectVIewModelList.add(RefundReasonItem(item, false, index))
        }
        needDivider = false
    }

    override fun getLayoutId(): Int {
        return R.layout.order_ordering_popupwindow_selector_common
    }

    fun setRefundClickListener(reasonListener: RefundClickListener?) {
        this.reasonListener = reasonListener
    }

    override fun setupView(view: View) {
        view.findViewById<View>(R.id.tv_finish).visibility = View.GONE
        view.findViewById<View>(R.id.fl_finish).visibility = View.VISIBLE
        view.findViewById<View>(R.id.blank_white).setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
        val params = view.findViewById<View>(R.id.ordering_selector_recyclerview)
                .layoutParams as FrameLayout.LayoutParams
        // The dp value is converted and rounded to whole pixels; at density 3.0, 85dp gives a 255
        // px bottom margin for the list.
        val bottomMargin = DensityUtil4.dpToPxFloat(85f).roundToInt()
        params.bottomMargin = bottomMargin

        val textView = view.findViewById<TextView>(R.id.tv_finish_exchange)
        // The label reflects the selection at the time of the call, and updateItem reruns this
        // method so the label follows each change.
        if (selectReason == null) {
            textView.text = ResourceUtils.getString(R.string.refund_please_select_reason)

        } else {
            textView.text = ResourceUtils.getString(R.string.refund_has_selected)
        }

        // The confirm action closes the popup only once a reason is chosen; otherwise it shows a
        // toast and the popup stays open.
        view.findViewById<View>(R.id.tv_finish_exchange).setOnClickListener {
            if (selectReason != null) {
                dismiss()
            } else {
                ToastHelper2.showToast(0, ResourceUtils.getString(R.string.refund_please_select_reason), false)
            }
        }
    }

    override fun createAdapter(): StickyListAdapter {
         adapter = StickyListAdapter(context)


        //带标题
        adapter.addItem(CancelItem("", 0, false, object : RefundCancelListener {
            override fun onRefundCancel() {
                dismiss()
            }
        }))
        adapter.addItem(RefundReasonHeaderItem2(ResourceUtils.getString(R.string.refund_this_time_reason), object : RefundCancelListener {
            override fun onRefundCancel() {
                dismiss()
            }
        }))
        adapter.addItem(ReasonListItem(selectVIewModelList, 1, false))

        return adapter
    }

    /**
     * Passing selected=true makes position the only selected entry, while false clears every
     * entry. For example, selecting 2 and then deselecting 2 leaves the reason null, the position
     * 0 and every isSelected false. The old ReasonListItem is removed before the new one is added,
     * so the adapter always holds exactly one.
     */
    internal fun updateItem(position: Int, selected: Boolean) {

        adapter.removeItem(ReasonListItem::class.java)

        if (selected) {
            selectReason = selectVIewModelList[position].reason
            selectPosition = position
        } else {
            selectReason = null
            selectPosition = 0

        }
        for (i in selectVIewModelList.indices) {
            if (position == i) {
                selectVIewModelList[i].isSelected = selected
            } else {
                selectVIewModelList[i].isSelected = false
            }
        }

        adapter.addItem(ReasonListItem(selectVIewModelList, 1, false))
        // Refreshes the confirm label on the view that is already shown, so it switches between
        // the prompt and the selected text.
        setupView(parentView)

        adapter.notifyDataSetChanged()
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun dismiss() {
        // Runs on every close path, including the blank row, the header and the confirm button, so
        // closing without a choice reports null and 0.
        reasonListener?.onReasonSelected(selectReason, selectPosition)
        super.dismiss()
    }


    inner class ReasonListItem(data: List<RefundReasonItem>, index: Int, hasNext: Boolean) : BaseCouponItem<List<RefundReasonItem>>(data, index, hasNext), View.OnClickListener {
        override fun bindView(viewHolder: ItemViewHolder<*>) {
            val linearLayout = viewHolder.findViewById(R.id.item_layout) as LinearLayout
            // Clears existing rows first, because binding the same holder again would otherwise
            // stack duplicate reason views.
            linearLayout.removeAllViews()
            for (item in getData()) {
                val view = RefundReasonView(viewHolder.context)
                view.initData(item, object : ReasonClickListener {
                    override fun click(position: Int, selected: Boolean) {
                        // Routes the row's click to the popup's selection logic, which rebuilds
                        // this item with the updated flags.
                        updateItem(position, selected)
                    }
                })
                linearLayout.addView(view)
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.activity_refund_ticket_reason_layout
        }

        override fun onViewCreated(view: View) {


        }

        override fun onClick(v: View) {

        }
    }

    /**
     * isSelected is the only mutable field, and only updateItem changes it.
     */
    class RefundReasonItem(val reason: String, var isSelected: Boolean, val position: Int)

}
