/*
 * Groups static methods that take a nullable Flutter texture entry and a frame-consumed,
 * trim-memory or scroll-changed listener; as written, each returns without acting on either
 * argument.
 */
package unnamed;

import androidx.annotation.Nullable;

import io.flutter.view.TextureRegistry;

public final class TextureListenerHelper {
  public static void addOnFrameConsumedListener(
      @Nullable TextureRegistry.SurfaceTextureEntry entry,
      TextureRegistry.OnFrameConsumedListener listener) {};

  public static void addOnTrimMemoryListener(
      @Nullable TextureRegistry.SurfaceTextureEntry entry,
      TextureRegistry.OnTrimMemoryListener listener) {};

  public static void addOnScrollChangedListener(
      @Nullable TextureRegistry.SurfaceTextureEntry entry,
      TextureRegistry.OnScrollChangedListener listener) {};
}
