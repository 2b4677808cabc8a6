/*
 * Binds one marketing card in a home feed. It sizes a Banner from a screen-derived width and
 * styles its page indicator. For two known feed pages it reads the card's column count and its
 * parent's title, then rounds the card's corners by its column position and hands the card data to
 * a banner adapter. The views and the adapter are set up once in init and reused on every
 * bindData, so each bind overwrites the layout params, corners and adapter data left by the
 * previous item.
 */
package com.alibaba.pictures.bricks.component.home.feed

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.pictures.bricks.bean.HomeMarketingCardBean
import com.alibaba.pictures.bricks.view.BricksStrokeRelativeLayout
import com.velnotor.onearch.adapter.R
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.onearch.adapter.widget.banner.Banner
import com.velnotor.onearch.adapter.widget.banner.IndicatorView
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.recyclerview.layouthelper.StaggeredGridLayoutHelper
import unnamed.DensityUtil3
import unnamed.DensityUtil5

class HomeMarketingCardViewHolder(itemView: View) : BaseViewHolder<HomeMarketingCardBean>(itemView) {
    private val banner: Banner
    /**
     * Nullable, so each indicator call is skipped through ?. when findViewById finds no indicator.
     */
    private val indicator: IndicatorView?
    private val bannerAdapter: HomeMarketingCardAdapter

    init {
        banner = itemView.findViewById(R.id.banner)
        indicator = itemView.findViewById(R.id.indicator)
        // One adapter per holder, refilled through setData on each bind instead of being
        // recreated.
        bannerAdapter = HomeMarketingCardAdapter()
    }

    override fun bindData(item: IItem<ItemValue>) {
        // Prefer the page activity for the width, falling back to the item view's context
        var width = DensityUtil5.getDefaultTextSize(itemView.context)
        try {
            // The !! throws when the page context has no activity, and the empty catch then keeps
            // the width taken from the item view's context.
            width = DensityUtil5.getDefaultTextSize(item.pageContext.activity!!)
        } catch (e: Exception) {
        }
        // The height keeps a 160:214 width-to-height ratio plus 9dp. For example, a width of 320px
        // gives 320*214/160 = 428px, and the pixel value of 9dp is added to that.
        val height =
            ((width * 214 * 1f / 160).toInt()).plus(DensityUtil5.dpToPxInt(getContext(), 9))
        val params = RelativeLayout.LayoutParams(width, height)
        banner.layoutParams = params
        // Unselected dots are semi-transparent white (alpha 0x99) and the selected dot is opaque
        // white.
        indicator?.setIndicatorColor(0x99ffffff.toInt())
        indicator?.setIndicatorSelectorColor(0xffffffff.toInt())
        indicator?.setIndicatorStyle(6)
        banner.setIndicator(indicator, false)
        // Both values stay null unless the page name matches one of the two feeds below, and a
        // null spancount leaves every corner at 3dp. With spancount 2, index 0 gets 12dp as the
        // first corner argument and index 1 gets 12dp as the second. With spancount 1, index 0
        // matches the first-column branch, so the last-column branch never runs.
        var spancount:Int?=null
        var title:String?=null

        if(item.pageContext.fragment?.pageName=="pioneer_home_feed") {
            try {
                title = item.property.parent?.data?.get("title")?.toString()
                try {
                    // A null layout manager, or one of another type, makes the cast throw. The
                    // inner catch clears only spancount, so a title already read is kept.
                    spancount = (item.pageContext.fragment?.recyclerView?.layoutManager as StaggeredGridLayoutManager).spanCount
                } catch (e: kotlin.Exception) {
                    spancount = null
                }
            } catch (e: kotlin.Exception) {
                // Reached only when reading the title throws, so both values are cleared together.
                spancount = null
                title = null
            }
        }else if(item.pageContext.fragment?.pageName=="pioneer_live_feed") {
            try {
                title = item.property.parent?.data?.get("title")?.toString()
                try {
                    // On this page the column count comes from the lane of the component's
                    // staggered layout helper, not from the RecyclerView's layout manager.
                    spancount = (item.component.getAdapter()?.getLayoutHelper() as StaggeredGridLayoutHelper).lane
                } catch (e: kotlin.Exception) {
                    spancount = null
                }
            } catch (e: kotlin.Exception) {
                spancount = null
                title = null
            }
            }
            // The first and last cards of a row get a larger outer corner
            if (spancount!=null&&item.index == 0) {
                    (itemView as? BricksStrokeRelativeLayout)?.setCornerRadius(
                        DensityUtil3.dpToPx(
                            itemView.context,
                            12f
                        ) * 1f,
                        DensityUtil3.dpToPx(
                            itemView.context,
                            3f
                        ) * 1f,
                        DensityUtil3.dpToPx(
                            itemView.context,
                            3f
                        ) * 1f,
                        DensityUtil3.dpToPx(
                            itemView.context,
                            3f
                        ) * 1f
                    )
                }else if (spancount!=null&&item.index == spancount-1) {
                (itemView as? BricksStrokeRelativeLayout)?.setCornerRadius(
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        12f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f
                )
            } else {
                (itemView as? BricksStrokeRelativeLayout)?.setCornerRadius(
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f,
                    DensityUtil3.dpToPx(
                        itemView.context,
                        3f
                    ) * 1f
                )
            }
             bannerAdapter.setData(itemView.context ,item.index, value.funCards ,value.tag,spancount,title)
        // setAdapter runs after setData, so the banner receives an adapter that already holds this
        // item's cards.
        banner.setAdapter(bannerAdapter)
    }
}
