/*
 * Fills a wrapping container with one inflated item per splice price and keeps at most one item
 * selected, tracked in selectedHolder. A tap moves the selection and is reported with true, the
 * first preselected price is reported with false, and an empty or null list reports none.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice

import android.view.LayoutInflater

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice

import com.alibaba.pictures.picturesbiz.R
import com.google.android.flexbox.FlexboxLayout

/**
 * 多张票的多档位票价布局容器类统一管理
 */
class SplicePriceListView(private val container: FlexboxLayout, val listener: SlicePriceActionListener) {
    private var selectedHolder: SplicePriceViewHolder? = null

    fun bindPrices(list: List<SplicePrice>?) {
        container.removeAllViews()
        selectedHolder = null
        // Each bean gets its list position as index, which overwrites any earlier value.
        list?.forEachIndexed { index, it ->
            it.index = index
            val item = LayoutInflater.from(container.context).inflate(R.layout.item_one_splice_price_layout, container, false)
            val holder = SplicePriceViewHolder(item)
            container.addView(item)
            holder.bind(it) { holder ->
                selectedHolder?.select(false)
                selectedHolder = holder
                holder.select(true)
                if (selectedHolder != null && null != selectedHolder!!.bean) {
                    listener.onSelectSplicePrice(it, true)
                }
            }
            listener.onSplicePriceExpose(item, it)
            if (it.select && selectedHolder == null) {
                selectedHolder = holder
                listener.onSelectSplicePrice(it, false)
            } else if (it.select) {
                holder.select(false)
            }
        }
        if (selectedHolder == null) {
            listener.onNoneSplicePrice()
        }
    }
}
