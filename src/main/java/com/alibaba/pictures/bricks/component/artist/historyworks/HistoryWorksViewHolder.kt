/*
 * Binds a history-works poster card whose width, tag, background and padding depend on whether it
 * is the first FILM or first PERFORMANCE item in its component. bindData first clears the recycled
 * image and masks, then lays out the card and fills the texts. It then either shows a gray
 * placeholder with the default masks or loads the poster with a CoverRequestListener. A loaded
 * bitmap gives a picked color for the masks through renderCoverView; a failed load falls back to
 * renderCoverViewDefault.
 */
package com.alibaba.pictures.bricks.component.artist.historyworks

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.bean.HistoryWorksBean
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.bricks.view.slidingimgview.SlidingTagImageView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.util.ColorUtil
import com.youku.arch.v3.util.DisplayUtils
import unnamed.AppEnvironment

class HistoryWorksViewHolder(itemView: View) : BaseViewHolder<HistoryWorksBean>(itemView) {

    private val poster: MoImageView = itemView.findViewById(R.id.poster)
    private val maskTop: View = itemView.findViewById(R.id.mask_top)
    private val maskBottom: View = itemView.findViewById(R.id.mask_bottom)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val subTitle: TextView = itemView.findViewById(R.id.sub_title)
    private val tag: PuHuiTiTextView = itemView.findViewById(R.id.tag)
    private val content: View = itemView.findViewById(R.id.content)

    /**
     * Walks the component's items in order, stops at the first one whose property data has the
     * given type, and reports whether that item is this holder's item. With types [FILM, FILM,
     * PERFORMANCE], index 0 is first for FILM, index 2 is first for PERFORMANCE, and index 1 is
     * first for neither. No bound data or no match returns false.
     */
    private fun isFirstInSameType(type: String): Boolean {
        var data = getData()
        if (data != null) {
            for (index in data.component.items.withIndex()) {
                val tempItem = index.value as IItem<ItemValue>
                if (tempItem.property.data?.get("type") == type) {
                    return index.index == data.index;
                }
            }
        }
        return false
    }

    override fun bindData(item: IItem<ItemValue>) {
        // Holders are reused, so the old bitmap and mask backgrounds are cleared before the new
        // poster or color arrives.
        this.poster.setImageBitmap(null)
        this.maskTop.background = null
        this.maskBottom.background = null

        // The tag font changes only when a config provider exists; otherwise the tag keeps
        // whatever state it already had.
        AppEnvironment.getAppConfigProvider()?.let { configProvider ->
            if (configProvider.getIsPioneerOpen()) {
                tag.enablePuHui()
            } else {
                tag.disablePuHui()
            }
        }

        // Each branch sets width, tag text, background and padding, so a recycled holder carries
        // nothing over. The first FILM or PERFORMANCE item is 106dp wide with 12dp left padding;
        // every other card is 94dp wide with an empty tag.
        if (isFirstInSameType("FILM")) {
            itemView.layoutParams.width = DisplayUtils.dp2px(106)
            tag.setText("电影")
            itemView.background = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.bg_artist_history_works_film
            )
            content.setPadding(DisplayUtils.dp2px(12), 0, 0, 0)
        } else if (isFirstInSameType("PERFORMANCE")) {
            itemView.layoutParams.width = DisplayUtils.dp2px(106)
            tag.setText("巡演")
            itemView.background = ContextCompat.getDrawable(
                itemView.context,
                R.drawable.bg_artist_history_works_show
            )
            content.setPadding(DisplayUtils.dp2px(12), 0, 0, 0)
        } else {
            itemView.layoutParams.width = DisplayUtils.dp2px(94)
            content.setPadding(0, 0, 0, 0)
            tag.setText("")
            itemView.background = null
        }

        title.text = getValue().title
        subTitle.text = getValue().subTitle
        // A null or empty poster skips loading and uses the gray placeholder with the default dark
        // masks.
        if (getValue().poster.isNullOrEmpty()) {
            poster.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.bg_bricks_poster_place_holder_gray
                )
            )
            renderCoverViewDefault()
        } else {
            // The listener is attached before the url so that the load result reaches it.
            poster.requestListener = CoverRequestListener(this)
            poster.url = getValue().poster
        }
    }

    /**
     * The top mask fades from transparent to the picked color going down, and the bottom mask is
     * that same solid color, so the two masks meet in one continuous color.
     */
    internal fun renderCoverView(color: Int) {
        val maskTopDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ColorUtil.parseColorSafely("#00000000"),
                color
            )
        )
        maskTop.background = maskTopDrawable
        maskBottom.setBackgroundColor(color)
    }

    /**
     * Uses the same two-mask layout as renderCoverView, but with a fixed dark gray in place of a
     * picked color.
     */
    internal fun renderCoverViewDefault() {
        val maskTopDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ColorUtil.parseColorSafely("#00000000"),
                ColorUtil.parseColorSafely("#2e333e")
            )
        )
        maskTop.background = maskTopDrawable
        maskBottom.setBackgroundColor(ColorUtil.parseColorSafely("#2e333e"))
    }

    class CoverRequestListener(private val holder: HistoryWorksViewHolder) :
        MoImageView.SimpleRequestListener {

        override fun onResourceReady(
            resource: Any?,
            url: String?,
            width: Int,
            height: Int
        ): Boolean {
            // Only Bitmap resources are sampled; any other resource type leaves the masks as
            // bindData cleared them.
            if (resource is Bitmap) {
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
            holder.renderCoverViewDefault()
            return false
        }

        companion object {
            fun renderCover(holder: HistoryWorksViewHolder, colorValue: Int) {
                holder.renderCoverView(colorValue)
            }
        }
    }
}
