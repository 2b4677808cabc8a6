// Stand-in for the cross-platform UI toolkit's texture registry (io.flutter.view): types only.
package io.flutter.view;

public interface TextureRegistry {
    interface SurfaceTextureEntry {
    }

    interface OnFrameConsumedListener {
    }

    interface OnTrimMemoryListener {
    }

    interface OnScrollChangedListener {
    }
}
