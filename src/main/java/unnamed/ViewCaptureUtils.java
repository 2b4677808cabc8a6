/*
 * Makes bitmaps of a single view, or of an activity's visible window, from the view drawing cache.
 * Each static method hands the call to the instrumentation hook when the hook supports its id.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ViewCaptureUtils {
    private static transient ISurgeon $surgeonFlag;

    public ViewCaptureUtils() {
    }

    /**
     * Returns the view's own drawing cache bitmap, which is left enabled and not destroyed here. A
     * null view, or an exception while building the cache, gives null; the exception is printed.
     */
    public static Bitmap captureView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Bitmap) surgeon.surgeon$dispatch("6", new Object[]{view});
        }
        if (view == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bitmap = view.getDrawingCache();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Nullable
    public static Bitmap captureActivity(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Bitmap) surgeon.surgeon$dispatch("8", new Object[]{activity});
        }
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap drawingCache = decorView.getDrawingCache();
        if (drawingCache == null) {
            return null;
        }
        Rect rect = new Rect();
        // The visible display frame marks the part of the window not covered by system
        // decorations. For example, top 72 and bottom 1800 on a cache 1920 high crop rows 72 to
        // 1800, a height of 1728.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        Bitmap bitmap = null;
        try {
            // The bottom is clamped to the cache height, so the crop never reaches past the source
            // bitmap.
            int height = rect.bottom > drawingCache.getHeight() ? drawingCache.getHeight() : rect.bottom;
            bitmap = Bitmap.createBitmap(drawingCache, 0, rect.top, drawingCache.getWidth(), height - rect.top);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cache is destroyed after the crop whether or not cropping succeeded; a failed crop
        // returns null.
        decorView.destroyDrawingCache();
        return bitmap;
    }
}
