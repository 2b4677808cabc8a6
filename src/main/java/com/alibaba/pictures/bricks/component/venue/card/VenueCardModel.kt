/*
 * Turns a list item's raw data into a VenueCardBean and exposes it as venueData.
 */
package com.alibaba.pictures.bricks.component.venue.card

import com.alibaba.pictures.bricks.component.search.feed.ProjectFeedModel
import com.velnotor.onearch.adapter.view.AbsModel
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

class VenueCardModel : AbsModel<GenericItem<ItemValue?>, VenueCardBean?>(), VenueCardContract.Model {
    private var venueCardBean: VenueCardBean? = null



    override val venueData: VenueCardBean?
        get() {
            return venueCardBean
        }

    override fun parseModelImpl(item: GenericItem<ItemValue?>?) {
        super.parseModelImpl(item)
        // Any failure, a null item included, is only printed, leaving venueCardBean at its earlier
        // value (null before the first successful parse).
        try {

            venueCardBean = ProjectFeedModel.toJavaObject(item!!.property.data, VenueCardBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
