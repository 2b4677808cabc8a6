/*
 * Draws an absolute line to (x, y1), then a vertical line whose length is y2 relative to that
 * point, then closes the subpath.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathBuilderHelper {
    public static void lineToVerticalAndClose(PathBuilder _this, float x, float y1, float y2) {
        _this.lineTo(x, y1);
        _this.verticalLineToRelative(y2);
        _this.close();
    }
}
