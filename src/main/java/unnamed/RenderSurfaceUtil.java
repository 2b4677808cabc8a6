/*
 * Both methods take a render surface and do nothing, so calling them has no effect.
 */
package unnamed;

import io.flutter.embedding.engine.renderer.RenderSurface;

public final class RenderSurfaceUtil {
    public static void releaseSurface(RenderSurface surface) {
        // No-op.
    }

    public static void setSurfaceVisibility(RenderSurface surface, boolean isVisible) {
        // No-op.
    }
}
