/*
 * Wraps an advertised benefit entry as a recycler item whose view is a YoukuBenefitView found in
 * the item_youku_ad layout. The entry can arrive after creation. bindItem stores it and redraws at
 * once if a holder is attached, and onBindViewHolder redraws from the stored data whenever the
 * list binds.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.view.View
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.integration.profile.model.YoukuAdMo
import com.taobao.movie.android.trade.R

class YoukuBenefitItem : RecyclerDataItem<YoukuBenefitItem.ViewHolder, YoukuAdMo.YoukuAdvertiseItem> {

    /**
     * The data starts as null, so a bind before bindItem passes null to updateYoukuBenefit.
     */
    protected constructor() : super(null) {
    }

    /**
     * Stores the item as data and draws it on an attached view holder. onBindViewHolder draws from data.
     */
    public fun bindItem(item: YoukuAdMo.YoukuAdvertiseItem) {
        this.data = item
        val viewHolder = this.getViewHolder() as ViewHolder?
        if (viewHolder != null) {
            viewHolder.youkuBenefitView?.updateYoukuBenefit(item, null)
        }
    }

    public override fun getLayoutId(): Int {
        return R.layout.item_youku_ad
    }

    public override fun onBindViewHolder(viewHolder: ViewHolder?) {
        viewHolder?.youkuBenefitView?.updateYoukuBenefit(
            data,
            null
        )
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<YoukuBenefitItem>(
        itemView
    ) {
        public val youkuBenefitView: YoukuBenefitView?

        init {
            youkuBenefitView =
                itemView.findViewById<View>(R.id.youku_benefit_view) as YoukuBenefitView?
        }
    }
}
