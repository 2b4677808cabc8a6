/*
 * Keeps a floating month title above a timeline RecyclerView in step with scrolling. Each
 * updateFloatTitle call finds the first item at position type 6 and hides the title while the row
 * under the title bar is above it. It pushes the title up as the next month header slides under it
 * and rebinds the header view when the month changes.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineMonthHeaderItem
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineMonthHeaderView
import com.taobao.movie.android.home.R

class FloatTimeTitleController(
    private val mTitleBar: View,
    private val mFloatTimeTitleWrapper: ViewGroup
) {

    private val monthHeaderView: TimeLineMonthHeaderView? =
        mFloatTimeTitleWrapper.findViewById(R.id.profile_float_time_title)

    private var lastMonthId: Long = 0

    fun updateFloatTitle(view: RecyclerView?) {
        if (view == null) {
            return
        }
        val adapter = view.adapter as? CustomRecyclerAdapter ?: return

        // first item whose position type is 6; no floating title above it
        var firstHeaderPos = -1
        val itemCount = adapter.itemCount
        for (i in 0 until itemCount) {
            val item = adapter.getItem(i)
            if (item is PositionAwareDataItem
                && item.itemPosition == 6
            ) {
                firstHeaderPos = i
                break
            }
        }
        if (firstHeaderPos < 0) {
            return
        }

        // Probes just below the title bar's horizontal center to find the row showing at the top
        // of the list.
        val x = mTitleBar.width / 2f
        val y = mTitleBar.bottom + 1f

        val topItem = view.findChildViewUnder(x, y)
        // -1 when no child is at that point; -1 is below any header index, so the title hides.
        val firstVisiblePosition = if (topItem != null) {
            view.getChildAdapterPosition(topItem)
        } else {
            -1
        }
        if (firstVisiblePosition < firstHeaderPos) {
            if (mFloatTimeTitleWrapper.visibility != View.GONE) {
                mFloatTimeTitleWrapper.visibility = View.GONE
            }
            return
        }
        // The call that makes the title visible skips the offset step; later calls apply it.
        if (mFloatTimeTitleWrapper.visibility == View.GONE) {
            mFloatTimeTitleWrapper.visibility = View.VISIBLE
        } else {
            val float_h = mFloatTimeTitleWrapper.bottom

            // push the floating title up while the next month header overlaps it
            val topItem2 = view.findChildViewUnder(x, float_h + 1f)
            // If the row just below the title's bottom is a month header, the title scrolls up by
            // how far that header's top has risen past the bottom: bottom 120 and header top 80
            // give 40. Any other row resets the offset to 0.
            if (topItem2 != null) {
                val pos = view.getChildAdapterPosition(topItem2)
                val firstDataItem = adapter.getItem(pos)
                val crossDistance = if (firstDataItem is TimeLineMonthHeaderItem) {
                    float_h - topItem2.top
                } else {
                    0
                }
                mFloatTimeTitleWrapper.scrollTo(0, crossDistance)
            }
        }

        // Walks back from the top visible row to the nearest month header. firstVisiblePosition is
        // at least firstHeaderPos here, so the loop starts at a non-negative index.
        val monthIdLong: Long? = if (firstVisiblePosition < adapter.itemCount) {
            var monthId: Long? = null
            for (i in firstVisiblePosition downTo 0) {
                val item = adapter.getItem(i)
                if (item is TimeLineMonthHeaderItem) {
                    monthId = item.getData()
                    break
                }
            }
            monthId
        } else {
            null
        }
        if (monthIdLong != null) {
            val monthId = monthIdLong.toLong()
            // Binds only on a change of month, not on every scroll update.
            if (monthId != lastMonthId) {
                monthHeaderView?.bindData(monthId, true)
                lastMonthId = monthId
            }
        }
    }

}
