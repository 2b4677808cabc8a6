/*
 * Deferred task that hands the given sticky header tab list to the fragment to display.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import com.velnotor.onearch.adapter.pom.StickyHeaderTabValue

/**
 * 置顶 Tab 逻辑处理
 */
class StickyHeaderAction(private val fragment: ScenicDetailFragment,
                         private val stickyHeaderTabs: List<StickyHeaderTabValue>) : () -> Unit {
  override fun invoke() {
    fragment.showStickyHeader(stickyHeaderTabs)
  }
}
