/*
 * Shows a horizontal list whose item spacing comes from a config map, with a page indicator and a
 * one-time scroll hint when more than three items are reported. initRecyclerSettings resolves
 * dimen resource names from the map into pixel sizes, swaps the list's last item decoration for
 * HorizontalViewItemDecoration and binds the indicator to the list. bindView reads "total" from
 * the data and toggles the indicator and bottom padding. If the hint has not run yet, it starts a
 * coroutine that scrolls forward and then back. Whether the hint has run is tracked by the
 * companion flag and by a FlagStore flag under SCROLLER_TAG_KEY.
 */
package com.alibaba.pictures.bricks.component.home.calendarv2

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.home.HorizontalPageContract
import com.alibaba.pictures.bricks.component.home.calendar.HomeCalendarPresent
import com.alibaba.pictures.bricks.component.home.calendar.NIndicator
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.velnotor.onearch.adapter.component.horizontal.GenericHorizontalView
import com.youku.arch.v3.util.ViewUtil
import com.youku.gaiax.js.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DensityUtil
import unnamed.FlagStore

class HorizontalPageV2View(private val itemView: View) : GenericHorizontalView(itemView),
    HorizontalPageContract.View {

    companion object {

        /**
         * Lives in the companion object, so it is shared by every instance. It is true only while
         * a hint coroutine runs, which keeps a second bind from starting another hint.
         */
        private var SCROLLER_TAG: Boolean = false

        private const val SCROLLER_TAG_KEY = "HOME_CALENDAR_SCROLLER"

        fun setScrollerTag(flag: Boolean) {
            SCROLLER_TAG = flag
        }

        fun getScrollerTagKey(): String {
            return SCROLLER_TAG_KEY
        }
    }

    private val indicator: NIndicator = itemView.findViewById(R.id.indicator)

    private val container: FrameLayout = itemView.findViewById(R.id.container)

    /**
     * Returns 0 when the key is absent. A present value must be a dimen resource name held as a
     * String.
     */
    private fun getDimenId(context: Context, map: Map<String, Any>, key: String): Int {
        return if (map.containsKey(key)) ViewUtil.getIdentifier(context, map[key] as String?, "dimen") else 0
    }

    override fun bindView(json: JSONObject?) {
        val total = if (json != null) {
            try {
                // A missing key or null json gives 0. A value that toString cannot turn into an
                // Int, such as "5.0", falls into the catch and also gives 0.
                json["total"]?.toString()?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                e.message?.apply {
                    Log.e(this)
                }
                0
            }
        } else {
            0
        }
        // For example, total 4 shows the indicator with 4dp bottom padding, while total 3 hides it
        // and uses 1dp.
        indicator.visibility = if (total > 3) View.VISIBLE else View.GONE
        container.setPadding(
            0, 0, 0,
            if (total > 3)
                DensityUtil.dpToPxInt(itemView.context, 4)
            else
                DensityUtil.dpToPxInt(itemView.context, 1)
        )
        if (total > 3 && !SCROLLER_TAG && !FlagStore.isFlagSet(SCROLLER_TAG_KEY)) {
            // Distance is a sixth of the real display width plus 18dp. For example, a 1080px width
            // at density 3 gives 180 + 54 = 234px.
            val scroller = DisplayMetrics.getwidthPixels(
                DensityUtil.getRealDisplayMetrics(recyclerView.context)
            ) / 6 + DensityUtil.dpToPxInt(recyclerView.context, 18)
            // One-time scroll hint: scroll forward, then back, and remember that it was shown
            CoroutineScope(Dispatchers.IO).launch {
                // Set before the first delay, so binds during the wait already see the hint as
                // running.
                setScrollerTag(true)
                delay(3000)
                withContext(Dispatchers.Main) {
                    // smoothScrollBy is called on the main thread and animates over 1500ms.
                    recyclerView.smoothScrollBy(scroller, 0, null, 1500)
                }
                // Waiting 2000ms lets the 1500ms forward scroll finish before scrolling back by
                // the same distance.
                delay(2000)
                withContext(Dispatchers.Main) {
                    recyclerView.smoothScrollBy(-scroller, 0, null, 1500)
                }
                setScrollerTag(false)
                // Once this flag is set, the FlagStore check keeps later binds from replaying the
                // hint.
                FlagStore.setFlag(getScrollerTagKey(), true)
            }
        }
    }

    fun getItemView(): View {
        return itemView
    }

    override fun initRecyclerSettings(pool: RecyclerView.RecycledViewPool?, map: Map<String, Any>?) {
        super.initRecyclerSettings(pool, map)
        // With no map, only the superclass settings apply and no decoration is replaced.
        if (map == null) return
        // A missing key or an unresolved resource name leaves that spacing at 0px.
        val gapId = getDimenId(recyclerView.context, map, "gap")
        val gap = if (gapId != 0) {
            recyclerView.context.resources
                .getDimensionPixelSize(gapId)
        } else {
            0
        }

        val listMarginLeftId = getDimenId(recyclerView.context, map, "listMarginLeft")
        val listMarginLeft = if (listMarginLeftId != 0) {
            recyclerView.context.resources
                .getDimensionPixelSize(listMarginLeftId)
        } else {
            0
        }

        val listMarginRightId = getDimenId(recyclerView.context, map, "listMarginRight")
        val listMarginRight = if (listMarginRightId != 0) {
            recyclerView.context.resources
                .getDimensionPixelSize(listMarginRightId)
        } else {
            0
        }

        val columnCount = if (map["columnCount"] == null) 0 else map["columnCount"] as Int

        // Removes the most recently added decoration before adding this one, so only one
        // decoration of this kind sits at the end.
        recyclerView.removeItemDecorationAt(recyclerView.itemDecorationCount - 1)

        recyclerView.addItemDecoration(
            HorizontalViewItemDecoration(gap, listMarginLeft, listMarginRight, columnCount))

        indicator.bindRecyclerView(recyclerView)

        HomeCalendarPresent.requestInterval = 0

    }

    inner class HorizontalViewItemDecoration(
        private val gap: Int,
        private val listMarginLeft: Int,
        private val listMarginRight: Int,
        columnCount: Int
    ) : RecyclerView.ItemDecoration() {
        /**
         * For example, with gap 8, listMarginLeft 16, listMarginRight 0 and three items, item 0
         * gets left 16, item 1 gets left 8, and item 2 gets left 8 and right 8.
         */
        override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
            val adapter = parent.adapter
            // Without an adapter, outRect is left untouched.
            if (adapter != null) {
                if (itemPosition == 0) {
                    if (listMarginLeft != 0) {
                        outRect.left = listMarginLeft
                    } else {
                        outRect.left = gap
                    }
                } else if (itemPosition == adapter.itemCount - 1) {
                    if (listMarginRight != 0) {
                        outRect.right = listMarginRight
                    } else {
                        outRect.right = gap
                    }
                    outRect.left = gap
                } else {
                    outRect.left = gap
                }
                // A single item is both first and last, but the first branch sets only the left
                // side, so its right side is set here.
                if (itemPosition == 0 && adapter.itemCount == 1) {
                    outRect.right = if (listMarginRight != 0) listMarginRight else gap
                }
            }
        }
    }

}
