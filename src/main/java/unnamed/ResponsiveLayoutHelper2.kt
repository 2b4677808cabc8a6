/*
 * Computes a responsive size for a view during measure and tells a listener when the size class
 * changes. init reads the rc mode attribute and fills in a default width of 6 dp and a default
 * height of 15 dp when they are unset. computeLayout passes the window width, the measure sizes,
 * the mode, the defaults and the key to GridItemSizeCalculator2. It caches the result so the next
 * call can compare against it.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.alibaba.pictures.responsive.R
import com.alibaba.pictures.responsive.size.OnResponsiveListener

class ResponsiveLayoutHelper2(view: View) {
  private val defaultWidthDp = 6
  private val defaultHeightDp = 15
  private var mode: Int = 0
  private var key: String? = null
  var defaultWidth: Int = 0
  var defaultHeight: Int = 0
  private var listener: OnResponsiveListener? = null
  private val view: View
  private var cachedResult: ResponsiveSize? = null

  init {
    this.view = view
  }

  fun init(context: Context, attributeSet: AttributeSet?) {
    if (attributeSet != null) {
      val ta =
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.OneResponsiveLayout, 0, 0)
      this.mode = ta.getInt(R.styleable.OneResponsiveLayout_rc, 0)
      ta.recycle()
    }

    // A nonzero value set by a caller before init is kept.
    if (this.defaultWidth == 0) {
      this.defaultWidth = ScreenUtil.dpToPx(context, this.defaultWidthDp)
    }

    if (this.defaultHeight == 0) {
      this.defaultHeight = ScreenUtil.dpToPx(context, this.defaultHeightDp)
    }
  }

  fun computeLayout(widthMeasureSpec: Int, heightMeasureSpec: Int): ResponsiveSize {
    if (this.cachedResult == null) {
      this.cachedResult = ResponsiveSize()
    }

    // The old widths are captured before reset, which is called on the same object that is handed
    // to the calculator.
    val oldScreenWidth: Int = this.cachedResult!!.getScreenWidth()
    val oldSuggestWidth: Int = this.cachedResult!!.getSuggestWidth()
    this.cachedResult!!.reset()
    val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
    val width = ScreenUtil.getWindowWidth(this.view)
    val result =
      GridItemSizeCalculator2.calculateGridItemSize(width, mode, widthSize, View.MeasureSpec.getSize(heightMeasureSpec), this.defaultHeight, this.defaultWidth, this.key, cachedResult)
    // Notify only when the computed size class changed.
    if (oldSuggestWidth != result.getSuggestWidth() || oldScreenWidth != result.getScreenWidth()) {
      if (listener != null) {
        listener!!.onResponsive(result)
      }
    }

    // The result replaces the cache, so the next call compares its widths with these.
    this.cachedResult = result
    return this.cachedResult!!
  }

  fun setMode(mode: Int) {
    this.mode = mode
  }

  fun setResponsiveListener(listener: OnResponsiveListener?) {
    this.listener = listener
  }

  fun setKey(key: String?) {
    this.key = key
  }
}
