/*
 * Renders a "view all" row in a recycler list and reports its exposure and clicks to UT tracking.
 * onBindViewHolder fills the title and an optional count from the item's Int data, binds an
 * exposure chain and styles the background. The item itself is the row's click listener, so
 * onClick reads the same showType to pick the matching click report before dispatching an event.
 * showType 0, 1 and any other value, null included, map to three fixed pairs of control name and
 * spm, and the bind and click paths use the same pairs.
 */
package com.taobao.movie.android.app.oscar.ui.community.item

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.ut.dmtr.DMTRPageLevel
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.community.R
import unnamed.DensityUtil
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.StringBuilderUtil2
import unnamed.UtTracker
import unnamed.ViewChainHelper

/**
 * 内容分发首页查看全部
 */
class CommunityShowMoreItem(
    private val showType: Int?,
    count: Int?,
    onItemEventListener: RecyclerExtDataItem.OnItemEventListener<*>?
) : RecyclerExtDataItem<CommunityShowMoreItem.ViewHolder, Int?>(count, onItemEventListener), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.oscar_community_show_more_item

    override fun onBindViewHolder(holder: ViewHolder) {
        holder as ViewHolder

        //设置数量
        data?.let {
            // Only a positive count is shown. For example, data 12 gives the gen_text_all title
            // and "12部", while 0 or a negative value falls through to the plain "查看全部" row.
            if (it > 0) {
                holder.moreTitle.text = holder.itemView.context.getText(R.string.gen_text_all)
                holder.moreDivider.visibility = View.VISIBLE
                holder.moreCount.visibility = View.VISIBLE
                holder.moreCount.text = StringBuilderUtil2.createBuilder("").append(data).append('部').toString()
            } else {
                holder.moreTitle.text = "查看全部"
                // The divider and count are hidden in every non-positive or null case because a
                // recycled holder may still show them from an earlier bind.
                holder.moreDivider.visibility = View.GONE
                holder.moreCount.visibility = View.GONE
            }
        } ?: run {
            holder.moreTitle.text = "查看全部"
            holder.moreDivider.visibility = View.GONE
            holder.moreCount.visibility = View.GONE
        }

        // Registering the item rather than a lambda sends clicks to onClick, which depends on this
        // item's showType.
        holder.itemView.setOnClickListener(this)

        // A null showType lands in the else branch, so any unknown type is tracked as online
        // video.
        when(showType) {
            0 -> {
                //正在热映
                ViewChainHelper.bindChain(
                    UtTracker.instance,
                    holder.itemView,
                    "NowShowingAllItemExpose",
                    "list_today_hot.more"
                )
            }
            1 -> {
                //即将上映
                ViewChainHelper.bindChain(
                    UtTracker.instance,
                    holder.itemView,
                    "ComingSoonAllItemExpose",
                    "list_coming_soon.more"
                )
            }
            else -> {
                //在线视频
                ViewChainHelper.bindChain(
                    UtTracker.instance,
                    holder.itemView,
                    "OnlineVideoAllItemExpose",
                    "online_video.more"
                )
            }
        }
        // The background is rebuilt on each bind, with a 6dp radius and the deliver_not_select
        // fill, on the rl_show_more_item view.
        ShapeBuilder.create().setRadius(DensityUtil.dp2px(6f.toFloat()))
                .setSolidColor(ResourceUtils.getColor(R.color.deliver_not_select)).into(holder.view)
    }

    override fun onClick(v: View?) {

        when(showType) {
            0 -> {
                //正在热映查看更多
                UtTracker.instance.clickEvent()
                    .setControlName("NowShowingAllItemClick")
                    .setPageInfo(DMTRPageLevel.LEVEL2, "static", null, null, null)
                    .setSpm("list_today_hot.more")
                    .report()
            }
            1 -> {
                //即将上映查看更多
                UtTracker.instance.clickEvent()
                    .setControlName("ComingSoonAllItemClick")
                    .setPageInfo(DMTRPageLevel.LEVEL2, "static", null, null, null)
                    .setSpm("list_coming_soon.more")
                    .report()
            }
            else -> {
                //在线视频查看更多
                UtTracker.instance.clickEvent()
                    .setControlName("OnlineVideoAllItemClick")
                    .setPageInfo(DMTRPageLevel.LEVEL2, "static", null, null, null)
                    .setSpm("online_video.more")
                    .report()
            }
        }
        // The event goes out only after the click report has been sent, with 225 and "2" passed
        // unchanged to dispatchEvent.
        dispatchEvent(
                225,
                "2"
        )
    }

    class ViewHolder(itemView: View) : CustomRecyclerViewHolder<CommunityShowMoreItem>(itemView) {

        var view: View = itemView.findViewById(R.id.rl_show_more_item)
        /**
         * These casts throw ClassCastException if the layout ever binds these ids to a view that
         * is not a TextView.
         */
        var moreTitle: TextView = itemView.findViewById<View>(R.id.tv_homepage_show_more_title) as TextView
        var moreDivider: View = itemView.findViewById(R.id.tv_homepage_show_more_divider)
        var moreCount: TextView = itemView.findViewById<View>(R.id.tv_homepage_show_more_count) as TextView
    }
}
