/*
 * Renders one long-video card in a recycler list. onInit sizes the cover from the screen width,
 * wires the favourite button's click and paints the cover shadow. onBindItem fills the cover, tag,
 * name, subtitle and duration from a SmartVideoMo, sets the favourite button through refreshFavor
 * and records an exposure event. The card width is computed once per holder and is also exposed
 * through getCardWidth.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.TppAnimImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.ut.ExposureTracker
import com.taobao.movie.android.utils.DateStringUtil
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.ResourceUtil
import com.taobao.movie.android.utils.ShapeBuilder

class HomeLongVideoViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Two cards share a row with three 13dp gaps; for example, a 1080px screen at density 3 loses
     * 117px, giving (1080 - 117) / 2 = 481px per card.
     */
    private val cardWidth = (DensityUtils.screenWidth() - DensityUtils.dp2px(13f + 13f + 13f)) / 2

    fun getCardWidth() : Int {
        return cardWidth
    }

    override fun onInit() {
        super.onInit()
        itemView.findViewById<TppAnimImageView>(R.id.iv_cover).run {
            // cover keeps a 168:95 aspect ratio
            (layoutParams as RelativeLayout.LayoutParams).apply {
                width = cardWidth
                // With integer division, a width of 481 gives a height of 481 * 95 / 168 = 271.
                height = cardWidth * 95 / 168
            }
        }

        // Registering the click target in onInit rather than onBindItem keeps it to one
        // registration per holder.
        postClick(itemView.findViewById<RelativeLayout>(R.id.rl_favor))

        // Opaque black at the bottom fades to transparent at the top, with two corners rounded by
        // 4dp.
        ShapeBuilder.create()
            .cornerRadius(0f, 0f, DensityUtils.dp2pxFloat(4f),DensityUtils.dp2pxFloat(4f))
            .gradient(GradientDrawable.Orientation.BOTTOM_TOP, 0xFF000000.toInt(), 0)
            .into(itemView.findViewById<View>(R.id.bg_cover_shadow))
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        super.onBindItem(position, itemData)
        // The cast throws ClassCastException if the item carries anything other than a
        // SmartVideoMo.
        val data = itemData.getData<Any>() as SmartVideoMo

        itemView.findViewById<TppAnimImageView>(R.id.iv_cover).run {
            setUrl(data.coverUrl)
        }
        val showDetailTag = data.showDetailTag
        // Visibility is set in both branches because a recycled holder may still carry the
        // previous card's state.
        if (showDetailTag.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_tag).run {
                visibility = View.GONE
            }
        } else {
            itemView.findViewById<TextView>(R.id.tv_tag).run {
                text = data.showDetailTag
                visibility = View.VISIBLE
            }
        }
        itemView.findViewById<TextView>(R.id.tv_name).run {
            // Only null falls through to the next source, so an empty show name still wins over
            // the show's name and the title.
            text = data.showName ?: data.show?.showName ?: data.title
        }
        itemView.findViewById<TextView>(R.id.tv_sub_title).run {
            text = data.subTitle
        }
        itemView.findViewById<TextView>(R.id.tv_video_duration).run {
            text = DateStringUtil.formatDuration(data.duration)
        }

        // Without a show, the favourite button is hidden.
        data.show?.let {
            refreshFavor(it)
        } ?: run {
            itemView.findViewById<RelativeLayout>(R.id.rl_favor).visibility = View.GONE
        }

        // A fresh tracker is made on every bind. The position appears both in the track key (for
        // example show_online.ditem_3) and in the index parameter.
        val exposure = ExposureTracker()
        exposure.setView(itemView)
        exposure.setItemId(itemData.id)
        exposure.setEventName("OnlineMovieExpose")
        exposure.setTrackKey("show_online.ditem_$position")
        exposure.addParam {
            "video_id" to data.id
        }
        exposure.addParam {
            "recommendType" to data.recommendType.toString()
        }
        exposure.addParam {
            "publishType" to data.publishType
        }

        exposure.addParam {
            "index" to position.toString()
        }
        exposure.track()
    }

    private fun refreshFavor(data: ShowMo) {
        // A status of 1 shows the favoured heart with an orange stroke, 0 shows the unfavoured
        // heart with a translucent black stroke, and any other value hides the button.
        if (data.userShowStatus == 1) {
            itemView.findViewById<RelativeLayout>(R.id.rl_favor).visibility = View.VISIBLE
            itemView.findViewById<IconFontTextView>(R.id.tv_film_favor).text = ResourceUtil.getString(R.string.icon_font_heart_favored)
            ShapeBuilder.create()
                .solidColor(0)
                .cornerRadius(0f, DensityUtils.dp2pxFloat(4f), DensityUtils.dp2pxFloat(4f), 0f)
                .strokeColor(0xEEFF9C1C.toInt())
                .into(itemView.findViewById<RelativeLayout>(R.id.rl_favor))
        } else if (data.userShowStatus == 0) {
            itemView.findViewById<RelativeLayout>(R.id.rl_favor).visibility = View.VISIBLE
            itemView.findViewById<IconFontTextView>(R.id.tv_film_favor).text = ResourceUtil.getString(R.string.icon_font_heart_unfavored)
            ShapeBuilder.create()
                .solidColor(0)
                .cornerRadius(0f, DensityUtils.dp2pxFloat(4f), DensityUtils.dp2pxFloat(4f), 0f)
                .strokeColor(0x88000000.toInt())
                .into(itemView.findViewById<RelativeLayout>(R.id.rl_favor))
        } else {
            itemView.findViewById<RelativeLayout>(R.id.rl_favor).visibility = View.GONE
        }
    }
}
