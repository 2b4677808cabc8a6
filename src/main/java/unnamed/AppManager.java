package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the bitmaps made for a coupon list (by their logo URL) while the list is shown, and the
 * context they were made for. clear and release drop them.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private static Context context;

    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public synchronized void putBitmap(String url, Bitmap bitmap) {
        bitmaps.put(url, bitmap);
    }

    public synchronized Bitmap getBitmap(String url) {
        return bitmaps.get(url);
    }

    public synchronized void clear() {
        bitmaps.clear();
    }

    /** Drops the bitmaps and the context. */
    public synchronized void release() {
        bitmaps.clear();
        context = null;
    }
}
