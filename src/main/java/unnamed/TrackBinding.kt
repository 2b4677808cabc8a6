/*
 * Wraps one tracking expression; toString prints it as GXTrackBinding(track=…).
 */
package unnamed

import com.alibaba.gaiax.template.GXIExpression

/**
 * 跟踪表达式绑定类
 */
data class TrackBinding(val track: GXIExpression) {
    override fun toString(): String = "GXTrackBinding(track=$track)"
}
