/*
 * A RecyclerView smooth scroller that snaps the target item to the top, takes its scroll speed
 * from the caller and shifts the stop point down by a fixed pixel offset.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** 安全顺滑的滑动处理 */
class CompatSmoothScroller(private val speed: Float,
                           private val offset: Int,
                           context: Context?) : LinearSmoothScroller(context) {

  override fun getVerticalSnapPreference(): Int {
    return SNAP_TO_START
  }

  /**
   * Milliseconds per pixel: speed 25 on a 400-dpi screen gives 0.0625, so a larger speed scrolls
   * slower.
   */
  override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
    return speed / displayMetrics.densityDpi
  }

  override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
    var dy = 0
    try {
      val layoutManager = layoutManager
      if (layoutManager == null || !layoutManager.canScrollVertically()) {
        return 0
      }
      val layoutParams = view.layoutParams as RecyclerView.LayoutParams
      // With SNAP_TO_START the item's top ends offset pixels below the top padding, because the
      // offset is subtracted from both edges.
      dy = calculateDtToFit(layoutManager.getDecoratedTop(view) - layoutParams.topMargin - offset,
          layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin - offset,
          layoutManager.paddingTop,
          layoutManager.height - layoutManager.paddingBottom,
          snapPreference)
    } catch (exception: Exception) {
      // Any failure, such as layout params of another type, falls back to the stock calculation
      // without the offset.
      dy = super.calculateDyToMakeVisible(view, snapPreference)
    }
    return dy
  }
}
