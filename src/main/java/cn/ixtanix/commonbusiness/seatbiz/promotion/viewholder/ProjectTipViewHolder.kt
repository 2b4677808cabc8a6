/*
 * Shows a footer tip row, or hides the row entirely when there is no tip or its text is empty.
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.Tip

import com.alibaba.pictures.picturesbiz.R

class ProjectTipViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_sku_ncov_promotion_item_foot, parent, false)) {

    /**
     * Force-unwrapped in handleView, so the inflated layout must contain item_promotion_tv.
     */
    private var footTv: TextView? = itemView.findViewById(R.id.item_promotion_tv)

    fun handleView(tip: Tip?) {
        // Visibility is set on both paths so that a reused holder never keeps a previous state.
        if (tip != null && !TextUtils.isEmpty(tip.tip)) {
            itemView.visibility = View.VISIBLE
            footTv!!.text = tip.tip
        } else {
            itemView.visibility = View.GONE
        }
    }
}
