/*
 * Binds one horizontal search card: a title plus a location line joined from city and venue names,
 * with the whole location row hidden when there is nothing to show.
 */
package com.alibaba.pictures.bricks.component.search.tourspots

import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

class TourSpotsHorizontalViewHolder(view: View) : GenericHorizontalViewHolder(view) {
    private val title: TextView = this.itemView.findViewById<TextView>(R.id.title)
    private val location: TextView = this.itemView.findViewById<TextView>(R.id.location)
    private val locationContainer: View = this.itemView.findViewById<View>(R.id.location_container)

    override fun bindData(item: IItem<ItemValue>) {
        super.bindData(item)
        // Without property data only the base binding runs, and the text views keep whatever they
        // showed before.
        val data = item.component.property.data ?: return
        this.title.text = data.getString("title") ?: ""
        val cityName = data.getString("cityName") ?: ""
        val venueName = data.getString("venueName") ?: ""
        this.location.text =
            buildString {
                append(cityName)
                // The dot separator is added only when both parts are non-blank, so a city with an
                // empty venue gives just the city name.
                if (!cityName.isBlank() && !venueName.isBlank()) {
                    append("·")
                }
                append(venueName)
            }
        this.locationContainer.visibility = if (cityName.isBlank() && venueName.isBlank()) View.GONE else View.VISIBLE
    }
}
