package com.alibaba.pictures.bricks.component.artist.wishcity

import com.velnotor.oneservice.nav.Action

/**
 * Clicks of a tour-city list: a city's want button (operateType "1" to want, "0" to cancel), the
 * "more cities" row and a city that already has a show on sale.
 */
interface CityViewHolderClickListener {
    fun onCityClick(cityId: String, cityName: String, operateType: String)

    fun onCityMoreClick()

    fun onProductClick(action: Action)
}
