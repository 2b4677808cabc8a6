/*
 * Restyles top tab titles as the selection changes: the selected title becomes bold, dark and
 * 16dp, and an unselected one plain, grey and 15dp. Reselection does nothing.
 */
package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy
import com.google.android.material.tabs.TabLayout

class TabSelectionListener: TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabWrapper = TopTabViewHolder.fromTab(tab)
        tabWrapper?.titleView?.apply {
            paint.isFakeBoldText = true
            setTextColor(Color.parseColor("#2E333E"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            // Selecting the tab titled 周边 stores merge_click_item as 1 in local key-value storage
            // and hides that tab's tag layout.
            if (text == "周边") {
                LocalKVProxy.putInt("merge_click_item", 1)
                TopTabViewHolder.fromTab(tab)?.tagLayout?.visibility = View.GONE
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        TopTabViewHolder.fromTab(tab)?.titleView?.apply {
            paint.isFakeBoldText = false
            setTextColor(Color.parseColor("#959AA5"))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
