package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class VectorPathUtils {

    // Two relative line segments, then closes the path and returns its nodes.
    public static List relativeTriangle(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.close();
        // getNodes returns every node added to this builder so far, including any added before
        // this call.
        return pathBuilder.getNodes();
    }
}
