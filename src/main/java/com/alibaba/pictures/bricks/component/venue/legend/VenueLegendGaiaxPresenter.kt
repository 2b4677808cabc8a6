/*
 * Computes the pixel width of a venue legend item for the Gaiax presenter from dimension resource
 * ids in the component's layout params. A fixed itemWidth wins; otherwise the display width is
 * divided by screenAverage and both list margins are subtracted.
 */
package com.alibaba.pictures.bricks.component.venue.legend

import android.view.View
import com.velnotor.gaiax.container.render.GenericGaiaxPresenter
import com.velnotor.gaiax.container.util.DisplayUtil
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.event.EventHandler
import unnamed.DensityUtil5

class VenueLegendGaiaxPresenter(
    className: String,
    viewClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?
) : GenericGaiaxPresenter(
    className,
    viewClassName,
    view,
    eventHandler,
    extra
) {
    override fun measureWidth(item: IItem<ItemValue>): Int {
        item.pageContext.activity?.let { activity ->
            componentConfig?.layout?.params?.let { params ->
                var id = DensityUtil5.getDimenIdFromMap(activity, params, "itemWidth")
                // A returned id of 0 is treated as the key being absent.
                if (id != 0) {
                    return activity.resources.getDimensionPixelSize(id)
                }
                // Without a fixed item width, share the screen width and subtract the list margins
                var result = DisplayUtil.getDisplayWidthInPx(activity)
                // A missing or non-Int screenAverage counts as 1. Example: 1080 px with
                // screenAverage 2 gives 540; margins of 24 and 24 then leave 492.
                result /= (params["screenAverage"] as? Int)?.let { it } ?: 1

                id = DensityUtil5.getDimenIdFromMap(activity, params, "listMarginLeft")
                if (id != 0) {
                    result -= activity.resources.getDimensionPixelSize(id)
                }

                id = DensityUtil5.getDimenIdFromMap(activity, params, "listMarginRight")
                if (id != 0) {
                    result -= activity.resources.getDimensionPixelSize(id)
                }

                return result
            }
            // Without layout params the full display width is used.
            return DisplayUtil.getDisplayWidthInPx(activity)
        }
        // Without an activity the width is 0.
        return 0
    }
}
