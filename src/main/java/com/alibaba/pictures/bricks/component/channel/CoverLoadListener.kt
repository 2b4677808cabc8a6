/*
 * Receives the header-image load result for a ChannelVenueViewHolder and turns it into a cover
 * colour. On failure it renders a fixed fallback colour. On success it downsamples the bitmap, has
 * DMRGBUtil extract a main colour, and passes that colour back to renderCoverView.
 */
package com.alibaba.pictures.bricks.component.channel

import android.graphics.Bitmap
import android.graphics.Color

import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.bricks.view.slidingimgview.SlidingTagImageView
import com.alibaba.pictures.moimage.MoImageView

class CoverLoadListener(private val holder: ChannelVenueViewHolder) : MoImageView.SimpleRequestListener {


    override fun onLoadFailed(e: Exception?, model: String?): Boolean {
        // fallback cover colour when the poster cannot be loaded
        holder.renderCoverView(Color.argb(255, 75, 76, 138))

        return false
    }

    override fun onResourceReady(
        resource: Any?,
        model: String?,
        width: Int,
        height: Int
    ): Boolean {
        // A resource that is not a Bitmap skips colour extraction, leaving the cover as it was.
        val bmp = resource as? Bitmap

        bmp?.also {
            val compressBitmap = DMRGBUtil.compressBitmap(it, 0.25f)
            DMRGBUtil.fetchMainColor(
                compressBitmap,
                SlidingTagImageView.urlPrefix() + model.toString(),
                { color -> renderCover(holder, color) },
                ::blendColor
            )
        }

        return false
    }

    private companion object {
        fun renderCover(holder: ChannelVenueViewHolder, color: Int) {
            holder.renderCoverView(color)
        }

        fun blendColor(f: Float, c: Int): Int {
            return DMRGBUtil.transformColor(f, c, true)
        }
    }
}
