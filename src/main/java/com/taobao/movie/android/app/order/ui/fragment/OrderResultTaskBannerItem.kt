/*
 * Shows an OrderBannerDTO as a clickable image banner in a recycler list. Binding loads the banner
 * URL into the holder's image with center-crop scaling and reports an exposure event. It also sets
 * a click handler that, when a jump URL is present, reports a click event and opens that URL.
 */
package com.taobao.movie.android.app.order.ui.fragment

import android.view.View
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.moimage.MoImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.OrderBannerDTO
import com.taobao.movie.android.ut.UtTracker

class OrderResultTaskBannerItem(
    data: OrderBannerDTO?,
    onItemEventListener: RecyclerExtDataItem.OnItemEventListener<OrderBannerDTO>?
) : RecyclerExtDataItem<OrderResultTaskBannerItem.ViewHolder, OrderBannerDTO>(
    data,
    onItemEventListener
) {

    /**
     * The inflated layout must contain v_task_banner, because the ViewHolder looks it up once when
     * it is built.
     */
    override fun getLayoutId(): Int {
        return R.layout.order_result_task_banner_item
    }

    class ViewHolder(view: View) : CustomRecyclerViewHolder<OrderResultTaskBannerItem>(view) {
        @Suppress("CanBePrimaryConstructorProperty")

        private val vTaskBanner: MoImageView =
            view.findViewById(R.id.v_task_banner)

        fun getVTaskBanner(): MoImageView {
            return vTaskBanner
        }
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        bindTaskBanner(holder)
    }

    // Binds through the item's own view holder, not the one passed in
    fun bindTaskBanner(holder: ViewHolder) {
        // data is asserted non-null, so binding an item built with null data throws here.
        viewHolder.getVTaskBanner().setUrl(data!!.bannerUrl)
        // If hierarchy is null, the scale type is left as it was.
        viewHolder.getVTaskBanner().hierarchy?.actualImageScaleType =
            MoImageView.GScaleType.CENTER_CROP
        viewHolder.getVTaskBanner().setOnClickListener {
            // data is read when the click happens. A null or empty jumpUrl makes the banner inert:
            // nothing is reported and nothing opens.
            if (!data!!.jumpUrl.isNullOrEmpty()) {
                UtTracker.getInstance().clickEvent().setControlName("2021springClick").setSpm("2021spring.banner").report()
                MovieNavigator.navigate(
                    viewHolder?.itemView?.context,
                    data!!.jumpUrl
                )
            }
        }
        // Exposure is reported on every bind, so a banner that is rebound while scrolling is
        // counted again.
        UtTracker.getInstance().exposeEvent().setExposeName("2021springExpose").setSpm("2021spring.banner").report()
    }

}
