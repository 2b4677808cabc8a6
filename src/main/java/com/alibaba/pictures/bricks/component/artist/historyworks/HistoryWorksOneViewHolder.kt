/*
 * Binds one history-works card and tints its content area from the poster image. bindData fills
 * the texts, then sets a CoverRequestListener before the poster url so the load result reaches the
 * listener. On success the listener picks a color from a scaled copy of the bitmap and passes it
 * through renderCover to renderCoverView. On failure it uses a fixed opaque color.
 */
package com.alibaba.pictures.bricks.component.artist.historyworks

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.bean.HistoryWorksBean
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.bricks.view.slidingimgview.SlidingTagImageView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.ColorUtil

class HistoryWorksOneViewHolder(itemView: View) : BaseViewHolder<HistoryWorksBean>(itemView) {

    private val poster: MoImageView = itemView.findViewById(R.id.poster)
    private val expandedMask: MoImageView = itemView.findViewById(R.id.expanded_mask)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val subTitle: TextView = itemView.findViewById(R.id.sub_title)
    private val content: View = itemView.findViewById(R.id.content)

    override fun bindData(item: IItem<ItemValue>) {
        // Bold is faked on the title's paint rather than set through a typeface.
        val paint = title.paint
        paint.isFakeBoldText = true
        title.text = getValue().title
        subTitle.text = getValue().subTitle
        poster.requestListener = CoverRequestListener(this)
        poster.url = getValue().poster
        expandedMask.url = getValue().backgroundPic
    }

    /**
     * The gradient has three stops on a top-left to bottom-right diagonal: the picked color fills
     * the first half and fades to fully transparent over the second half.
     */
    internal fun renderCoverView(color: Int) {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                color,
                color,
                ColorUtil.parseColorSafely("#00000000")
            )
        )
        content.background = drawable
    }

    class CoverRequestListener(private val holder: HistoryWorksOneViewHolder) :
        MoImageView.SimpleRequestListener {

        override fun onResourceReady(
            resource: Any?,
            url: String?,
            width: Int,
            height: Int
        ): Boolean {
            if (resource is Bitmap) {
                // The color cache key joins the shared prefix with the image url, so the same
                // poster url always maps to the same cached entry. adjustColor is passed as the
                // step applied to the picked color.
                DMRGBUtil.pickColor(
                    DMRGBUtil.scaleBitmap(resource, 0.25f),
                    SlidingTagImageView.colorCacheKeyPrefix() + url,
                    { color -> renderCover(holder, color) },
                    DMRGBUtil::adjustColor
                )
            }
            return false
        }

        override fun onLoadFailed(e: Exception?, url: String?): Boolean {
            // A failed load still gives the card an opaque fallback tint instead of leaving it
            // untinted.
            renderCover(holder, Color.argb(255, 75, 76, 138))
            return false
        }

        companion object {
            fun renderCover(holder: HistoryWorksOneViewHolder, colorValue: Int) {
                holder.renderCoverView(colorValue)
            }
        }
    }
}
