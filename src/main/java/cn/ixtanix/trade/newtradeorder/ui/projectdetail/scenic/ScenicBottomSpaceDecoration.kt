/*
 * Adds 30 dp of bottom space under the last adapter item only.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import unnamed.DensityUtil3

/**
 * 底部留白
 * */
class ScenicBottomSpaceDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(outRect: Rect,
                              view: View,
                              parent: RecyclerView,
                              state: RecyclerView.State) {
    //找到最后一个位置，为其添加底部留白
    val position = parent.getChildAdapterPosition(view)
    val itemCount = parent.adapter?.itemCount ?: 0
    // With no adapter itemCount is 0, so only a view at position -1, which has no adapter
    // position, would match.
    if (position == itemCount - 1) {
      outRect.bottom = DensityUtil3.dip2px(parent.context, 30f)
    }
  }
}
