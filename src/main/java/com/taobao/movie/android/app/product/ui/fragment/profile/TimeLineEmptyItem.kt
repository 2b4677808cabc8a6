/*
 * A timeline placeholder row that shows one image. The image is either the URL given to the
 * two-argument constructor or a fixed default. Both constructors pass null data to the base class,
 * so all that is displayed comes from imageUrl.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile

import android.view.View
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ItemTimelineEmptyBinding
import unnamed.PositionAwareDataItem

class TimeLineEmptyItem : PositionAwareDataItem<TimeLineEmptyItem.ViewHolder, String> {

    /**
     * Null for the no-argument constructor, which makes binding fall back to the default image.
     */
    private var imageUrl: String? = null

    constructor() : super(null)

    constructor(url: String, dummy: Int) : super(null) {
        imageUrl = url
    }

    override fun getLayoutId(): Int = R.layout.item_timeline_empty

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<TimeLineEmptyItem>(itemView) {

        /**
         * Public so that the item's onBindViewHolder can reach the image view.
         */
        val binding = ItemTimelineEmptyBinding.bind(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder?) {
        holder?.binding?.emptyImage?.let { emptyImage ->
            emptyImage.setLoadOriginImage(true)
            // When imageUrl is not set, this default image is what shows.
            emptyImage.setUrl(imageUrl ?: "https://images.example/imgextra/i1/O1CN01wjteYi1H5OSvyJbgs_!!6000000000706-2-tps-438-438.png")
        }
    }

    override fun getItemPosition(): Int {
        return 6
    }
}
