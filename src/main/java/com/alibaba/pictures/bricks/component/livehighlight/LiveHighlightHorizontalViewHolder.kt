/*
 * Binds a horizontally scrolling live-highlight card. bindData sizes the child list, sets margins
 * and a loop flag by the component's child count, and doubles the child list when looping. It then
 * lets the superclass bind and fills the header views from the item's data. While looping, a Timer
 * fires every 5 seconds off the main thread and posts scroll steps to a main-looper Handler,
 * returning to the start after a full pass. bindData and the timer task share the Timer, handler,
 * loopCount and isLoop; the "go to all" click goes through onGoToAllClick.
 */
package com.alibaba.pictures.bricks.component.livehighlight

import android.os.Handler
import android.os.Looper
import android.taobao.windvane.util.DPUtil
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.bricks.view.RoundImageView
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import java.util.Timer
import java.util.TimerTask
import unnamed.ImageLoader2
import unnamed.NavigatorProxy
import unnamed.UtTracker

class LiveHighlightHorizontalViewHolder(view: View) : GenericHorizontalViewHolder(view) {


    var live_card_info: LinearLayout = view.findViewById(R.id.live_card_info)
    var live_card_bg_pic: RoundImageView = view.findViewById(R.id.live_card_bg_pic)
    var live_card_name: TextView = view.findViewById(R.id.live_card_name)
    var live_card_flag: ImageView = view.findViewById(R.id.live_card_flag)
    var live_card_all: TextView = view.findViewById(R.id.live_card_all)
    var live_card_go_to_all: View = view.findViewById(R.id.live_card_go_to_all)
    var live_card_all_icon: BricksIconFontTextView = view.findViewById(R.id.live_card_all_icon)


    private var itemType: Int = 0

    /**
     * Step width base in dp for one auto-scroll move: 158 when the component has one child,
     * otherwise 153.
     */
    private var loopBasedx: Float = 0f


