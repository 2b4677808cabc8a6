/*
 * Renders one entry in the film-detail top video list: a title, a duration label, an optional tag,
 * a cover image and a "playing" marker. bindData fills these views from a SmartVideoMo. Vertical
 * videos get a narrow centred cover over a blurred background, while other videos get a full-width
 * cover. Auto-play on the cover is switched on when the view attaches and off when it detaches.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ItemFilmDetailTopVideoBinding
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.OSSCDNHelper
import unnamed.DensityUtil
import unnamed.OssImageUrlBuilder
import unnamed.ResourceUtils

class FilmDetailTopRecommendVideoViewHolder(
    itemView: View
) : CustomRecyclerViewHolder<FilmDetailTopVideoListView.TopVideoItem>(itemView) {

    companion object {
        /**
         * Both sizes are converted from dp to pixels once, when the class is initialised, and are
         * then shared by every holder.
         */
        private val COVER_WIDTH = DensityUtil.dp2pxInt(117f)
        private val COVER_HEIGHT = DensityUtil.dp2pxInt(60f)
    }

    private val itemBinding: ItemFilmDetailTopVideoBinding = ItemFilmDetailTopVideoBinding.bind(itemView)

    fun bindData(videoMo: SmartVideoMo, showPlaying: Boolean) {
        itemBinding.videoTitle.text = videoMo.title
        // A duration of 0 or less shows an empty label. Otherwise the label is the play icon
        // glyph, a space, and the formatted duration.
        itemBinding.videoDuration.text = if ((videoMo.duration <= 0)) ""
        else ResourceUtils.getString(R.string.iconf_video_play) + " " + DateUtils.formatDuration(videoMo.duration.toLong())
        if (videoMo.subReferLabel.isNullOrEmpty()) {
            itemBinding.videoTag.visibility = View.GONE
        } else {
            itemBinding.videoTag.visibility = View.VISIBLE
            itemBinding.videoTag.text = videoMo.subReferLabel
            // A referLabelCode of 1 selects the green tag background; every other value selects
            // the black one.
            itemBinding.videoTag.setBackgroundResource(if (videoMo.referLabelCode == 1) R.drawable.video_tag_bg_green else R.drawable.video_tag_bg_black)
        }
        itemBinding.videoImage.autoPlay = true
        // This cover URL is the default. For vertical videos, the next branch replaces it with the
        // OSS-sized or plain cover URL.
        itemBinding.videoImage.setUrl(videoMo.coverUrlWithType)
        if (videoMo.verticalVideo) {
            change2VerticalVideoStyle(COVER_HEIGHT)
            // When ossCoverUrl is present, it is resolved at COVER_WIDTH by COVER_HEIGHT. The
            // background uses the same URL with blur processing added.
            itemBinding.videoImage.setUrl(if (videoMo.ossCoverUrl.isNullOrEmpty()) videoMo.coverUrl else OSSCDNHelper.resolveImageUrlWithSize(itemView.context, COVER_WIDTH, COVER_HEIGHT, videoMo.ossCoverUrl))
            itemBinding.videoBgImage.setUrl(OssImageUrlBuilder.addBlurProcessing(if (videoMo.ossCoverUrl.isNullOrEmpty()) videoMo.coverUrl else OSSCDNHelper.resolveImageUrlWithSize(itemView.context, COVER_WIDTH, COVER_HEIGHT, videoMo.ossCoverUrl)))
        } else {
            // A recycled holder may still have the narrow vertical layout, so it is reset to full
            // width for non-vertical videos.
            restoreStyle()
        }
        itemBinding.videoPlayingView.visibility = if (showPlaying) View.VISIBLE else View.GONE
    }

    override fun onViewAttached() {
        super.onViewAttached()
        itemBinding.videoImage.autoPlay = true
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Turning auto-play off while the view is detached keeps off-screen items from playing.
        // onViewAttached turns it back on.
        itemBinding.videoImage.autoPlay = false
    }

    /**
     * 竖屏视频样式
     */
    private fun change2VerticalVideoStyle(height: Int) {
        // If the cover is not inside a FrameLayout, the method returns without changing anything.
        val layoutParams = itemBinding.videoImage.layoutParams as? FrameLayout.LayoutParams ?: return
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        // The width is 0.64 times the height, truncated. For example, a 180px height gives 180 ×
        // 0.64 = 115.2, which becomes 115px.
        layoutParams.width = (height * 0.64).toInt()
        itemBinding.videoImage.layoutParams = layoutParams
    }

    /**
     * restoreStyle undoes change2VerticalVideoStyle. It keeps the horizontal centring but sets the
     * width back to MATCH_PARENT.
     */
    fun restoreStyle() {
        val layoutParams = itemBinding.videoImage.layoutParams as? FrameLayout.LayoutParams ?: return
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        itemBinding.videoImage.layoutParams = layoutParams
    }
}
