/*
 * Shows one film-festival entry in a recycler list as a rounded card with a background image, an
 * optional tag, a name and opening text, and opens its jump URL on tap. The holder looks up its
 * views once and rounds the card. Binding fills those views from the data model and registers the
 * item itself as the click listener. Exposure and click tracking use the same spm, built from the
 * stored position.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.community.model.FilmFestivalModel
import com.taobao.movie.android.community.R
import com.taobao.movie.android.utils.OSSCDNHelper

import unnamed.AppEntry
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.UtTracker

/**
 * position only feeds the spm suffix, so position 3 gives moviefestival.ditem_3.
 */
class CommunityFilmFestivalItem(filmFestivalModel: FilmFestivalModel, private var position: Int) :
    RecyclerExtDataItem<CommunityFilmFestivalItem.ViewHolder, FilmFestivalModel>(filmFestivalModel), View.OnClickListener {

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<CommunityFilmFestivalItem>(itemView) {
        var mCardtem: CardView = itemView.findViewById(R.id.community_festival_card_view)
        var mBgImg: MoImageView = itemView.findViewById(R.id.community_festival_bg_img)
        var mTvtitle: TextView = itemView.findViewById(R.id.tv_community_festival_title)
        var mTvtime: TextView = itemView.findViewById(R.id.tv_community_festival_time)
        var mTvTag: TextView = itemView.findViewById(R.id.tv_community_festival_tag)

        /**
         * The 6dp corner radius is converted to pixels once per holder, not on every bind.
         */
        init {
            mCardtem.radius = DensityUtil.dp2px(6F).toFloat()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.film_festival_item
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?) {
        val item = viewHolder as ViewHolder?
        item?.mBgImg?.setUrl(OSSCDNHelper.resolveViewImageUrl(item?.mBgImg, data?.ossAvatar))
        // A missing model gives a null tag, so it is treated like an empty tag and the tag view is
        // hidden.
        if (data?.tag.isNullOrEmpty()) {
            item?.mTvTag?.visibility = View.GONE
        } else {
            item?.mTvTag?.visibility = View.VISIBLE
            item?.mTvTag?.text = data?.tag
            // red tag background with rounded top-left and bottom-left corners
            ShapeBuilder.create().fillColor(ResourceUtils.getColor(R.color.tpp_primary_red))
                .cornerRadii(DensityUtil.dp2px(6F), 0F, 0F, DensityUtil.dp2px(6F))
                .applyTo(item?.mTvTag)
        }
        item?.mTvtitle?.text = data?.name
        item?.mTvtime?.text = data?.openDesc
        // The item, not the holder, is the listener, so a recycled holder clicks through to
        // whichever item bound it last.
        item?.itemView?.setOnClickListener(this)
        item?.itemView?.let {
            // An exposure event is sent on every bind, so a row that is bound again reports again.
            UtTracker.instance.exposure(it).name(
                "MovieFestivalExpose"
            ).spm(
                "moviefestival.ditem_" + position
            ).withParams(
                "type", data?.groupId, "moviefestival_id", data?.id
            ).send()
        }
    }

    override fun onClick(v: View?) {
        UtTracker.instance.clickCat().name(
            "MovieFestivalClick"
        ).spm(
            "moviefestival.ditem_" + position
        ).track(true).withParams(
            "type", data?.groupId, "moviefestival_id", data?.id
        ).send()
        // Navigation runs after the click is tracked. It starts from the clicked view's context
        // and opens the model's jump URL.
        val session = AppEntry.getSession()
        session.from(v?.context)
            .withUrl(data.jumpUrl).toPage()
    }
}
