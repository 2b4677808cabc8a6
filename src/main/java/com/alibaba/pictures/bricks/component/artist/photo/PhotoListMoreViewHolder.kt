/*
 * Binds the trailing "more" cell of the artist photo list. It shows a title, which defaults to 全部,
 * and shows the photo count and its divider only when a total is present. A tap opens a page whose
 * title includes the total and reports a click when track info exists.
 */
package com.alibaba.pictures.bricks.component.artist.photo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.artist.bean.PhotoMoreVO
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry

class PhotoListMoreViewHolder(itemView: View) : BaseViewHolder<PhotoMoreVO>(itemView) {

    private val titleTv = itemView.findViewById<TextView>(R.id.title)
    private val contentTv = itemView.findViewById<TextView>(R.id.content)
    private val divideView = itemView.findViewById<View>(R.id.divider)

    override fun bindData(item: IItem<ItemValue>) {
        titleTv.text = value.title ?: "全部"
        // Visibility is set in both branches so the views never keep a state left from an earlier
        // bind.
        if (value.total.isNullOrEmpty()) {
            contentTv.visibility = View.GONE
            divideView.visibility = View.GONE
        } else {
            contentTv.visibility = View.VISIBLE
            divideView.visibility = View.VISIBLE
            setContent("${value.total}张")
        }
        // 绑定埋点
        itemAction?.let {
            it.trackInfo?.let { trackInfo ->
                UserTrackProviderProxy.expose(itemView, itemView.id.toString() + trackInfo.spm, trackInfo)
            }
        }
        itemView.setOnClickListener {
            val url = value.link
            // A tap does nothing when link is null or empty, even if the action has its own
            // actionUrl.
            if (url.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("KEY_TITLE", "共${value.total}张照片")
            // Navigation and click tracking run only when itemAction exists; its actionUrl is used
            // over link whenever it is non-null.
            itemAction?.let {
                AppEntry.getSession().handleUrl(context, it.actionUrl ?: url, bundle)
                it.trackInfo?.let { track ->
                    UserTrackProviderProxy.click(track, true)
                }
            }
        }
    }

    fun setContent(content: String) {
        contentTv.text = content
    }
}
