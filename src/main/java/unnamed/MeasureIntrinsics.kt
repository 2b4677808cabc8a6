/*
 * Computes Compose intrinsic sizes for a MeasurePolicy by reusing its ordinary measure. Each child
 * is wrapped in a DefaultIntrinsicMeasurable tagged with min or max and with width or height. The
 * policy then measures the wrapped list under a constraint that bounds only the given axis, and
 * the other dimension of the returned layout is the answer. The four short entry points forward
 * unchanged to the matching Of functions, which differ only in the two tags, the bounded axis and
 * the dimension read.
 */
package unnamed

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

public object MeasureIntrinsics {
    @JvmStatic
    public fun maxIntrinsicHeight(policy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return maxIntrinsicHeightOf(policy, intrinsicMeasureScope, measurables, width)
    }

    @JvmStatic
    public fun maxIntrinsicWidth(policy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return maxIntrinsicWidthOf(policy, intrinsicMeasureScope, measurables, height)
    }

    @JvmStatic
    public fun minIntrinsicHeight(policy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        return minIntrinsicHeightOf(policy, intrinsicMeasureScope, measurables, width)
    }

    @JvmStatic
    public fun minIntrinsicWidth(policy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        return minIntrinsicWidthOf(policy, intrinsicMeasureScope, measurables, height)
    }

    // Measures the wrapped children with only the max width bounded and reports the resulting height.
    @JvmStatic
    public fun maxIntrinsicHeightOf(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        // Wraps the caller's scope together with its layout direction, so the policy measures with
        // the caller's density and direction.
        val intrinsicsMeasureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        // Capacity equals the child count, and wrapping keeps the order, so the policy sees each
        // child in the same position; an empty input gives an empty list, which is passed on as
        // is.
        val destination: MutableList<DefaultIntrinsicMeasurable> = ArrayList(measurables.size)
        var index = 0
        val size = measurables.size
        while (index < size) {
            // The Max and Height tags make each wrapped child answer measurement with its max
            // intrinsic height instead of a real measure.
            destination.add(DefaultIntrinsicMeasurable(measurables.get(index), IntrinsicMinMax.Max, IntrinsicWidthHeight.Height))
            ++index
        }
        // Only maxWidth is set, so minWidth and minHeight stay 0 and maxHeight is unbounded; for
        // example, width 200 gives a 0..200 by 0..Infinity constraint, and the height of the
        // policy's layout is returned.
        return with(measurePolicy) { intrinsicsMeasureScope.measure(destination, Constraints(maxWidth = width)) }.height
    }

    // Measures the wrapped children with only the max height bounded and reports the resulting width.
    @JvmStatic
    public fun maxIntrinsicWidthOf(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val intrinsicsMeasureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        val destination: MutableList<DefaultIntrinsicMeasurable> = ArrayList(measurables.size)
        var index = 0
        val size = measurables.size
        while (index < size) {
            destination.add(DefaultIntrinsicMeasurable(measurables.get(index), IntrinsicMinMax.Max, IntrinsicWidthHeight.Width))
            ++index
        }
        // Mirrors the height case: only maxHeight is bounded, here by height, and the layout's
        // width is returned.
        return with(measurePolicy) { intrinsicsMeasureScope.measure(destination, Constraints(maxHeight = height)) }.width
    }

    @JvmStatic
    public fun minIntrinsicHeightOf(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val intrinsicsMeasureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        val destination: MutableList<DefaultIntrinsicMeasurable> = ArrayList(measurables.size)
        var index = 0
        val size = measurables.size
        while (index < size) {
            // The Min tag makes each child answer with its min intrinsic height for the width it
            // is measured with.
            destination.add(DefaultIntrinsicMeasurable(measurables.get(index), IntrinsicMinMax.Min, IntrinsicWidthHeight.Height))
            ++index
        }
        // Uses the same one-sided width bound as the max case; only the tags above differ.
        return with(measurePolicy) { intrinsicsMeasureScope.measure(destination, Constraints(maxWidth = width)) }.height
    }

    @JvmStatic
    public fun minIntrinsicWidthOf(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val intrinsicsMeasureScope = IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection)
        val destination: MutableList<DefaultIntrinsicMeasurable> = ArrayList(measurables.size)
        var index = 0
        val size = measurables.size
        while (index < size) {
            // The Min and Width tags make the children report their min intrinsic widths for the
            // given height.
            destination.add(DefaultIntrinsicMeasurable(measurables.get(index), IntrinsicMinMax.Min, IntrinsicWidthHeight.Width))
            ++index
        }
        return with(measurePolicy) { intrinsicsMeasureScope.measure(destination, Constraints(maxHeight = height)) }.width
    }
}
