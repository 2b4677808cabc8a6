/*
 * Binds the trailing "more" tile of a homepage show row from a ComingSoonMoreModel and reports its
 * exposure. The isNowShowing flag given at construction chooses which tracking page name and spm
 * are submitted.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.view.View
import android.widget.TextView

import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonui.widget.CombinedImageView
import com.taobao.movie.android.home.R

import com.taobao.movie.android.app.oscar.ui.homepage.model.ComingSoonMoreModel
import unnamed.TrackingBuilder

class HomeShowMoreViewHolder(itemView: View, private val isNowShowing: Boolean) : BaseViewHolder(itemView) {

    private val moreDivider:View = itemView!!.findViewById(R.id.tv_homepage_show_more_divider)
    private val moreCount: TextView  = itemView!!.findViewById(R.id.tv_homepage_show_more_count)
    private val ivMoreImages: CombinedImageView = itemView!!.findViewById(R.id.iv_more_images)
    private val mask: View = itemView!!.findViewById(R.id.mask_image)

    /**
     * Every view's visibility is set on each bind, so a recycled holder carries nothing over from
     * its last item.
     */
    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val more = itemData.getData<ComingSoonMoreModel>()
        if (more.totalCount > 0) {
            moreDivider.visibility = View.VISIBLE
            moreCount.visibility = View.VISIBLE
            // A totalCount of 12 renders as "12" followed by the unit suffix; zero or a negative
            // count hides both the count and the divider.
            moreCount.text = "${more.totalCount}部".toString()
        } else {
            moreDivider.visibility = View.GONE
            moreCount.visibility = View.GONE
        }
        mask.visibility = View.VISIBLE

        val moreImageList = more.moreImageList
        // Only null hides the image collage; a non-null empty list still leaves it visible.
        if (moreImageList != null) {
            ivMoreImages.loadImageUrlList(moreImageList)
            ivMoreImages.visibility = View.VISIBLE
        } else {
            ivMoreImages.visibility = View.GONE
        }

        // Tracking is submitted on every bind, so each rebind of this holder reports exposure
        // again.
        if(isNowShowing){
            TrackingBuilder().apply {
                view = itemView
                pageName = "NowShowingAllItemExpose"
                spm = "nowshowing.ditem_all"
            }.submit()
        }else{
            TrackingBuilder().apply {
                view = itemView
                pageName = "NewComingSoonMovieAllItemExpose"
                spm = "NewComingSoon.dbutton_all"
            }.submit()
        }
    }

}
