/*
 * Groups the x and y offsets, blur, spread and color of one shadow as read-only properties.
 */
package unnamed

class BoxShadow (
    val xOffset : TargetSize,
    val yOffset : TargetSize,
    val blurOffset : TargetSize,
    val spreadOffset : TargetSize,
    val color : ColorValue
)
