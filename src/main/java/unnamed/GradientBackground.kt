/*
 * Builds either a background drawable or a text shader from an orientation and a list of color
 * values. createDrawable turns each value into a color int with toColor. createShader instead
 * resolves each color against the view's context and sizes the gradient from the view's layout
 * params.
 */
package unnamed

import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import com.alibaba.gaiax.template.GXStyleConvert

class GradientBackground(private val direction: GradientDrawable.Orientation, private val colors: List<ColorValue>) {

  fun createDrawable(): GradientDrawable? {
    return if (colors.size == 1) {
      // A gradient needs at least two stops, so a single color is repeated.
      val color = colors[0].toColor()
      OrientedGradientDrawable(direction, intArrayOf(color, color))
    } else {
      // An empty list also takes this branch and produces an empty color array.
      OrientedGradientDrawable(direction, colors.map { it.toColor() }.toIntArray())
    }
  }

  fun createShader(view: TextView): Shader? {
    // The size comes from the layout params, not the measured size, so it matches whatever values
    // were set there.
    val height = view.layoutParams.height.toFloat()
    val width = view.layoutParams.width.toFloat()
    return if (colors.size == 1) {
      val color = colors[0].resolveColor(view.context)
      GXStyleConvert.l().f(width, height, direction, intArrayOf(color, color))
    } else {
      GXStyleConvert.l().f(width, height, direction, colors.map { it.resolveColor(view.context) }.toIntArray())
    }
  }
}
