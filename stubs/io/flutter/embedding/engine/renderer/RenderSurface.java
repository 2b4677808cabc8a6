// Stand-in for the cross-platform UI toolkit's render surface (io.flutter.embedding.engine.renderer).
package io.flutter.embedding.engine.renderer;

public interface RenderSurface {
}
