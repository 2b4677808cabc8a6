/*
 * Accepts a Flutter TextureRegistry and a page id but does nothing with them.
 */
package unnamed;

import io.flutter.view.TextureRegistry;

public final class TextureUtil {
    public static void bindTextureRegistry(TextureRegistry textureRegistry, int pageId) {

    }
}
