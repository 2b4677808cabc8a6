/*
 * Binds a home ranking tile. It sets the subtitle, width and rank title from the bound bean, shows
 * the first list item's poster, and then tints the surrounding views with a colour taken from that
 * poster. The tint arrives in two asynchronous steps. setPosterBackgroundColor downloads the
 * poster and passes a RankingPosterListener this holder, the shadow view and the two poster-shadow
 * views. Once a dominant colour has been extracted, the listener calls back into setGradientBg,
 * which paints those three views and the bottom strip that this holder keeps for itself.
 */
package com.alibaba.pictures.bricks.component.home.tile

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import kotlin.jvm.internal.Ref
import unnamed.ColorUtils3
import unnamed.DarkColorMap
import unnamed.DisplayHelper
import unnamed.ShapeBuilder2

class PioneerHomeTileTypeRankingViewHolder(itemView: View) : BaseViewHolder<PioneerHomeTileBean>(itemView){

    private val poster: MoImageView
    private val shadow: MoImageView
    private val shadowbottom: MoImageView
    private val postershadow1: MoImageView
    private val postershadow2: MoImageView
    /**
     * Rank title label; it is left unchanged when the bean has no rankTitle, so a reused view
     * keeps the text from its previous bind.
     */
    val textTv: TextView = itemView.findViewById(R.id.bricks_tile_ranking_text)

    init {

        poster = itemView.findViewById(R.id.home_tile_ranking_iv_shadow_poster1)
        shadow = itemView.findViewById(R.id.home_tile_ranking_iv_shadow)
        shadowbottom = itemView.findViewById(R.id.home_tile_ranking_iv_shadow_bottom)
        postershadow1 = itemView.findViewById(R.id.home_tile_ranking_iv_shadowleft)
        postershadow2 = itemView.findViewById(R.id.home_tile_ranking_iv_shadowright)


    }

    override fun bindData(item: IItem<ItemValue>) {
        // The subtitle styling and the item width both come from helpers on
        // PioneerHomeTileTypeLotteryViewHolder's companion.
        value.coloredText?.let { text ->
            this.itemView.findViewById<TextView>(R.id.text_line2).let {
                PioneerHomeTileTypeLotteryViewHolder.Companion.setSubTitle(it, text)
            }
        }

        val lp =  itemView.layoutParams
        lp.width = PioneerHomeTileTypeLotteryViewHolder.Companion.getItemWidth()
        // The changed width only takes effect once the params are reassigned to the view.
        itemView.layoutParams = lp

        value.rankTitle?.let {
            textTv.text = it
        }

        // Only the first entry of itemList is used; a missing or empty list or a null poster
        // leaves the poster image and every tint untouched.
        value.itemList?.let { _iterator_ ->
            _iterator_.getOrNull(0)?.let {
                it.poster?.let {
                    poster.setUrl(it)
                    setPosterBackgroundColor(it, shadow, postershadow1, postershadow2)
                }
            }
        }
    }


    /**
     * Called by RankingPosterListener with an extracted colour, which is swapped for its
     * DarkColorMap entry when one exists. The container gets a top-to-bottom gradient from the
     * 0-alpha variant to the solid colour. shadowbottom is solid, with two corners rounded by 6dp.
     * v1 and v2 fade from the 0.7 variant down to the 0 variant, with all corners at 6dp.
     */
    fun setGradientBg(colorKey: Int,
                      container: View,
                      v1: View,
                      v2: View) {
        var colorKey = colorKey
        DarkColorMap.getColorMap()[colorKey]?.let {
           colorKey = it
        }

        val color = colorKey
        val alphaColor1 = ColorUtils3.withAlpha(0.7f, color)
        val alphaColor2 = ColorUtils3.withAlpha(0f, color)

        ShapeBuilder2.create()
            .gradient(GradientDrawable.Orientation.TOP_BOTTOM, alphaColor2, color)
            .into(container)
        ShapeBuilder2.create()
            .corners(0f, 0f, DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f))
            .gradient(GradientDrawable.Orientation.TOP_BOTTOM, color, color)
            .into(shadowbottom)

        ShapeBuilder2.create()
            .corners(DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f))
            .gradient(GradientDrawable.Orientation.TOP_BOTTOM, alphaColor1, alphaColor2)
            .into(v1)

        ShapeBuilder2.create()
            .corners(DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f), DisplayHelper.dpToPx(6f))
            .gradient(GradientDrawable.Orientation.TOP_BOTTOM, alphaColor1, alphaColor2)
            .into(v2)

    }

    private fun setPosterBackgroundColor(url: String,
                                         shadowView: View,
                                         v1: View,
                                         v2: View) {


        val containerV: Ref.ObjectRef<View> = Ref.ObjectRef()
        containerV.element= shadowView
        // Requests the poster at 57×76 dp; the result arrives asynchronously, so the gradient
        // appears some time after bindData has returned.
        MoImageDownloader.with(context).load(url, DisplayHelper.dpToPxInt(57f), DisplayHelper.dpToPxInt(76f))
            .download(RankingPosterListener(this, containerV, v1, v2))
    }


}
