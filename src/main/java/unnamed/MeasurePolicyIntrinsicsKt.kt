/*
 * Computes min and max intrinsic widths and heights for a MeasurePolicy by running its ordinary
 * measure logic on wrapped children. Each wrapped child reports one intrinsic size of the real
 * child instead of being laid out. Each of the four core functions wraps every child the same way,
 * builds a scope that carries the caller's layout direction, and bounds one axis by n. It then
 * reads the other axis from the measure result. The four ForPolicy functions only forward to them.
 */
package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

/**
 * n is the available width. Constraints(maxWidth = n) leaves minWidth at 0 and the height
 * unbounded, so for n = 200 the policy measures within width 0..200, and the height it reports is
 * the answer.
 */
fun MeasurePolicy.maxIntrinsicHeight(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    list: List<IntrinsicMeasurable>,
    n: Int
): Int {
    // The list is presized to the child count. An empty list still runs measure with no children,
    // so the result is whatever the policy reports on its own.
    val arrayList: MutableList<Measurable> = ArrayList<Measurable>(list.size)
    val size: Int = list.size
    var i = 0
    while (i < size) {
        val intrinsicMeasurable: IntrinsicMeasurable = list[i]
        // Wrapping with Max and Height makes each child answer measurement with its max intrinsic
        // height instead of a real layout.
        arrayList.add(
            DefaultIntrinsicMeasurable(
                intrinsicMeasurable,
                IntrinsicMinMax.Max,
                IntrinsicWidthHeight.Height
            )
        )
        ++i
    }
    // The scope copies the caller's layout direction, so right-to-left content is measured the
    // same way as in a real pass.
    return IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(
        arrayList,
        Constraints(maxWidth = n)
    ).height
}

/**
 * Mirrors maxIntrinsicHeight with the axes swapped: n bounds the height, and the width of the
 * result is returned.
 */
public fun MeasurePolicy.maxIntrinsicWidth(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    list: List<IntrinsicMeasurable>,
    n: Int
): Int {
    val arrayList: MutableList<Measurable> = ArrayList<Measurable>(list.size)
    val size: Int = list.size
    var i = 0
    while (i < size) {
        val intrinsicMeasurable: IntrinsicMeasurable = list[i]
        arrayList.add(
            DefaultIntrinsicMeasurable(
                intrinsicMeasurable,
                IntrinsicMinMax.Max,
                IntrinsicWidthHeight.Width
            )
        )
        ++i
    }
    return IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(
        arrayList,
        Constraints(maxHeight = n)
    ).width
}

/**
 * Same as maxIntrinsicHeight, except that children report their min intrinsic height.
 */
public fun MeasurePolicy.minIntrinsicHeight(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    list: List<IntrinsicMeasurable>,
    n: Int
): Int {
    val arrayList: MutableList<Measurable> = ArrayList<Measurable>(list.size)
    val size: Int = list.size
    var i = 0
    while (i < size) {
        val intrinsicMeasurable: IntrinsicMeasurable = list[i]
        arrayList.add(
            DefaultIntrinsicMeasurable(
                intrinsicMeasurable,
                IntrinsicMinMax.Min,
                IntrinsicWidthHeight.Height
            )
        )
        ++i
    }
    return IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(
        arrayList,
        Constraints(maxWidth = n)
    ).height
}

/**
 * Same as maxIntrinsicWidth, except that children report their min intrinsic width. For n = 100,
 * the policy sees height 0..100 and unbounded width.
 */
public fun MeasurePolicy.minIntrinsicWidth(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    list: List<IntrinsicMeasurable>,
    n: Int
): Int {
    val arrayList: MutableList<Measurable> = ArrayList<Measurable>(list.size)
    val size: Int = list.size
    var i = 0
    while (i < size) {
        val intrinsicMeasurable: IntrinsicMeasurable = list[i]
        arrayList.add(
            DefaultIntrinsicMeasurable(
                intrinsicMeasurable,
                IntrinsicMinMax.Min,
                IntrinsicWidthHeight.Width
            )
        )
        ++i
    }
    return IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(
        arrayList,
        Constraints(maxHeight = n)
    ).width
}

/**
 * Each ForPolicy function forwards its three arguments unchanged to the matching intrinsic
 * function above.
 */
fun MeasurePolicy.maxHeightForPolicy(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    list: List<IntrinsicMeasurable>,
    n: Int
): Int = maxIntrinsicHeight(intrinsicMeasureScope, list, n)

fun MeasurePolicy.maxWidthForPolicy(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    list: List<IntrinsicMeasurable>,
    n: Int
): Int = maxIntrinsicWidth(intrinsicMeasureScope, list, n)

fun MeasurePolicy.minHeightForPolicy(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    list: List<IntrinsicMeasurable>,
    n: Int
): Int = minIntrinsicHeight(intrinsicMeasureScope, list, n)

fun MeasurePolicy.minWidthForPolicy(
    intrinsicMeasureScope: IntrinsicMeasureScope,
    list: List<IntrinsicMeasurable>,
    n: Int
): Int = minIntrinsicWidth(intrinsicMeasureScope, list, n)