    override fun bindData(item: IItem<ItemValue>) {
        var count = 0
        var size = 0
        var actionName = ""
        var actionUrl: String? = ""
        var backUpActionName: String? = ""
        var keywordsText = ""
        var backPic = ""
        var title = ""
        try {
            itemType = item.type
            count = item.component.childCount
            size = item.property.children?.size ?: 0
            // A rebind can see the list already doubled by an earlier bind; halving keeps size at
            // the original entry count, e.g. 6 children made of 3 repeated gives size 3.
            if (isDoubled(item.property.children)) size /= 2
            for (i in 0 until size) {
                // Only the first size entries are written, but the doubled half holds the same
                // object references, so the second half sees the same data.
                item.property.children?.get(i)?.data?.put("isShowBg", count == 1)
                item.property.children?.get(i)?.data?.put(
                    "backPic",
                    item.property?.data?.getString("backPic")
                )
            }

            val layoutParams = live_card_info.layoutParams as FrameLayout.LayoutParams
            val recyclerLayoutParams = recyclerView.layoutParams as LinearLayout.LayoutParams
            // The number of child components in the parent decides the margins, the step width and
            // how many children are needed to start looping.
            when (count) {
                2 -> {
                    loopBasedx = 153f
                    layoutParams.setMargins(DPUtil.a(9F), DPUtil.a(12F), DPUtil.a(9F), 0)
                    recyclerLayoutParams.setMargins(0, 0, 0, 0)
                    if (size >= 2) { // 2个才需要轮播
                        isLoop = true
                        // Appending the list to itself gives the repeat copy the timer scrolls
                        // into before jumping back; the isDoubled check stops a rebind from
                        // growing it again.
                        if (!isDoubled(item.property.children)) item.property.children?.addAll(item.property.children!!)
                    } else {
                        isLoop = false
                    }
                }
                1 -> {
                    loopBasedx = 158f
                    layoutParams.setMargins(0, 0, DPUtil.a(9F), 0)
                    recyclerLayoutParams.setMargins(0, DPUtil.a(4F), 0, 0)

                    // With one child component, looping needs at least 3 entries rather than 2.
                    if (size >= 3) {// 足够3个才需要轮播
                        isLoop = true
                        if (!isDoubled(item.property.children)) item.property.children?.addAll(item.property.children!!)
                    } else {
                        isLoop = false
                    }
                }
                else -> {
                    loopBasedx = 153f
                    layoutParams.setMargins(DPUtil.a(9F), DPUtil.a(12F), DPUtil.a(9F), 0)
                    recyclerLayoutParams.setMargins(0, 0, 0, 0)
                    isLoop = false
                }

            }

            live_card_info.layoutParams = layoutParams
            recyclerView.layoutParams = recyclerLayoutParams


            // Called after the child list and layout params are changed, so the superclass
            // receives the doubled list.
            super.bindData(item)

            // a parsing failure is only logged; the card is still bound with what was read
            try {
                item.property.data?.let {

                    backPic = it.getString("backPic") ?: ""
                    title = it.getString("title") ?: ""
                    actionName = it.getString("actionName") ?: ""
                    actionUrl = it.getString("actionUrl")

                    it.getJSONArray("keywords")?.let { keywords ->
                        if (keywords.isNotEmpty()) {
                            val keyword0 = keywords.getJSONObject(0)
                            keywordsText = keyword0.getString("text") ?: ""
                            // The first keyword's action URL is kept as the click fallback used by
                            // onGoToAllClick.
                            backUpActionName = keyword0.getJSONObject("action").getString("actionUrl")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure before this point skips all view updates and leaves any running timer
            // untouched.
            return
        }
        try {
            // INVISIBLE rather than GONE keeps the background and flag's layout space when there
            // is a single child component.
            if (count>1) {
                live_card_bg_pic.visibility = View.VISIBLE
                live_card_flag.visibility = View.VISIBLE
                live_card_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            } else {
                live_card_bg_pic.visibility = View.INVISIBLE
                live_card_flag.visibility = View.INVISIBLE
                live_card_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }

            ImageLoader2.with(itemView.context).load(backPic ?: "").placeholder(R.drawable.bricks_uikit_default_image_bg_gradient)
                .error(R.drawable.bricks_uikit_default_image_bg_gradient).into(live_card_bg_pic)

            live_card_name.text = title ?: ""


            if (itemType == TYPE_BRAND_LIVE) {
                live_card_flag.setImageResource(R.drawable.live_brand_flag)
            } else {
                live_card_flag.setImageResource(R.drawable.live_venue_flag)
            }


            // Brand items always show the arrow icon and fall back to the keyword text. Other
            // items hide the icon and clear the label when actionName is empty.
            if (itemType == TYPE_BRAND_LIVE) {
                live_card_all_icon.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(actionName)) {
                    live_card_all.text = actionName
                } else {
                    live_card_all.text = keywordsText
                }
                UtTracker.instance.expose().exposePage(ARG_MODULE).exposeSpm(ARG_PROJECT_PARAM, "brand", "more").sendExpose()
            } else {
                if (!TextUtils.isEmpty(actionName)) {
                    live_card_all_icon.visibility = View.VISIBLE
                    live_card_all.text = actionName
                    UtTracker.instance.expose().exposePage(ARG_MODULE).exposeSpm(ARG_PROJECT_PARAM, "venue", "more").sendExpose()
                } else {
                    live_card_all_icon.visibility = View.GONE
                    live_card_all.text = ""
                }
            }

            // The listener captures this bind's URLs, so a recycled holder gets fresh values on
            // each bind.
            live_card_go_to_all.setOnClickListener(ClickActionListener(actionUrl, this, backUpActionName))



            // Scroll step per tick: with count 1 it is 158 × 2 + 24 = 340, otherwise 153 + 12 =
            // 165, passed through DPUtil.a.
            val width = if (count==1) {
                DPUtil.a(loopBasedx * 2 + 12F + 12F)
            } else {
                DPUtil.a(loopBasedx + 12F)
            }

            // A recycled holder may still have a timer and posted scrolls from its previous item;
            // clearing them first stops two loops from driving the same list.
            mTimer?.cancel()
            handler.removeCallbacksAndMessages(null)
            if (isLoop) {
                if (mTimer != null) {
                    mTimer?.cancel()
                    handler.removeCallbacksAndMessages(null)
                }
                // The counter starts at 1 so that size − 1 scroll steps happen before the jump
                // back.
                loopCount = 1
                mTimer = Timer()
                // First tick after 5000 ms, then every 5000 ms. run executes on the Timer thread,
                // so it only changes loopCount and posts view work to the main handler.
                mTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        // Trace with size 3: ticks 1 and 2 post scrolls and raise loopCount to 3;
                        // tick 3 sees loopCount == size, resets it to 1 and posts the jump to the
                        // start.
                        when {
                            loopCount == size -> {
                                loopCount = 1
                                handler.post(BindRunnable(this@LiveHighlightHorizontalViewHolder))
                            }
                            loopCount < size -> {
                                handler.post(SnapPositionTask(this@LiveHighlightHorizontalViewHolder, width))
                                loopCount++
                            }
                        }

                    }
                }, 5000, 5000)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var isLoop = false

    /**
     * True only for an even, non-empty list whose first half matches its second half by identity.
     * For example, [a,b,a,b] gives true, while [a,b,c], empty and null give false.
     */
    private fun isDoubled(list: List<*>?): Boolean {
        val n = list?.size ?: 0
        return n > 0 && n % 2 == 0 && (0 until n / 2).all { list!![it] === list[it + n / 2] }
    }

    /**
     * Written by the Timer thread and reset by bindData on the main thread.
     */
    var loopCount = 1
    private var mTimer: Timer? = null


    /**
     * Bound to the main looper so runnables posted from the Timer thread touch views on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())


    internal class ClickActionListener(
        private val actionUrl: String?,
        private val mViewHolder: LiveHighlightHorizontalViewHolder,
        private val backUpActionName: String?
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            onGoToAllClick(actionUrl, mViewHolder, backUpActionName, v)
        }
    }


    /**
     * Posted when the loop wraps, to jump the list back to its first entry.
     */
    internal class BindRunnable(private val mViewHolder: LiveHighlightHorizontalViewHolder) : Runnable {

        override fun run() {
            scrollRecyclerToStart(mViewHolder)
        }
    }



    /**
     * Carries the step width computed in bindData for the current item.
     */
    internal class SnapPositionTask(
        private val mViewHolder: LiveHighlightHorizontalViewHolder,
        private val width: Int
    ) : Runnable {

        override fun run() {
            scrollRecyclerBy(mViewHolder, width)
        }
    }



    companion object {
        //可以横向滚动的直播卡片
        const val TYPE_BRAND_LIVE = 7668 //品牌直播集合页
        const val ARG_PROJECT_PARAM = "live"
        const val ARG_MODULE = "live"

        private fun onGoToAllClick(
            actionUrl: String?,
            holder: LiveHighlightHorizontalViewHolder,
            backUpActionName: String?,
            v: View
        ) {

            // actionUrl wins whenever it is non-empty. The keyword fallback is used only for brand
            // items, so a non-brand item without actionUrl does nothing on click.
            if (!TextUtils.isEmpty(actionUrl)) {
                NavigatorProxy.handleUrl(holder.itemView.context, actionUrl)
                if (holder.itemType == TYPE_BRAND_LIVE) {
                    UtTracker.instance.click().clickPage(ARG_MODULE).clickSpm(ARG_PROJECT_PARAM, "brand", "more").sendClick()
                } else {
                    UtTracker.instance.click().clickPage(ARG_MODULE).clickSpm(ARG_PROJECT_PARAM, "venue", "more").sendClick()
                }

            } else if (!TextUtils.isEmpty(backUpActionName)) {
                if (holder.itemType == TYPE_BRAND_LIVE) {
                    NavigatorProxy.handleUrl(holder.itemView.context, backUpActionName)
                    UtTracker.instance.click().clickPage(ARG_MODULE).clickSpm(ARG_PROJECT_PARAM, "brand", "more").sendClick()
                }
            }
        }

        private fun scrollRecyclerToStart(holder: LiveHighlightHorizontalViewHolder) {

            (holder.recyclerView.layoutManager as LinearLayoutManager).apply {
                // Jumps without animation to position 0 at offset 0, then sets stackFromEnd on the
                // same layout manager.
                scrollToPositionWithOffset(0, 0)
                stackFromEnd = true
            }



        }



        private fun scrollRecyclerBy(holder: LiveHighlightHorizontalViewHolder, width: Int) {
            // Scrolls only on the x axis by the precomputed step width.
            holder.recyclerView.smoothScrollBy(width, 0)
        }
    }
}
