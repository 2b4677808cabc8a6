/*
 * Binds a mini ranking tile that shows a score label and up to two posters from itemList. bindData
 * sizes the item to the shared tile width, sets the label with a fallback, and loads the first and
 * second posters. For the first poster, it also downloads a small bitmap and passes it to
 * DMRGBUtil.fetchColor. The callback's index goes to setGradientBg, which paints the shadow view
 * with a top-to-bottom gradient. The shadow's background changes only after both the download and
 * the color callback complete.
 */
package com.alibaba.pictures.bricks.component.home.tile

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import cn.ixtanix.commonbusiness.util.DMRGBUtil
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
import unnamed.ShapeBuilder

class PioneerHomeTileMiniTypeRankingViewHolder(itemView: View) :
    BaseViewHolder<PioneerHomeTileBean>(itemView) {

    val textLine2 : TextView = itemView.findViewById(R.id.text_line2)

    val icon : View = itemView.findViewById(R.id.text_icon)

    private val ivShadow: View = itemView.findViewById(R.id.home_tile_ranking_iv_shadow)
    private val poster1: MoImageView = itemView.findViewById(R.id.home_tile_ranking_iv_shadow_poster1)
    private val poster2: MoImageView = itemView.findViewById(R.id.home_tile_ranking_iv_shadow_poster2)

    private fun setPosterBackgroundColor(view: View, url: String) {
        // The bitmap is requested at 25 by 33.5 dp, converted to pixels. The key given to
        // fetchColor joins the class name with the url, so each poster url gets its own key.
        MoImageDownloader.with(context).load(
            url,
            DisplayHelper.dpToPxInt(25f),
            DisplayHelper.dpToPxInt(33.5f)
        ).download(object : DownloadImgListener<Bitmap> {
            override fun onDownloaded(key: String?, bitmap: Bitmap) {
                DMRGBUtil.fetchColor(
                    bitmap, "PioneerHomeTileMiniTypeRankingViewHolder" + url
                ) { index: Int ->
                    setGradientBg(index, view)
                }
            }

            override fun onFail(exception: MoImageLoadException, failedUrl: String?) {
                // The shadow keeps its current background when the poster can't be loaded
            }
        })
    }

    fun setGradientBg(index: Int, container: View) {
        // The index is looked up in DarkColorMap, and when the map has no entry, the index itself
        // is used as the color value.
        val color = DarkColorMap.getColorMap()[index] ?: index
        val colors = intArrayOf(
            ColorUtils3.withAlpha(0.1f, color),
            ColorUtils3.withAlpha(0.6f, color),
            ColorUtils3.withAlpha(1f, color)
        )
        ShapeBuilder.create().radius(
            0f, 0f,
            DisplayHelper.dpToPx(4f), DisplayHelper.dpToPx(4f)
        )
            .gradient(
                GradientDrawable.Orientation.TOP_BOTTOM, colors[0], colors[1], colors[2]
            ).into(container)
    }

    override fun bindData(item: IItem<ItemValue?>) {
        val width = PioneerHomeTileMiniTypeCouponViewHolder.calculateItemWidth()
        val layoutParams = itemView.layoutParams
        layoutParams.width = width
        itemView.layoutParams = layoutParams

        val text = value.scoreText
        // A null or empty scoreText falls back to the default label 高分好评.
        textLine2.text = if (text.isNullOrEmpty()) "高分好评" else text

        value.itemList?.getOrNull(0)?.poster?.let {
            poster1.setUrl(it)
            setPosterBackgroundColor(ivShadow, it)
        }

        // Only the first poster drives the shadow color. A missing second entry leaves poster2
        // showing whatever it last displayed.
        value.itemList?.getOrNull(1)?.poster?.let {
            poster2.setUrl(it)
        }
    }
}
