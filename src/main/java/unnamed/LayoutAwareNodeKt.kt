/*
 * Adds three extension callbacks to LayoutAwareModifierNode for lookahead placement, placement and
 * measurement, each with an empty body, so calls return immediately.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LookaheadLayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode

// No-op default callbacks for layout-aware nodes
fun LayoutAwareModifierNode.onLookaheadPlaced(coordinates: LookaheadLayoutCoordinates) {}

fun LayoutAwareModifierNode.onPlaced(coordinates: LayoutCoordinates) {}

fun LayoutAwareModifierNode.onMeasured(size: Long) {}
