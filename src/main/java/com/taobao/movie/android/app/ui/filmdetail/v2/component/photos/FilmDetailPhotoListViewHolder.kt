/*
 * Binds one ShowTrailer image into a fixed-height cell of a horizontal strip. bindData sizes the
 * image from the trailer's width-to-height ratio, loads the image URL, shows a GIF tag for URLs
 * ending in "gif", and sets up click navigation with tracking. It then rounds only the outer
 * corners of the first and last cells and reports an exposure. The corner radius is read from
 * FilmDetailVideoListViewHolder, so photo and video strips share it.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.photos

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.ui.filmdetail.v2.component.video.FilmDetailVideoListViewHolder
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.MIconfontTextView
import com.taobao.movie.android.commonui.widget.MoCardView
import com.taobao.movie.android.commonui.widget.TppGifImageView
import com.taobao.movie.android.integration.oscar.model.ShowTrailer
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.DensityUtil4
import unnamed.ResourceUtils

class FilmDetailPhotoListViewHolder(val itemView: View) : BaseViewHolder<ShowTrailer>(itemView) {

    private val containerView = itemView.findViewById<MoCardView>(R.id.image_tag_view)

    private val photoView = itemView.findViewById<TppGifImageView>(R.id.image_view)

    private val tagView = itemView.findViewById<MIconfontTextView>(R.id.image_tag)

    override fun bindData(item: IItem<ItemValue>) {
        photoView.tag = value.trailerImg
        photoView.setCanPaly(true)
        // Ratio is width over height. It is 0 when trailerMeta or its width is null, or its
        // height is zero, which triggers the fallback below.
        val ratio = value.trailerMeta?.let {
            val height = it.height.toFloat()
            if (height == 0f) null else value.trailerMeta?.width?.div(height)
        } ?: 0f
        // Fall back to a default aspect ratio when the image size is unknown
        val imageRatio = if (ratio == 0f) 320f / 210f else ratio
        val imageHeight = PHOTO_HEIGHT
        // Worked example: with the fallback ratio 320/210 ≈ 1.524 and a PHOTO_HEIGHT of 360px, the
        // width is 548.57, which toInt truncates to 548px.
        val imageWidth = (imageHeight * imageRatio).toInt()
        // Existing layout params are reused when present, so their other fields survive. New
        // FrameLayout params are created only when the view has none, and width and height are
        // overwritten in both cases.
        photoView.layoutParams = (photoView.layoutParams ?: FrameLayout.LayoutParams(imageWidth, imageHeight)).let {
            it.width = imageWidth
            it.height = imageHeight
            it
        }
        photoView.setUrl(value.trailerImg)

        when {
            // The match is case-sensitive and runs on the raw URL, so an uppercase extension or
            // anything after "gif" means no tag is shown.
            value.trailerImg?.endsWith("gif") == true -> {
                tagView.text = "${ResourceUtils.getString(R.string.iconf_gif_icon)} 动图"
                tagView.isVisible = true
            }
            else -> {
                // The tag is hidden explicitly because holders are reused, and a cell that earlier
                // showed a GIF would otherwise keep its tag.
                tagView.isVisible = false
            }
        }

        // 点击事件
        photoView.setOnClickListener {
            // A click does nothing when the item has no action. The click is tracked only after
            // the URL is passed to the session, and only if the action carries trackInfo.
            itemAction?.also { action ->
                AppEntry.getSession().handleUrl(context, action.actionUrl)
                action.trackInfo?.also { trackInfo ->
                    UserTrackProviderProxy.click(trackInfo, true)
                }
            }
        }

        // RoundCorner
        if (isFirstChild) {
            // The first cell rounds the first and fourth of the four radii and the last cell
            // rounds the second and third. Middle cells reset all four to zero, which also clears
            // radii left over from a reused holder.
            containerView.setCornersRadii(FilmDetailVideoListViewHolder.radius, 0f, 0f, FilmDetailVideoListViewHolder.radius)
        } else if (isLastChild) {
            containerView.setCornersRadii(0f, FilmDetailVideoListViewHolder.radius, FilmDetailVideoListViewHolder.radius, 0f)
        } else {
            containerView.setCornersRadii(0f, 0f, 0f, 0f)
        }

        // 曝光埋点
        itemAction?.trackInfo?.also {
            // The exposure is keyed by the view id converted to text with the spm appended.
            UserTrackProviderProxy.expose(itemView, itemView.id.toString() + it.spm, it)
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    companion object {
        /**
         * This value is computed once, when the companion object loads, so every cell shares the
         * same pixel height.
         */
        val PHOTO_HEIGHT = DensityUtil4.dp2px(120f)
    }

}
