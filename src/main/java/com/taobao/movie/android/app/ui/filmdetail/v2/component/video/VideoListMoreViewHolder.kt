/*
 * Binds the "more" cell at the end of the video list: a title, an optional "N部" count with its
 * divider, and a click that opens the item URL. Unlike the video cells, it tags the URL with
 * localTagType during bind rather than on click, and it reports exposure on each bind.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.video

import android.view.View
import android.widget.TextView

import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.bricks.R
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import unnamed.AppEntry
import unnamed.UrlHelper

open class VideoListMoreViewHolder(itemView: View) : BaseViewHolder<VideoMoreVO>(itemView) {
    private val titleTv = itemView.findViewById<TextView>(R.id.title)
    private val contentTv = itemView.findViewById<TextView>(R.id.content)
    private val divideView = itemView.findViewById<View>(R.id.divider)

    override fun bindData(item: IItem<ItemValue>) {
        // A null title falls back to the default label "全部".
        titleTv.text = value.title ?: "全部"
        value.total.run {
            // A null or empty total hides both the count and its divider, and a non-empty one
            // shows both again for reused holders.
            if (isNullOrEmpty()) {
                contentTv.visibility = View.GONE
                divideView.visibility = View.GONE
            } else {
                contentTv.visibility = View.VISIBLE
                divideView.visibility = View.VISIBLE
                // For example, a total of "12" is shown as "12部".
                setContent("${this}部")
            }
        }

        itemAction?.run {
            // Tag the target url with the tag type once
            if (!actionUrl.isNullOrEmpty()) {
                // The check on the stored URL keeps repeated binds from adding the parameter more
                // than once.
                if (!actionUrl.contains("localTagType")) {
                    actionUrl = UrlHelper.addParams(actionUrl, "localTagType", value.localTagType.toString())
                }
            }
            trackInfo?.run {
                UserTrackProviderProxy.expose(itemView, itemView.id.toString() + spm, this)
            }
        }

        itemView.setOnClickListener {
            itemAction?.run {
                AppEntry.getSession().handleUrl(this@VideoListMoreViewHolder.context, actionUrl)
                trackInfo?.run {
                    // This click report passes an extra true flag, which the video cell's click
                    // does not.
                    UserTrackProviderProxy.click(this, true)
                }
            }
        }
    }

    fun setContent(content: String) {
        contentTv.text = content
    }
}
