/*
 * Binds a feed item into a two-per-row card that shows an image and a title, and opens the item's
 * jump URL when the card is tapped. Each accessor and the bind method first ask a hook shared
 * through the companion object whether it handles a given key. If it does, the call is forwarded
 * to the hook and the local body is skipped. Binding hands the card width, computed once when the
 * holder is built, to the image view. The click listener captures the bound model, so rebinding
 * replaces both the listener and the item it opens.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedItemUtil
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.widget.FeedCardImageView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.utils.DensityUtils

class FeedSubjectViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
    var mFeedCardImageView: FeedCardImageView = itemView.findViewById(R.id.feed_card_img)
        get() {
            val change = ipChange
            // When the hook supports this key, its result is returned in place of the backing
            // field; otherwise the view found at construction is returned.
            if (AndroidInstantRuntime.support(change, "17130")) {
                return change!!.`ipc$dispatch`("17130", arrayOf<Any?>(this)) as FeedCardImageView
            }
            return field
        }
        set(value) {
            val change = ipChange
            if (AndroidInstantRuntime.support(change, "17133")) {
                change!!.`ipc$dispatch`("17133", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    var mFeedTitle: TextView = itemView.findViewById(R.id.tv_feed_title)
        get() {
            val change = ipChange
            if (AndroidInstantRuntime.support(change, "17131")) {
                return change!!.`ipc$dispatch`("17131", arrayOf<Any?>(this)) as TextView
            }
            return field
        }
        set(value) {
            val change = ipChange
            if (AndroidInstantRuntime.support(change, "17134")) {
                change!!.`ipc$dispatch`("17134", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }

    // Two cards per row: screen width minus 39dp of margins, halved
    private val width = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(39.0f)) / 2

    /**
     * Reports the same width that binding passes to the image, unless the hook answers instead.
     * For example, a 1080px screen at 3x density gives (1080 - 117) / 2 = 481px with integer
     * division.
     */
    val cardWidth: Int
        get() {
            val change = ipChange
            if (AndroidInstantRuntime.support(change, "17129")) {
                return change!!.`ipc$dispatch`("17129", arrayOf<Any?>(this)) as Int
            } else {
                return width
            }
        }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val change = ipChange
        if (AndroidInstantRuntime.support(change, "17132")) {
            change!!.`ipc$dispatch`("17132", arrayOf<Any?>(this, Integer.valueOf(position), itemData))
            return
        }
        // The cast throws if the item's data is not a FeedDataModel, so this holder must only
        // receive such items.
        val feedData = itemData.getData() as FeedDataModel
        FeedItemUtil.bindItemView(itemData, itemView, position)
        mFeedCardImageView.setData(feedData, width)
        mFeedTitle.text = feedData.title
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val clickChange = clickIpChange
                if (AndroidInstantRuntime.support(clickChange, "17126")) {
                    clickChange!!.`ipc$dispatch`("17126", arrayOf<Any?>(this, v))
                } else {
                    // A null or empty jump URL makes the tap do nothing.
                    if (!TextUtils.isEmpty(feedData.jumpUrl)) {
                        MovieNavigator.navigate(context, feedData.jumpUrl)
                    }
                }
            }
        })
    }

    /**
     * The hooks are held per class, not per holder, so one hook serves every instance.
     */
    companion object {
        // Runtime patch hooks
        @Transient
        private var ipChange: IpChange? = null

        @Transient
        private var clickIpChange: IpChange? = null
    }
}
