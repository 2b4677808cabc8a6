/*
 * Binds a tappable banner in the film detail comment section, showing title, subtitle and an image
 * from CommentBannerMo. The "banner" action drives both tracking and navigation. The base class's
 * automatic exposure, click and action handling are switched off, so this holder reports exposure
 * and clicks itself and opens the action URL through AppEntry.session.handleUrl.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment

import android.view.View
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.model.CommentBannerMo
import com.taobao.movie.android.bricks.databinding.OscarFilmDetailCommentBannerV2Binding
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.TrackUtil2

class FilmDetailCommentBannerViewHolderV2(itemView: View) : BaseViewHolder<CommentBannerMo>(itemView) {
    var binding: OscarFilmDetailCommentBannerV2Binding = OscarFilmDetailCommentBannerV2Binding.bind(itemView)

    override fun bindData(item: IItem<ItemValue>) {
        // Null fields become empty text or an empty URL, so each bind overwrites what a recycled
        // view showed before.
        binding.title.text = value.title ?: ""
        binding.subtitle.text = value.subTitle ?: ""
        binding.rightImage.setUrl(value.picUrl ?: "")

        // Without a "banner" action, this call reports no exposure and sets no click listener.
        getAction("banner")?.let { bannerAction ->
            bannerAction.trackInfo?.let { TrackUtil2.trackExpose(it, binding.bannerLayout) }
            // A click records the click first and then navigates; navigation needs the page's
            // activity, and a null actionUrl is passed as an empty string.
            binding.bannerLayout.setOnClickListener {
                bannerAction.trackInfo?.let { trackInfo -> TrackUtil2.trackClick(trackInfo) }
                pageContext.activity?.let { activity ->
                    AppEntry.session.handleUrl(activity, bannerAction.actionUrl ?: "")
                }
            }
        }

    }

    /**
     * This and the next two overrides return false to pair with the manual trackExpose, trackClick
     * and handleUrl calls in bindData.
     */
    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoAction(): Boolean {
        return false
    }

}
