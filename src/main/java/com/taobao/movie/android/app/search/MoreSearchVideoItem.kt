/*
 * Renders the trailing "more" cell at the end of the horizontal video row. When bound with
 * non-null data, it sets a fixed background image and sends an exposure event for it. Tapping the
 * cell forwards a click through the shared item listener and sends a click tracking event.
 */
package com.taobao.movie.android.app.search

import android.view.View
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.home.R
import unnamed.UtTracker

class MoreSearchVideoItem(
    data: String?,
    eventListener: RecyclerExtDataItem.OnItemEventListener<*>?
) :
    RecyclerExtDataItem<MoreSearchVideoItem.ViewHolder, String>(data, eventListener) {
    companion object {
        /**
         * Event id passed to onEvent so the shared listener can tell this cell's clicks apart from
         * other items; it is the Class object's hash, so every instance in a process shares it.
         */
        val classHash = MoreSearchVideoItem::class.java.hashCode()
    }

    override fun getLayoutId() = R.layout.more_search_video_item

    override fun onBindViewHolder(viewHolder: ViewHolder) {
        // With null data nothing is bound; the list row passes an empty string, which is non-null,
        // so binding goes ahead.
        data?.let {
            viewHolder.moreVideoBg.url = "https://images.example/tfs/TB1gF7TfDM11u4jSZPxXXahcXXa-405-585.png"
            // The listener is set again on every bind, replacing the previous one on a recycled
            // holder.
            viewHolder.moreZone.setOnClickListener {
                onEvent(classHash)
                UtTracker.clickCat()
                    .clickName("VideoCellMoreClick").clickSpm("video_list.more")
                    .sendClick()
            }
            UtTracker.exposureDog(viewHolder.moreVideoBg)
                .exposureName("VideoCellMoreExposure")
                .exposureSpm("video_list.more")
                .sendExposure()
        }
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<MoreSearchVideoItem>(itemView) {
        var moreZone: View = itemView.findViewById(R.id.more_video_zone)
        var moreVideoBg: MoImageView = itemView.findViewById(R.id.more_video_bg)
    }
}
