/*
 * Binds the inherited list adapter to a snapping horizontal list and reports a successful render.
 * It also starts the list's automatic turning when the hosting fragment resumes and stops it when
 * the fragment pauses.
 */
package com.velnotor.onearch.adapter.component.snap

import android.view.View
import com.velnotor.onearch.adapter.R
import com.velnotor.onearch.adapter.component.horizontal.TitleHorizontalViewHolder
import com.velnotor.onearch.adapter.widget.pager.SnapHorizontalListView
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseAdapter
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.view.render.GenericRenderConfig

open class SnapHorizontalViewHolder(view: View): TitleHorizontalViewHolder(view) {
    open var snapHorizontalListView: SnapHorizontalListView = itemView.findViewById(R.id.snap_horizontal_list)

    override fun update() {
        // With no adapter the method returns before binding, so no render-success callback is
        // sent.
        val adapter: VBaseAdapter<IItem<ItemValue>, VBaseHolder<IItem<ItemValue>, GenericRenderConfig>> = listAdapter ?: return
        snapHorizontalListView.adapter = adapter
        // Reports success with a null first argument and the holder view's current width and
        // height.
        onRenderListener?.onRenderSuccess(null, view, view.width, view.height)
    }

    override fun onMessage(type: String, data: Map<String, Any>?): Boolean {
        if (type == "EventBus://fragment/notification/on_fragment_resume") {
            snapHorizontalListView.startTurning()
        } else if (type == "EventBus://fragment/notification/on_fragment_pause") {
            snapHorizontalListView.stopTurning()
        }
        // Both lifecycle messages are still passed to the parent handler, and its result is
        // returned.
        return super.onMessage(type, data)
    }
}
