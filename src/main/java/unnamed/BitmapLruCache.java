/*
 * An LruCache of bitmaps keyed by string that weighs each entry in kilobytes, so its capacity is
 * also given in KB.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

	final SkinBitmapLoader owner;

    BitmapLruCache(SkinBitmapLoader owner, int size) {
    	super(size);
    	this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
    }

    // Size in KB
    protected int sizeOfBitmap(String key, Bitmap bitmap) {
        // Integer division rounds down: 4320 row bytes times 1080 rows is 4,665,600 bytes, which
        // weighs 4556 KB, and a bitmap under 1 KB weighs 0.
        return bitmap != null ? bitmap.getRowBytes() * bitmap.getHeight() / 1024 : super.sizeOf(key, bitmap);
    }

}
