/*
 * Converts dp to whole pixels using the view's context, failing with contextName in the message if
 * that context is null.
 */
package unnamed

import android.view.View

import com.alibaba.pictures.bricks.util.DensityUtil

import kotlin.jvm.internal.Intrinsics

fun View.dpToPixels(contextName: String, util: DensityUtil, dp: Int): Int {
  val viewContext = context
  Intrinsics.checkNotNullExpressionValue(viewContext, contextName)
  return util.dpToPxInt(viewContext, dp)
}
