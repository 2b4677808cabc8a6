/*
 * Binds a calendar-style home tile: it shows the first item's poster, a number built from the
 * month and day fields, and the first item's show type, then tints a shadow view with the poster's
 * dominant color. bindData drives everything. The poster URL goes through a download, then an
 * asynchronous color extraction, then applyGradientColors and setGradientBg, which paints both the
 * shadow view and the bottom strip. The tile's width and subtitle come from helpers on the lottery
 * holder.
 */
package com.alibaba.pictures.bricks.component.home.tile

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.ImageDominantColor
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.ColorUtils3
import unnamed.DarkColorMap
import unnamed.DisplayHelper
import unnamed.ShapeBuilder2

class PioneerHomeTileTypeCalendarViewHolder(itemView: View) :
    BaseViewHolder<PioneerHomeTileBean>(itemView) {
    private val numberTv: TextView
    private val descTv: TextView
    private val posterIv: MoImageView
    private val shadow: MoImageView
    private val shadowbottom: MoImageView
    fun getNumberTv(): TextView {
        return numberTv
    }

    fun getDescTv(): TextView {
        return descTv
    }

    // Downloads the poster and tints the given view with its dominant color
    private fun setPosterBackgroundColor(imageUrl: String, view: View) {
        // The bitmap is requested at 57 by 76 dp converted to pixels, so color extraction runs on
        // an image of that size.
        MoImageDownloader.with(getContext()).load(imageUrl, DisplayHelper.dpToPxInt(57f), DisplayHelper.dpToPxInt(76f))
            .download(object : DownloadImgListener<Bitmap> {
                override fun onDownloaded(s: String?, source: Bitmap) {
                    // Extraction finishes asynchronously, so the tint can be applied after
                    // bindData has returned. The callback paints whichever view was passed in when
                    // the download started.
                    ImageDominantColor.extractDominantColorsAsync(source, 255) { colors ->
                        applyGradientColors(view, colors)
                    }
                }

                override fun onFail(exception: MoImageLoadException, s: String?) {
                }
            })
    }

    override fun bindData(item: IItem<ItemValue>) {
        value.coloredText?.apply {
            PioneerHomeTileTypeLotteryViewHolder.setSubTitle(
                itemView.findViewById(R.id.text_line2),
                this
            )
        }

        // Every tile type takes its width from the same helper, so they all line up as equal
        // columns.
        itemView.layoutParams = itemView.layoutParams.apply {
            width = PioneerHomeTileTypeLotteryViewHolder.getItemWidth()
        }

        // The number is set only when both parts are non-null; otherwise numberTv keeps whatever
        // text it had before.
        if (value.monthNum != null && value.day != null) {
            numberTv.text = value.monthNum + value.day
        }
        // The text is cleared first so a reused holder shows no old type when the first item has
        // no showTypeString.
        descTv.text = ""
        value.items?.getOrNull(0)?.showTypeString?.let {
            descTv.text = it
        }

        // The same URL feeds both the visible poster and the color tint applied to the shadow
        // view.
        value.items?.getOrNull(0)?.verticalPic?.let {
            posterIv.setUrl(it)
            setPosterBackgroundColor(it, shadow)
        }
    }

    fun setGradientBg(colorInt: Int, container: View) {
        // A color that has an entry in DarkColorMap is replaced by its mapped value; any other
        // color passes through unchanged.
        val mappingColor: Int = DarkColorMap.getColorMap()[colorInt] ?: colorInt
        val transparent: Int = ColorUtils3.withAlpha(0.0f, mappingColor)
        // The container gets a fade from fully transparent at the top to the mapped color at the
        // bottom.
        ShapeBuilder2.create()
            .gradient(GradientDrawable.Orientation.TOP_BOTTOM, transparent, mappingColor)
            .into(container)
        // shadowbottom is painted solid in the same mapped color, with 6 dp rounding on its bottom
        // corners only.
        ShapeBuilder2.create()
            .corners(0.0f, 0.0f, DisplayHelper.dpToPx(6.0f), DisplayHelper.dpToPx(6.0f))
            .gradient(GradientDrawable.Orientation.TOP_BOTTOM, mappingColor, mappingColor)
            .into(shadowbottom)
    }

    private fun applyGradientColors(container: View, colors: IntArray?) {
        // A null or empty result leaves the view unchanged; only the first extracted color is
        // used.
        if (colors == null || colors.isEmpty()) return
        setGradientBg(colors[0], container)
    }

    /**
     * This runs after the property declarations and assigns each view reference once from the tile
     * layout.
     */
    init {
        posterIv = itemView.findViewById(R.id.home_tile_calendar_iv_shadow_poster1)
        numberTv = itemView.findViewById(R.id.number_text)
        descTv = itemView.findViewById(R.id.bricks_tile_ranking_text)
        shadow = itemView.findViewById(R.id.home_tile_calendar_iv_shadow)
        shadowbottom = itemView.findViewById(R.id.home_tile_calendar_iv_shadow_bottom)
    }
}
