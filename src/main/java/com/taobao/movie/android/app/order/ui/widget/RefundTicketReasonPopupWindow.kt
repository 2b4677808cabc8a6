/*
 * Shows refund reasons as a single-choice list in a popup and reports the chosen reason when the
 * popup closes. The constructor wraps each reason in a SelectViewModel with its index, and
 * createAdapter builds three items: a blank tappable area, a header and the reason list. A reason
 * tap goes through RefundReasonView's callback into updateItem, which updates the selection flags,
 * swaps in a new list item, reruns setupView to refresh the confirm label and notifies the
 * adapter. Each dismiss, whether from the confirm button, the blank area or the header's cancel
 * callback, passes the current reason and position to the RefundClickListener.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.taobao.movie.android.app.product.ui.fragment.item.RefundTicketReasonPopWindowHeaderItem
import com.taobao.movie.android.app.product.ui.widget.RefundReasonView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.util.ToastUtil
import com.taobao.movie.combolist.component.ComboViewHolder
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter
import com.tonicartos.superslim.LayoutManager
import kotlin.math.roundToInt

class RefundTicketReasonPopupWindow(
    activity: Activity?,
    reasonList: List<String>
) : OrderingBasePopupWindow(activity, null) {
    private var reasonListener: RefundClickListener? = null
    private val selectVIewModelList = mutableListOf<SelectViewModel>()
    /**
     * Stays 0 when nothing is selected, so a listener gets 0 both for the first reason and for no
     * choice; only a null reason tells them apart.
     */
    private var selectPosition = 0
    private var selectReason: String? = null
    /**
     * Assigned in createAdapter; calling updateItem before that throws.
     */
    private lateinit var adapter: StickyListAdapter

    init {
        var position = 0
        for (reason in reasonList) {
            // Indices run 0, 1, 2 and so on, matching list order, which lets updateItem use a
            // position directly as an index into this list.
            selectVIewModelList.add(SelectViewModel(reason, false, position++))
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
        view.findViewById<View>(R.id.blank_white)
                .setBackgroundColor(ResHelper.getColor(R.color.F5F6F8))
        (view.findViewById<View>(R.id.ordering_selector_recyclerview).layoutParams as FrameLayout.LayoutParams).bottomMargin = DisplayUtil.dp2pxFloat(85f).roundToInt()
        val tvFinish = view.findViewById<TextView>(R.id.tv_finish_exchange)
        // setupView is called again from updateItem, so this label follows the current selection.
        if (selectReason == null) {
            tvFinish.text = ResHelper.getStringById(R.string.refund_please_select_reason)
        } else {
            tvFinish.text = ResHelper.getStringById(R.string.refund_has_selected)
        }
        // Confirm closes the popup only after a reason is chosen; otherwise a toast appears and
        // the popup stays open.
        view.findViewById<View>(R.id.tv_finish_exchange).setOnClickListener {
            if (selectReason != null) {
                dismiss()
            } else {
                ToastUtil.showToast(0, ResHelper.getStringById(R.string.refund_please_select_reason), false)
            }
        }
    }

    override fun createAdapter(): StickyListAdapter {
        adapter = StickyListAdapter(context)
        adapter.addItem(BlankCancelClickItem("", 0, false, object : RefundCancelListener {
            override fun onRefundCancel() {
                dismiss()
            }
        }))
        adapter.addItem(RefundTicketReasonPopWindowHeaderItem(ResHelper.getStringById(R.string.refund_this_time_reason), object : RefundCancelListener {
            override fun onRefundCancel() {
                dismiss()
            }
        }))
        adapter.addItem(RefundTicketReasonLayout(selectVIewModelList, 1, false))
        return adapter
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun dismiss() {
        // Runs before the base dismiss on every close path, passing null and 0 if no reason was
        // chosen.
        reasonListener?.onReasonSelected(selectReason, selectPosition)
        super.dismiss()
    }

    fun updateItem(position: Int, selected: Boolean) {
        // Rebuild the reason list item so the new selection state is rendered
        adapter.removeItem(RefundTicketReasonLayout::class.java)
        // A false value means the tapped reason was deselected, which clears the whole selection.
        // With three reasons, click(2, true) stores the third reason and position 2 and sets the
        // flags to false, false, true; a later click(2, false) sets all flags to false and the
        // position back to 0.
        if (selected) {
            selectReason = selectVIewModelList[position].reason
            selectPosition = position
        } else {
            selectReason = null
            selectPosition = 0
        }
        // Clears every other flag, so at most one reason is marked selected.
        for (i in selectVIewModelList.indices) {
            if (position != i) {
                selectVIewModelList[i].isSelected = false
            } else {
                selectVIewModelList[i].isSelected = selected
            }
        }
        // Gives the new item the same mutated list, so it renders the updated flags.
        adapter.addItem(RefundTicketReasonLayout(selectVIewModelList, 1, false))
        setupView(parentView)
        adapter.notifyDataSetChanged()
    }

    inner class BlankCancelClickItem(
        data: String,
        index: Int,
        sticky: Boolean,
        private val cancelListener: RefundCancelListener?
    ) : StickyItem<String>(data, index, sticky) {

        override fun getLayoutId(): Int {
            return R.layout.order_ordering_popupwindow_blank_item
        }

        override fun onBindView(holder: ComboViewHolder<*>?) {
        }

        override fun onViewCreated(itemView: View) {
            // Sized by topSpaceHolderHeight; a tap on this space dismisses the popup and reports
            // the current selection.
            itemView.layoutParams = LayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topSpaceHolderHeight)
            itemView.setOnClickListener {
                cancelListener?.onRefundCancel()
            }
        }
    }

    inner class RefundTicketReasonLayout(
        data: List<SelectViewModel>,
        index: Int,
        sticky: Boolean
    )
        : StickyItem<List<SelectViewModel>>(data, index, sticky), View.OnClickListener {

        override fun onBindView(comboViewHolder: ComboViewHolder<*>) {
            val layout = comboViewHolder.findViewById(R.id.item_layout) as LinearLayout
            // Clears the old rows so that rebinding does not add the reasons a second time.
            layout.removeAllViews()
            for (viewModel in data) {
                val refundReasonView = RefundReasonView(comboViewHolder.context)
                refundReasonView.initData(viewModel, object : ReasonClickListener {
                    override fun click(position: Int, selected: Boolean) {
                        // The position is used as an index into selectVIewModelList, so it must be
                        // within that list's range.
                        updateItem(position, selected)
                    }
                })
                layout.addView(refundReasonView)
            }
        }

        override fun onClick(v: View) {
        }

        override fun getLayoutId(): Int {
            return R.layout.activity_refund_ticket_reason_layout
        }

        override fun onViewCreated(itemView: View) {
        }
    }

    /**
     * updateItem changes isSelected in place; the same instances are shared by every rebuilt
     * RefundTicketReasonLayout.
     */
    inner class SelectViewModel(val reason: String, var isSelected: Boolean, val position: Int)

    interface ReasonClickListener {
        fun click(position: Int, selected: Boolean)
    }

    interface RefundClickListener {
        fun onReasonSelected(reason: String?, selectPosition: Int)
    }
}
