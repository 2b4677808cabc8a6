/*
 * Binds a horizontal tourism spots header: it loads a background picture, shows the tab title as
 * an image or as text, and can show a "more" button with an arrow. Every value comes from the
 * component's property data JSON. The first entry of the "keywords" array gives the button text
 * and an Action parsed from JSON. Clicking the button opens that action's URL and sends its track
 * info, using the spmc read from the "action.item.trackInfo" path. The whole bind runs inside a
 * try that prints and swallows any exception, so a failure partway leaves the view changes made
 * before it in place.
 */
package com.alibaba.pictures.bricks.component.channel.tourism

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.velnotor.oneservice.nav.Action
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.AppEntry
import unnamed.ImageLoader2
import unnamed.UtTracker

class TourismSpotsHorizontalViewHolder(view: View) : GenericHorizontalViewHolder(view) {

    private val btnNameTv = itemView.findViewById<TextView>(R.id.tourism_btn_name)
    private val btnNameArrowTv = itemView.findViewById<BricksIconFontTextView>(R.id.tourism_tab_jiantou)
    private val backgroundPicIv: ImageView = itemView.findViewById(R.id.tourism_spots_tab_background)
    private val tabNamePicIv: ImageView = itemView.findViewById(R.id.tourism_tab_name_pic)
    private val tabNameTextTv: TextView = itemView.findViewById(R.id.tourism_tab_name_text)

    /**
     * Both fields are cleared on every bind before they are set again, so a reused holder never
     * keeps the previous item's button. The click listener reads actionMore when the click
     * happens, so it uses the value from the latest bind.
     */
    private var actionMore: Action? = null
    private var actionMoreTitle: String? = null

    override fun bindData(item: IItem<ItemValue>){
        super.bindData(item)
        try {
            item.component.property.data?.let { holderData ->
                val tabPic = holderData.getString("title") ?: ""
                val tabName = holderData.getString("tabName") ?: ""
                val backgroundPic = holderData.getString("backgroundPic") ?: ""
                val spotsCount = holderData.getString("moreBtnName") ?: ""
                val actionUrl = holderData.getString("actionUrl") ?: ""
                val dispatchId = holderData.getString("dispatchId") ?: ""
                ImageLoader2.with(itemView.context).load(backgroundPic).centerCrop().into(backgroundPicIv)

                val keywords = data?.component?.property?.data?.getJSONArray("keywords")
                val spmc = data?.component?.property?.data?.getJSONObject("action")?.getJSONObject("item")
                    ?.getJSONObject("trackInfo")?.getString("spmc")
                // A missing or empty "keywords" array counts as none, and actionMore and
                // actionMoreTitle then stay cleared.
                actionMore = null
                actionMoreTitle = null
                // A null or empty array counts as no keywords. Otherwise only element 0 is read,
                // and any further keywords are ignored.
                val validKeywords = if (keywords == null || keywords.isEmpty()) null else keywords
                validKeywords?.let {
                    val firstKeyword = it.getJSONObject(0)
                    actionMore = JSON.parseObject(firstKeyword.getString("action"), Action::class.java)
                    actionMoreTitle = firstKeyword.getString("text")
                }

                // Visibility depends only on the title. A non-empty title with a null actionMore
                // still shows the button, but clicks then do nothing.
                if (!actionMoreTitle.isNullOrEmpty()) {
                    btnNameTv.visibility = View.VISIBLE
                    btnNameArrowTv.visibility = View.VISIBLE
                    btnNameTv.text = actionMoreTitle
                    // Each bind sets a new listener, which replaces the one from the earlier bind
                    // on this reused view.
                    btnNameTv.setOnClickListener {
                        actionMore?.let { action ->
                            val url = action.getActionUrl()
                            if (url != null) {
                                AppEntry.session.handleUrl(context, url)
                            }

                            val trackInfo = action.getTrackInfo()
                            if (trackInfo != null) {
                                // spmc stays null when any step of the "action.item.trackInfo"
                                // path is missing, and it is passed on as it is.
                                UtTracker.getInstance().withSpm(spmc, trackInfo.getSpmd())
                                    .withArgs(trackInfo.getArgs()).track()
                            }
                        }
                    }
                } else {
                    btnNameTv.visibility = View.GONE
                    btnNameArrowTv.visibility = View.GONE
                }

                // The image title read from "title" takes precedence over the text tabName. For
                // example, title "" with tabName "Spots" shows the text and hides the image. When
                // both are empty, both views are hidden.
                if (!TextUtils.isEmpty(tabPic)) {
                    tabNamePicIv.visibility = View.VISIBLE
                    ImageLoader2.with(this.itemView.context).load(tabPic).into(tabNamePicIv)
                    tabNameTextTv.visibility = View.GONE
                } else if (!TextUtils.isEmpty(tabName)) {
                    tabNameTextTv.visibility = View.VISIBLE
                    tabNameTextTv.text = tabName
                    tabNamePicIv.visibility = View.GONE
                } else {
                    tabNameTextTv.visibility = View.GONE
                    tabNamePicIv.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
