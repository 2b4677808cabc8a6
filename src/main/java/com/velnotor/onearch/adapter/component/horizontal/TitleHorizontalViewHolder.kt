/*
 * Binds a horizontal component's header. It loads an optional title image and an optional
 * background image through the image loader proxy. It then sets up at most one "more" button from
 * the component's "keywords" array, and finally passes the item to the parent binder. Tracking
 * fields for the button come from the container's dotted "spmab" value and the component's action
 * trackInfo "spmc". Image results arrive later through the callbacks, so bindData first hides the
 * title and "more" views.
 */
package com.velnotor.onearch.adapter.component.horizontal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.velnotor.onearch.adapter.R
import com.velnotor.oneservice.image.FailEvent
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.velnotor.oneservice.image.SuccessEvent
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

open class TitleHorizontalViewHolder(view: View) : GenericHorizontalViewHolder(view) {

    private val titlePic: ImageView = itemView.findViewById(R.id.title)
    private val moreText: TextView = itemView.findViewById(R.id.more_text)
    private val moreArrow: View = itemView.findViewById(R.id.more_arrow)
    private val listBg: ImageView = itemView.findViewById(R.id.list_bg)

    override fun bindData(item: IItem<ItemValue>) {
        // Holders are reused, so the title is hidden here and shown again only when the data has a
        // "title" value.
        titlePic.visibility = View.GONE
        item.component.property.data?.apply {
            get("title")?.let {
                // The value is cast to String, so a non-string "title" throws ClassCastException.
                ImageLoaderProviderProxy.getProxy()
                    .load(it as String, this@TitleHorizontalViewHolder::onTitleImageSuccess, this@TitleHorizontalViewHolder::onTitleImageFail)
                // Shown before the load completes: success replaces the drawable, and failure sets
                // the default icon while the view stays visible.
                titlePic.visibility = View.VISIBLE
            }
            get("backgroundPic")?.let {
                ImageLoaderProviderProxy.getProxy()
                    .load(it as String, this@TitleHorizontalViewHolder::onBackgroundImageSuccess, this@TitleHorizontalViewHolder::onBackgroundImageFail)
            }
        }

        // Both stay hidden unless setComponentBtns shows them, which covers a missing or empty
        // "keywords" array.
        moreText.visibility = View.GONE
        moreArrow.visibility = View.GONE
        item.component.property.data
            ?.getJSONArray("keywords")
            ?.let {
                setComponentBtns(item, it)
            }
        super.bindData(item)
    }

    private fun setComponentBtns(item: IItem<ItemValue>, jsonArray: JSONArray) {
        // For example, "x.y" splits into spma "x" and spmb "y". A value with no dot leaves both
        // null.
        val spmab: String? = item.component.module.container.property.data?.getString("spmab")
        var spma: String? = null
        var spmb: String? = null
        if (!spmab.isNullOrEmpty()) {
            val spmabArray = spmab.split(".")
            if (spmabArray.isNotEmpty() && spmabArray.size > 1) {
                spma = spmabArray[0]
                spmb = spmabArray[1]
            }
        }
        // Only sizes 0 and 1 are handled, so two or more keywords leave the views hidden as
        // bindData set them.
        when (jsonArray.size) {
            0 -> {
                moreText.visibility = View.GONE
                moreArrow.visibility = View.GONE
            }
            1 -> {
                val btnJsonObj: JSONObject = jsonArray.getJSONObject(0)
                moreText.text = btnJsonObj.getString("text")
                moreText.visibility = View.VISIBLE
                val trackInfoJson = item.component.property.data?.getJSONObject("action")?.getJSONObject("item")?.getJSONObject("trackInfo")
                // A missing trackInfo gives an empty spmc, while a trackInfo without "spmc" gives
                // null.
                val spmc: String? = if (trackInfoJson != null) trackInfoJson.getString("spmc") else ""
                // Exposure and the click listener are set only when the button has a parseable
                // "action". hasAction is true only if its actionUrl is non-empty.
                val hasAction = btnJsonObj.getJSONObject("action")?.toJavaObject(Action::class.java)?.run {
                    trackInfo.spma = spma
                    trackInfo.spmb = spmb
                    trackInfo.spmc = spmc
                    UserTrackProviderProxy.expose(moreText, trackInfo)
                    moreText.setOnClickListener { onMoreClick(it, this) }
                    !actionUrl.isNullOrEmpty()
                } ?: false
                // The value is compared as the string "true", and the arrow appears only when it
                // is "true" and hasAction holds.
                val moreDisplay: Boolean? = btnJsonObj.getString("showIndicator")?.let { "true" == it }
                when {
                    moreDisplay == null -> moreArrow.visibility = View.GONE
                    moreDisplay == true && hasAction -> moreArrow.visibility = View.VISIBLE
                    else -> moreArrow.visibility = View.GONE
                }
            }
        }
    }

    private fun onMoreClick(view: View, action: Action) {
        // Navigation happens before the click is tracked, and both use the button's trackInfo with
        // spm fields filled in setComponentBtns.
        NavProviderProxy.toUri(moreText.context, action)
        UserTrackProviderProxy.click(moreText, action.trackInfo, true)
    }

    private fun onTitleImageSuccess(successEvent: SuccessEvent?) {
        successEvent?.drawable?.let {
            titlePic.visibility = View.VISIBLE
            titlePic.setImageDrawable(it)
        }
    }

    private fun onTitleImageFail(failEvent: FailEvent?) {
        titlePic.setImageResource(R.drawable.ic_title_horizontal_view_default)
    }

    /**
     * The background is made visible with or without a bitmap. Nothing in bindData hides it again,
     * so once shown it stays shown across rebinds.
     */
    private fun onBackgroundImageSuccess(successEvent: SuccessEvent?) {
        successEvent?.bitmap?.apply {
            listBg.visibility = View.VISIBLE
            listBg.setImageBitmap(this)
        } ?: run { listBg.visibility = View.VISIBLE }
    }

    private fun onBackgroundImageFail(failEvent: FailEvent?) {
        listBg.visibility = View.VISIBLE
    }

}
