/*
 * Renders a "show all" row whose data is an optional count. A positive count shows the resource
 * title, a divider and "N部"; otherwise only a plain title shows. Clicks are logged, then passed to
 * the item's listener.
 */
package com.taobao.movie.android.common.item.homepage

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.ut.DogCat
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.business.R
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.ShapeBuilder

import unnamed.ClickTracker

class CommunityShowMoreItem(
    integer: Int?,
    listener: RecyclerExtDataItem.OnItemEventListener<*>?
) : RecyclerExtDataItem<CommunityShowMoreItem.ViewHolder, Int?>(integer, listener), View.OnClickListener {
    override fun getLayoutId(): Int =R.layout.oscar_homepage_show_more_item

    override fun onBindViewHolder(holder: ViewHolder) {
        holder.run {
            // Null and zero or negative counts get the same plain layout; e.g. 12 shows "12部",
            // while 0 hides the count and divider.
            if (data != null) {
                if ((data as Number).toInt() > 0) {
                    holder.moreTitle.text = holder.itemView.context.getText(R.string.gen_text_all)
                    holder.moreDivider.visibility = View.VISIBLE
                    holder.moreCount.visibility = View.VISIBLE
                    holder.moreCount.text = "${data}部"
                }else{
                    holder.moreTitle.text = "查看全部"
                    holder.moreDivider.visibility = View.GONE
                    holder.moreCount.visibility = View.GONE
                }
            }else{
                holder.moreTitle.text = "查看全部"
                holder.moreDivider.visibility = View.GONE
                holder.moreCount.visibility = View.GONE
            }
            // The item itself is the click listener, so each rebind reattaches it to the reused
            // row view.
            holder.itemView.setOnClickListener(this@CommunityShowMoreItem)
            // The background is rebuilt on every bind as a 6dp rounded shape in the unselected
            // colour, applied to the inner container.
            ShapeBuilder.create().cornerRadius(DisplayUtil.dp2px(6f).toFloat()).solidColor(ResHelper.getColor(R.color.deliver_not_select)).applyTo(holder.view)
        }

    }

    override fun onClick(v: View?) {
        ClickTracker.track(DogCat.instance,
            "NowShowingAllItemClick",
            "nowshowing.allitem"
        )
        // Forwards event 225 with "2" to the listener after the click has been logged.
        this.onEvent(225, "2")
    }

    /**
     * Finds the four child views once per holder, so binding only sets text and visibility.
     */
    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<CommunityShowMoreItem>(itemView){
        var view: View = itemView.findViewById(R.id.rl_show_more_item)
        var moreTitle: TextView = itemView.findViewById(R.id.tv_homepage_show_more_title)
        var moreDivider: View = itemView.findViewById(R.id.tv_homepage_show_more_divider)
        var moreCount: TextView = itemView.findViewById(R.id.tv_homepage_show_more_count)
    }
}
