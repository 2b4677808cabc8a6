/*
 * Gives a BricksStrokeLinearLayout 3 dp corners, with one 12 dp corner marking the first or last
 * of count items.
 */
package unnamed

import android.content.Context

import com.alibaba.pictures.bricks.view.BricksStrokeLinearLayout

object CornerRadiusHelper {

    fun applyCornerRadius(context: Context, view: BricksStrokeLinearLayout, position: Int, count: Int?) {
            // Position 0 gets 12 dp as the first argument, the last position as the second; the
            // first branch wins, so with count 1, position 0 is treated as first. A null count
            // always falls to the uniform case.
            when {
                count != null && position == 0 -> view.setCornerRadius(
                    DensityUtil3.dpToPx(context, 12f).toFloat(),
                    DensityUtil3.dpToPx(context, 3f).toFloat(),
                    DensityUtil3.dpToPx(context, 3f).toFloat(),
                    DensityUtil3.dpToPx(context, 3f).toFloat()
                )
                count != null && position == count - 1 -> view.setCornerRadius(
                    DensityUtil3.dpToPx(context, 3f).toFloat(),
                    DensityUtil3.dpToPx(context, 12f).toFloat(),
                    DensityUtil3.dpToPx(context, 3f).toFloat(),
                    DensityUtil3.dpToPx(context, 3f).toFloat()
                )
                else -> view.setCornerRadius(
                    DensityUtil3.dpToPx(context, 3f).toFloat(),
                    DensityUtil3.dpToPx(context, 3f).toFloat(),
                    DensityUtil3.dpToPx(context, 3f).toFloat(),
                    DensityUtil3.dpToPx(context, 3f).toFloat()
                )
            }
    }

}
