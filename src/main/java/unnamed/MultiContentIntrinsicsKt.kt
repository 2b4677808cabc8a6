/*
 * Computes the four intrinsic sizes of a MultiContentMeasurePolicy by running its ordinary measure
 * pass over wrapped children. Each child is wrapped in a DefaultIntrinsicMeasurable that, when
 * measured, answers with its min or max intrinsic width or height instead of a real layout, and
 * the nested list shape, one inner list per content slot, is kept. The measure runs in an
 * IntrinsicsMeasureScope and only the width or height of its result is read.
 */
package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastMap

fun MultiContentMeasurePolicy.minIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int
): Int {
    val mapped = measurables.fastMap { list ->
        list.fastMap { DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height) }
    }
    // Only the given width is bounded; min sizes stay 0 and height is unbounded, so e.g. width 300
    // asks the policy how tall its content gets within 300 pixels.
    val constraints = Constraints(maxWidth = width)
    // The scope copies density and layout direction from the caller, and measure is the policy's
    // own member, invoked with that scope as its receiver.
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(mapped, constraints).height
}

fun MultiContentMeasurePolicy.minIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int
): Int {
    val mapped = measurables.fastMap { list ->
        list.fastMap { DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width) }
    }
    // Mirror of the height case: only the height is bounded and the width of the result is
    // returned.
    val constraints = Constraints(maxHeight = height)
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(mapped, constraints).width
}

fun MultiContentMeasurePolicy.maxIntrinsicHeight(
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int
): Int {
    val mapped = measurables.fastMap { list ->
        list.fastMap { DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height) }
    }
    val constraints = Constraints(maxWidth = width)
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(mapped, constraints).height
}

fun MultiContentMeasurePolicy.maxIntrinsicWidth(
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int
): Int {
    val mapped = measurables.fastMap { list ->
        list.fastMap { DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width) }
    }
    val constraints = Constraints(maxHeight = height)
    return IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(mapped, constraints).width
}
