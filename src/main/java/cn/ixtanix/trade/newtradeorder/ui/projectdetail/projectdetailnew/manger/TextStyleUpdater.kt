/*
 * Styles tab titles as the selection changes. A selected tab's title is bold, colored #2E333E and
 * 16dip. An unselected tab's title is not bold, colored #959AA5 and 15dip. Selecting the tab
 * titled 周边 also stores a click flag and hides that tab's red dot. A tab with no TabViewHolder or
 * no title view is skipped.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy
import com.google.android.material.tabs.TabLayout

class TextStyleUpdater : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        TabViewHolder.fromTab(tab)?.let { viewHolder ->
            viewHolder.titleView?.let { textView ->
                textView.paint.isFakeBoldText = true
                textView.setTextColor(Color.parseColor("#2E333E"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                // The match is on the exact title text, so a renamed tab would no longer set the
                // flag or hide the dot.
                if (textView.text == "周边") {
                    // 记录周边tab已被点击，并隐藏其红点
                    LocalKVProxy.e.putInt("merge_click_item", 1)
                    TabViewHolder.fromTab(tab)?.zhoubianRedDot?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * This undoes only the bold flag, color and size. The stored flag and the hidden red dot stay
     * as they are once set.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        TabViewHolder.fromTab(tab)?.let { viewHolder ->
            viewHolder.titleView?.let { textView ->
                textView.paint.isFakeBoldText = false
                textView.setTextColor(Color.parseColor("#959AA5"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
