/*
 * Shows a fixed "查看全部" tile. bindData ignores the item and sets the same label every time, while
 * onCreate paints a rounded background once, after the base setup.
 */
package com.taobao.movie.android.onearch.component.more

import android.view.View
import android.widget.TextView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.bricks.R
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class MoreViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {

    var view: View? = itemView.findViewById(R.id.rl_performance_more_item)

    /**
     * Nullable lookup: if the layout has no such view, bindData sets no label.
     */
    var moreTitle: TextView? = itemView.findViewById(R.id.tv_homepage_performance_more_title)

    override fun bindData(item: IItem<ItemValue>) {
        moreTitle?.text = "查看全部"
    }

    override fun onCreate() {
        super.onCreate()
        // Draws a 6dp-radius filled shape on the whole item view.
        ShapeBuilder.create()
            .setCornerRadius(DensityUtil4.dp2px(6f).toFloat())
            .setColor(ResourceUtils.getColor(R.color.deliver_not_select))
            .apply(itemView)
    }

    override fun onItemClick(view: View) {
        // tapping this item does nothing
    }
}
