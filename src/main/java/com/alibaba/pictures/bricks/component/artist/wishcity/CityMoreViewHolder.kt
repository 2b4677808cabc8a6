/*
 * Shows a card that asks for more cities. bindData picks its label from a status string and resets
 * the text colour. setHwRatio passes a ratio on to the card's HWRatioLayout container.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.bricks.view.HWRatioLayout

import unnamed.ColorResolver

open class CityMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val cityCardContainer: HWRatioLayout = itemView.findViewById(R.id.city_card_rl)
    /**
     * TextView that bindData fills with the status label.
     */
    val cityDistance: TextView = itemView.findViewById(R.id.city_card_time_line_desc)
    val cityAddTv: BricksIconFontTextView = itemView.findViewById(R.id.city_card_city_add_tv)

    /**
     * PRODUCT_ALREADY and NOTICE_PART_CITY get the same label. Any other status, including an
     * unrecognised string, gets the second label. The colour is set on every call because holders
     * are reused.
     */
    open fun bindData(status: String) {
        cityAddTv.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_red))
        when (status) {
            ArtistTourNoticeBean.Status.PRODUCT_ALREADY.value -> {
                cityDistance.text = "求加场"
            }
            ArtistTourNoticeBean.Status.NOTICE_PART_CITY.value -> {
                cityDistance.text = "求加场"
            }
            else -> {
                cityDistance.text = "许愿更多"
            }
        }
    }

    fun setHwRatio(hwRatio: Float) {
        cityCardContainer.setHwRatio(hwRatio)
    }
}
