/*
 * Binds the expand-all row, recording an exposure event once for each holder instance and a click
 * event on every click. A click asks the listener to expand everything through expandAll(true).
 */
package cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.ixtanix.commonbusiness.seatbiz.promotion.NcovPromotionFragment
import cn.ixtanix.commonbusiness.seatbiz.promotion.OnCouponApplyClickListener

import com.alibaba.pictures.picturesbiz.R

import unnamed.TrackFieldUtil
import unnamed.UtTracker

/**
 * 底部展开全部与会员内容的 包含的主动会员利益-人群券的展开
 */
class ProjectTmVipExpandHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.item_expand_desc)
    /**
     * Set after the first handleView, so later binds of the same holder skip exposure tracking.
     */
    private var isExpose = false

    fun handleView(pageId: String?, itemId: String?, listener: OnCouponApplyClickListener?) {
        if (!isExpose) {
            UtTracker.instance.bindTrack(title)
                    .setEventWithPage(pageId, NcovPromotionFragment.DOGCAT_MODULE, "moreitem")
                    .setParam("item_id", itemId)
                    .withExposure()
                    .commit()
        }
        isExpose = true
        // The listener is replaced on each bind; if the listener is null, clicks record nothing
        // and expand nothing.
        itemView.setOnClickListener {
            listener?.let {
                TrackFieldUtil.addField(UtTracker.instance.newClick().newEventWithPage(pageId, NcovPromotionFragment.DOGCAT_MODULE, "moreitem"), "item_id", itemId, false)
                it.expandAll(true)
            }
        }
    }
}
