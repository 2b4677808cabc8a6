/*
 * Caches the views of one community festival card in a recycler list, looking them up once from
 * the inflated item layout and rounding the card's corners so binding code can set them later.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred

import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.DisplayUtil

class CommunityFestivalItem {
    /**
     * Takes an already inflated item view whose layout must contain all five ids looked up below.
     */
    @StabilityInferred(parameters = 0)
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<RecyclerDataItem<*, *>>(itemView) {

        companion object {
            const val stable: Int = 8
        }


        var mCardtem: CardView
        var mBgImg: MoImageView
        var mTvtitle: TextView
        var mTvtime: TextView
        var mTvTag : TextView

        init {
            mCardtem = itemView.findViewById<CardView>(R.id.community_festival_card_view)
            mBgImg = itemView.findViewById<MoImageView>(R.id.community_festival_bg_img)
            mTvtitle = itemView.findViewById<TextView>(R.id.tv_community_festival_title)
            mTvtime = itemView.findViewById<TextView>(R.id.tv_community_festival_time)
            mTvTag = itemView.findViewById<TextView>(R.id.tv_community_festival_tag)
            // Six dp is converted to pixels so the corner curve keeps the same physical size on
            // every screen density.
            mCardtem.setRadius(DisplayUtil.dpToPxFloat(6f))
        }

    }
}
