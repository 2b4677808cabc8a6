package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Memory cache of the avatars that the account-link pages load, by key (ImageKeyUtil). */
public class ImageCache {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static Bitmap getBitmap(String key) {
        return key == null ? null : CACHE.get(key);
    }

    public static void putBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            CACHE.put(key, bitmap);
        }
    }
}
