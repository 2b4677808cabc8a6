/*
 * Static methods that each take a Flutter SurfaceTextureEntry and a frame-consumed, scroll-changed
 * or trim-memory listener; each method body is empty, so a call changes neither the entry nor the
 * listener.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.flutter.view.TextureRegistry;

public final class TextureRegistryListeners {
    public static void addFrameConsumedListener(@Nullable TextureRegistry.SurfaceTextureEntry surfaceTextureEntry, TextureRegistry.OnFrameConsumedListener onFrameConsumedListener) {
    }

    public static void addScrollChangedListener(@Nullable TextureRegistry.SurfaceTextureEntry surfaceTextureEntry, TextureRegistry.OnScrollChangedListener onScrollChangedListener) {
    }

    public static void addTrimMemoryListener(@Nullable TextureRegistry.SurfaceTextureEntry surfaceTextureEntry, TextureRegistry.OnTrimMemoryListener onTrimMemoryListener) {
    }
}
