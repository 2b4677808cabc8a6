/*
 * Binds a list item that shows a coupon panel and a goods panel chosen from the marketing list,
 * plus a "more" button. On each bind it sorts entries by moduleType, hands each panel its entry
 * and the item's event listener, and registers an exposure event on the "more" view. A tap on
 * "more" sends event 228 through that same listener and logs a click.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.view.View
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.presenter.community.CommunityHomeMarketingVO
import com.taobao.movie.android.home.R
import com.taobao.movie.android.ut.UtTracker

class CommunityMarketingItem(
    private val marketingList: List<CommunityHomeMarketingVO>?,
    onItemEventListener: RecyclerExtDataItem.OnItemEventListener<*>?,
    private val addAiyi: Boolean
) : RecyclerExtDataItem<CommunityMarketingItem.ViewHolder, List<CommunityHomeMarketingVO>>(marketingList, onItemEventListener),
    View.OnClickListener {

    override fun onBindViewHolder(viewHolder: ViewHolder?) {
        viewHolder?.moreView?.setOnClickListener(this)
        var couponVO: CommunityHomeMarketingVO? = null
        var goodsVO: CommunityHomeMarketingVO? = null
        // moduleType 0 is the coupon module, 1 is the goods module
        val list = data
        if (list != null) {
            // If several entries share a moduleType, the last one wins; other types are ignored,
            // and a missing or null list leaves both panels bound with null.
            for (vo in list) {
                if (vo.moduleType == 0) {
                    couponVO = vo
                } else if (vo.moduleType == 1) {
                    goodsVO = vo
                }
            }
        }
        viewHolder?.couponView?.bindData(couponVO)
        // The aiyi flag is passed to the goods panel before its data is bound.
        viewHolder?.goodsView?.setAddAiyi(addAiyi)
        viewHolder?.goodsView?.bindData(goodsVO)
        viewHolder?.couponView?.setOnItemClickListener(listener)
        viewHolder?.goodsView?.setOnItemClickListener(listener)
        viewHolder?.moreView?.let {
            // This runs on every bind, so each rebind sets up the exposure again on the same view.
            UtTracker.getInstance().exposure(it).setExposureName("DiscountAreaTabExpose").setSpm("discountareatab.dtab")
                .send()
        }
    }

    override fun onClick(view: View?) {
        // Only the "more" view has this item as its click listener, so other views never reach
        // this branch.
        if (view?.id == R.id.community_markting_more) {
            listener?.onEvent(228, null, null)
            UtTracker.getInstance().click().setEventName("DiscountAreaTabClick").setEnabled(true).setSpm("discountareatab.dtab").send()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.community_marketing_item
    }

    /**
     * The views are looked up once when the holder is created, and each must be present in the
     * layout, since every field is non-null.
     */
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<CommunityMarketingItem>(itemView) {

        val moreView: View = itemView.findViewById(R.id.community_markting_more)

        val couponView: CommunityMarketingCouponView = itemView.findViewById(R.id.community_marketing_coupon)

        val goodsView: CommunityMarketingGoodsView = itemView.findViewById(R.id.community_marketing_goods)
    }
}
