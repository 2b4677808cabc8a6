/*
 * Builds a vector path holding a single straight segment between two points.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathUtil {

    public static PathBuilder createLinePath(float startX, float startY, float endX, float endY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineTo(endX, endY);

        // The builder is returned rather than its nodes, so callers can append further commands.
        return pathBuilder;
    }

}
