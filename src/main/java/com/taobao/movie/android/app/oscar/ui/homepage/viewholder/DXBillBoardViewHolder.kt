/*
 * Binds a billboard feed item into a DinamicX view. The FeedDataModel is serialized to JSON and
 * then given the extra fields the template reads: the first image, a fixed cover width and its
 * derived height, a formatted count, a normalized tag colour and icon and colour values for each
 * rank entry. The injected engine then renders that JSON into the item view, which must be a
 * DXRootView. Private helpers turn raw model values into these display strings.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.taobao.android.dinamicx.DXRootView
import com.taobao.android.dinamicx.DinamicXEngine
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeItemUtil
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.business.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.utils.JsonUtils
import com.taobao.movie.android.utils.ResourceUtil
import java.util.regex.Pattern

class DXBillBoardViewHolder(itemView: View, val engine: DinamicXEngine) : BaseViewHolder(itemView) {
    /**
     * Digits, an optional dot, then digits, all optional, so "12", "3.5", ".5" and "." match but
     * "1.2.3" and "-1" don't.
     */
    private val pattern = Pattern.compile("[0-9]*(\\.?)[0-9]*")
    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        super.onBindItem(position, itemData)
        // Throws ClassCastException if the item holds anything other than a FeedDataModel.
        val data = itemData.getData<Any>() as FeedDataModel
        HomeItemUtil.setupItemView(itemData, itemView, position)
        val model = JsonUtils.toJsonString(data)
        val jsonObject = JSON.parseObject(model)?.apply {
            // Requires at least one image; an empty imageList throws here.
            put("imageUrl", data.imageList[0])
            put("coverWidth", 168)
            put(
                "coverHeight",
                getCoverHeight(data.coverWidth, data.coverHeight, getIntValue("coverWidth"))
            )
            put(
                "showCountPrompt",
                ResourceUtil.formatString(R.string.feed_film_card_total_film, data.showCount)
            )
            put(
                "feedTypeBackgroudColor",
                parseFeedTagBackgroundColor(data.feedTypeBackgroudColor)
            )
            // An Int tag is subtracted from the position, so position 5 with tag 2 gives 3; any
            // other tag leaves the position as it is.
            put("localUTIndex", position - (if (itemData.tag is Int) itemData.tag as Int else 0))
            with(this.getJSONArray("rankShowList")) {
                // The loop runs over the model's list size and indexes the JSON array in parallel,
                // so both are taken to have the same length.
                for (i in 0 until data.rankShowList.size) {
                    getJSONObject(i).run {
                        put("rank", data.rankShowList[i].rank.toString())
                        // Status is read from the JSON entry, not from the model.
                        put("icon", ResourceUtil.getString(getRankStatusIcon(getIntValue("status"))))
                        put("iconColor", getRankStatusIconColor(getIntValue("status")))
                        put("tipColor", getTipColor(data.rankShowList[i].tip))
                        set(i, this)
                    }
                }
            }
        }
        engine.a(itemView as DXRootView, jsonObject)
    }

    // Scales the cover to the given width; portrait covers are capped at a 3:4 ratio
    private fun getCoverHeight(coverWidth: Int, coverHeight: Int, width: Int): Int {
        // With width 168: a 300x500 cover has ratio 0.6, below 0.75, so it gets 168*448/336 = 224;
        // a 300x360 cover gives 168*360/300 = 201 with integer division; a landscape cover or a
        // zero size gives a square 168.
        return if (coverWidth == 0 || coverHeight == 0 || coverWidth > coverHeight) {
            width
        } else {
            val r: Float = coverWidth * 1f / coverHeight
            if (r < 0.75f) {
                width * 448 / 336
            } else {
                width * coverHeight / coverWidth
            }
        }
    }

    private fun getRankStatusIcon(status: Int): Int {
        return when (status) {
            1 -> R.string.icon_font_billboard_up
            2 -> R.string.icon_font_billboard_new
            -1 -> R.string.icon_font_billboard_down
            else -> R.string.icon_font_billboard_not_change
        }
    }

    /**
     * Uses the same status codes as getRankStatusIcon, so each icon and its colour match.
     */
    private fun getRankStatusIconColor(status: Int): String =
        when (status) {
            1 -> "#FF2E62"
            2 -> "#31A9F5"
            -1 -> "#2CC7A4"
            else -> "#999999"
        }

    /**
     * "3.5" gets orange, while "new", "" or null get grey.
     */
    private fun getTipColor(tip: String?): String =
        when (isDecimal(tip)) {
            true -> "#FF7D18"
            false -> "#999999"
        }

    private fun isDecimal(str: String?): Boolean {
        return !str.isNullOrEmpty() && pattern.matcher(str).matches()
    }

    /**
     * "FF0000" becomes "#FF0000", "#FF0000" is kept as it is, and an empty value falls back to
     * black.
     */
    private fun parseFeedTagBackgroundColor(color: String): String {
        return if (!TextUtils.isEmpty(color)) {
            try {
                if (color.startsWith("#")) {
                    color
                } else {
                    "#$color"
                }
            } catch (e: Exception) {
                "#000000"
            }
        } else {
            "#000000"
        }
    }
}
