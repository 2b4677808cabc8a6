/*
 * Shows a vertical list of payment options and reports taps on options not yet selected.
 * setPayOptionList stores the listener, keeps only the PayToolVO entries whose payOptionType is in
 * a supported-type list, wraps each one in a RecyclerItem and submits them to the adapter. The
 * adapter builds a PayOptionViewHolder for each row, which binds the icon, sub-icon, tip and
 * selection mark from that entry. The panel never changes a PayToolVO's selected flag itself; each
 * row shows whatever value the flag holds when it is bound.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.arch.recyclerview.BaseListAdapter
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.integration.order.model.PayToolVO
import com.taobao.movie.android.integration.order.model.PaymentInfo
import com.taobao.movie.android.trade.R
import unnamed.ColorTheme
import unnamed.DisplayHelper
import unnamed.MoImageFitHelper
import unnamed.ResourceUtils
import unnamed.TextViewHelper2

class PayOptionListPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnPayOptionClickListener {

        fun onPayOptionClick(payTool: PayToolVO)
    }

    enum class ItemStyle {

        COMPACT,
        SEPARATE
    }

    private val rvPayOptionList: RecyclerView

    /**
     * Stays null until setPayOptionList runs, so taps made before then are ignored.
     */
    private var onPayOptionClickListener: OnPayOptionClickListener? = null

    private val payOptionListAdapter = PayOptionListAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.pay_option_list_panel, this, true)
        rvPayOptionList = findViewById(R.id.rv_pay_option_list)
        rvPayOptionList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        initRecyclerView()
        payOptionListAdapter.setOnItemClickListener(object : OnItemClickListener {

            override fun onItemClick(itemView: View, position: Int) {
                // getItemData is null-safe through ?., so a row with no data does nothing.
                val data = payOptionListAdapter.getItemData(position)?.getData<PayToolVO>()
                if (data != null) {
                    // Tapping the row that is already selected is ignored: no rebind happens and
                    // the listener is not called.
                    if (!data.selected) {
                        // Every row is marked changed so the old and new selection marks are both
                        // redrawn at the next bind. The rebind reads each entry's selected flag at
                        // that time.
                        payOptionListAdapter.notifyItemRangeChanged(
                            0,
                            payOptionListAdapter.itemCount
                        )
                        onPayOptionClickListener?.onPayOptionClick(data)
                    }
                }
            }

            override fun onItemChildClick(childView: View, position: Int) {
                // do nothing
            }
        })
    }

    /**
     * Only the setter applies a style. The default COMPACT value goes straight into the field, so
     * construction adds no decoration.
     */
    var itemStyle: ItemStyle = ItemStyle.COMPACT
        set(value) {
            field = value
            when (value) {
                // COMPACT adds nothing and does not remove a decoration that an earlier SEPARATE
                // added.
                ItemStyle.COMPACT -> {}
                ItemStyle.SEPARATE -> {
                    // Each assignment of SEPARATE calls addItemDecoration again.
                    rvPayOptionList.addItemDecoration(separateItemDecoration)
                }
            }
        }

    fun setPayOptionList(
        payOptionList: List<PayToolVO>,
        onPayOptionClickListener: OnPayOptionClickListener
    ) {
        this.onPayOptionClickListener = onPayOptionClickListener
        // Each row's view type is the option's payOptionType, and every row uses the same item
        // layout.
        val recyclerItems = filterSupportPayOptionList(payOptionList).mapTo(mutableListOf()) { item ->
            RecyclerItem(item.payOptionType, item, R.layout.pay_option_list_item)
        }
        payOptionListAdapter.submitList(recyclerItems)
    }

    private fun initRecyclerView() {
        rvPayOptionList.adapter = payOptionListAdapter
    }

    /**
     * Keeps the input order and any duplicates. An empty input, or one with no supported types,
     * gives an empty list.
     */
    private fun filterSupportPayOptionList(payToolList: List<PayToolVO>): List<PayToolVO> {
        val result = mutableListOf<PayToolVO>()
        for (payTool in payToolList) {
            // The supported-type list is picked by TextViewHelper2.isDMClient(), and this check
            // runs again for every entry.
            val supportPayOptionTypes = if (TextViewHelper2.isDMClient()) {
                PaymentInfo.supportPayOptionTypes_Dm
            } else {
                PaymentInfo.supportPayOptionTypes
            }
            if (payTool.payOptionType in supportPayOptionTypes) {
                result.add(payTool)
            }
        }
        return result
    }

    /**
     * This property is initialized after the init block. That is fine because the itemStyle
     * setter, which uses it, only runs after construction.
     */
    private val separateItemDecoration = object : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The background and row height are applied to the item view every time offsets are
            // measured, not once at bind time. This includes the last row.
            view.setBackgroundResource(R.drawable.item_round_bg)
            view.layoutParams.height = DisplayHelper.dpToPxInt(57f)
            // Leaves a 9dp gap below every row, including the last one.
            outRect.bottom = DisplayHelper.dpToPxInt(9f)
        }
    }

    inner class PayOptionListAdapter : BaseListAdapter() {

        override fun onCreateHolder(view: View, parent: ViewGroup, viewType: Int): BaseViewHolder {
            return PayOptionViewHolder(view)
        }
    }

    class PayOptionViewHolder(view: View) : BaseViewHolder(view) {

        private val ivIcon: MoImageView = view.findViewById(R.id.iv_pay_icon)
        private val ivSubIcon: MoImageView = view.findViewById(R.id.iv_pay_sub_icon)
        private val tvName = view.findViewById<TextView>(R.id.tv_pay_title)
        private val tvDesc = view.findViewById<TextView>(R.id.tv_pay_desc)
        private val tvSelectOption = view.findViewById<IconFontTextView>(R.id.tv_pay_option_select)

        override fun onBindItem(position: Int, itemData: RecyclerItem) {
            super.onBindItem(position, itemData)
            val data = itemData.getData<PayToolVO>()
            ivIcon.setUrl(data.payOptionIconUrl)
            tvName.text = data.payOptionName

            // Visibility is set in both branches because recycled holders keep the state of the
            // entry they were last bound to.
            if (data.payOptionSubIconUrl.isNullOrEmpty()) {
                ivSubIcon.visibility = View.GONE
            } else {
                ivSubIcon.visibility = View.VISIBLE
                // The sub-icon is loaded through MoImageFitHelper with a 14dp value converted to
                // pixels.
                MoImageFitHelper.loadFitWidthView(
                    ivSubIcon,
                    DisplayHelper.dpToPxInt(14f),
                    data.payOptionSubIconUrl
                )
            }

            // The tip colour is reset on every bind, even when the tip ends up hidden.
            tvDesc.setTextColor(ColorTheme.primaryColor())
            if (data.payOptionTip.isNullOrEmpty()) {
                tvDesc.visibility = View.GONE
            } else {
                tvDesc.visibility = View.VISIBLE
                tvDesc.text = data.payOptionTip
            }

            // A selected entry shows the filled check glyph in the theme colour. Any other entry
            // shows the empty glyph in gray.
            if (data.selected) {
                tvSelectOption.text =
                    ResourceUtils.getString(R.string.icon_font_check_icon_fill)
                tvSelectOption.setTextColor(ColorTheme.primaryColor())
            } else {
                tvSelectOption.text = ResourceUtils.getString(R.string.icon_font_no_selected)
                tvSelectOption.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3))
            }
        }
    }
}
