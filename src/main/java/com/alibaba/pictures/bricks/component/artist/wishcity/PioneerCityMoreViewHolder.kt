/*
 * When isPioneerOpen() is true, sets the city row's add text to dark bold and its distance text to
 * dark.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity

import android.graphics.Typeface
import android.view.View
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import unnamed.ColorResolver

open class PioneerCityMoreViewHolder(itemView: View) : CityMoreViewHolder(itemView) {

    override fun bindData(status: String) {
        // The parent bind runs first, so these pioneer styles are applied after it on every bind.
        super.bindData(status)

        // 先锋模式：文字黑色加粗，距离黑色
        if (isPioneerOpen()) {
            cityAddTv.setTextColor(ColorResolver.getColor(R.color.bricks_171717))
            cityAddTv.typeface = Typeface.DEFAULT_BOLD

            cityDistance.setTextColor(ColorResolver.getColor(R.color.bricks_171717))
        }
    }
}
