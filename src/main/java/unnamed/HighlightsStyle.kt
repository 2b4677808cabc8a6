/*
 * An immutable style value holding an optional colour and size plus layout and text tweaks. It
 * gives value equality over all seven fields, with a matching hash, so equal styles can be found
 * in sets or maps.
 */
package unnamed

class HighlightsStyle(val color:Int?,val size:Int?,val flexShrink:Float = 0F,val fakeBold:Boolean = false,val marginLeft:Int = 0,val marginRight:Int=0,val translationY:Int = 0){
 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is HighlightsStyle) return false
  if (color != other.color) return false
  if (size != other.size) return false
  // Uses equals rather than ==, in line with flexShrink.hashCode() in hashCode.
  if (!flexShrink.equals(other.flexShrink)) return false
  if (fakeBold != other.fakeBold) return false
  if (marginLeft != other.marginLeft) return false
  if (marginRight != other.marginRight) return false
  if (translationY != other.translationY) return false
  return true
 }
 override fun hashCode(): Int {
  // This is the usual 31-multiplier fold, and a null colour or size contributes 0.
  var result = color?.hashCode() ?: 0
  result = (31 * result) + (size?.hashCode() ?: 0)
  result = (31 * result) + flexShrink.hashCode()
  // fakeBold adds 1 when true and 0 when false.
  result = (31 * result) + (if (fakeBold) 1 else 0)
  result = (31 * result) + marginLeft
  result = (31 * result) + marginRight
  result = (31 * result) + translationY
  return result
 }
 override fun toString(): String = "CustomHighlightsStyle(color=$color, size=$size, flexShrink=$flexShrink, fakeBold=$fakeBold, marginLeft=$marginLeft, marginRight=$marginRight, translationY=$translationY)"
}
