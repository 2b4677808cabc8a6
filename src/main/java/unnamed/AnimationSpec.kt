/*
 * Pairs an animation type string with the GXIExpression that describes the animation.
 */
package unnamed

import com.alibaba.gaiax.template.GXIExpression

class AnimationSpec(val type: String, val animation: GXIExpression)
