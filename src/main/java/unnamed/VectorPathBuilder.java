/*
 * Starts a vector path at (x, y) with one relative line to (x+dx, y+dy) and returns the still-open
 * builder so more segments can be added.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathBuilder {
    public static PathBuilder createPath(float x, float y, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }
}
