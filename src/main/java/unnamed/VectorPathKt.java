package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class VectorPathKt {
    /**
     * Adds a reflective curve relative to the current point, closes the subpath, and returns the
     * builder's node list.
     */
    public static List appendArcAndClose(PathBuilder builder, float dx1, float dy1, float dx2, float dy2) {
        builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
        builder.close();
        return builder.getNodes();
    }
}
