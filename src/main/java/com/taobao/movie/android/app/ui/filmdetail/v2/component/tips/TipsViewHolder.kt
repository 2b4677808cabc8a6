/*
 * Shows a one-line tip with a trailing icon and lets the user dismiss it for good per projectId.
 * bindData checks MovieCacheSet for a "film_detail_tips_<projectId>" key and collapses the row to
 * zero height if the key is present. onCloseClick collapses the row, reports the close click and
 * writes that same key, so later binds keep the tip hidden.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.tips

import android.view.View
import android.widget.TextView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.utils.MovieCacheSet
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil

class TipsViewHolder(val itemView: View) : BaseViewHolder<TipsBean>(itemView) {
    private val title: TextView = itemView.findViewById(R.id.title)
    private val action: IconFontTextView = itemView.findViewById(R.id.action)
    override fun bindData(item: IItem<ItemValue>) {
        title.text = value.title
        if (!value.projectId.isNullOrEmpty() && MovieCacheSet.getDefault()
                .containsKey("film_detail_tips_${value.projectId}")
        ) {

            // Setting the height to 0 hides the row without removing it from the list. The params
            // are reassigned so the new height is applied.
            itemView.layoutParams?.run {
                height = 0
                itemView.layoutParams = this
            }
        } else {
            itemView.layoutParams?.run {
                // The 43dp height has to be set again here, because a recycled view may still
                // carry the height of 0 from a dismissed tip.
                height = DensityUtil.dp2px(43f).toInt()
                itemView.layoutParams = this
            }
            // If itemAction is null, the action icon text is not set at all in this bind.
            itemAction?.let {
                // With no action URL the tip can only be closed, so it shows a close icon and
                // wires the whole action_layout to onCloseClick. With a URL it shows a right arrow
                // instead.
                if (it.getActionUrl().isNullOrEmpty()) {
                    action.text = itemView.context.resources.getString(R.string.icon_font_close_line)
                    itemView.findViewById<View>(R.id.action_layout).setOnClickListener { view ->
                        onCloseClick(this, view)
                    }
                } else {
                    action.text = itemView.context.resources.getString(R.string.icon_font_right_small)
                }
            }

        }
    }


    companion object {
        private fun onCloseClick(holder: TipsViewHolder, view: View) {

            holder.itemView.layoutParams?.run {
                height = 0
                holder.itemView.layoutParams = this
            }
            holder.getAction("close")?.trackInfo?.let {
                UserTrackProviderProxy.click(it)

            }
            // Without a projectId nothing is stored, so the tip collapses now but appears again on
            // the next bind.
            if (!holder.value.projectId.isNullOrEmpty()) {
                MovieCacheSet.getDefault()
                    .putString("film_detail_tips_${holder.value.projectId}", "true")
            }
        }
    }
}
