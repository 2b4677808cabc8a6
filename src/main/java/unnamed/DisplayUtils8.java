/*
 * Returns a width and height pair taken from a DisplayMetrics, swapped when a requested
 * orientation strategy calls for it. Both methods read the default display's rotation through the
 * application context's window service and infer whether the device's natural orientation is
 * portrait. A strategy of 2 or 3 then decides on the swap, and any other strategy leaves the pair
 * as read. The first method judges the natural orientation from the passed metrics, the second
 * from the display's own metrics. On any throwable both log it and return the passed width and
 * height unswapped.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.braletro.support.basics.AppContextHolder;
import com.braletro.support.utility.LogUtils;

public class DisplayUtils8 {

    @NonNull
    public static int[] getOrientedSize(@NonNull DisplayMetrics resources, int strategy) throws Throwable {
        try {
            int rotation = ((WindowManager) AppContextHolder.a.getSystemService("window")).getDefaultDisplay().getRotation();
            int widthPixels = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(resources);
            int heightPixels = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(resources);
            // true when the device's natural orientation is portrait
            boolean naturalPortrait = (rotation == 0 || rotation == 2) && heightPixels >= widthPixels;
            // Rotation 0 or 2 means the screen sits as in its natural orientation and 1 or 3 means
            // a quarter turn, so tall metrics at 0 or 2, or wide ones at 1 or 3, mark a
            // portrait-native device.
            if (!naturalPortrait) {
                naturalPortrait = (rotation == 1 || rotation == 3) && widthPixels >= heightPixels;
            }
            // 1 marks a current portrait size and 2 a landscape one; a square counts as portrait
            // because the test is height at least width.
            int orientation = heightPixels >= widthPixels ? 1 : 2;
            // swap width and height depending on the requested strategy
            if (strategy == 2 ? naturalPortrait != ((orientation == 1)) : strategy == 3 && naturalPortrait == ((orientation == 1))) {
                // Strategy 2 swaps when the current orientation differs from the natural one,
                // strategy 3 when it matches. Example: 1080x2340 at rotation 0 is natural portrait
                // and currently portrait, so strategy 3 returns 2340x1080 while strategy 2 keeps
                // 1080x2340.
                int temp = heightPixels;
                heightPixels = widthPixels;
                widthPixels = temp;
            }
            return new int[]{widthPixels, heightPixels};
        } catch (Throwable th) {
            LogUtils.error("DisplayUtils", "failed to get display metrics by strategy", th);
            return new int[]{com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(resources),
                    com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(resources)};
        }
    }

    /**
     * Works like getOrientedSize, except that the natural orientation is judged from the default
     * display's own metrics, so the passed metrics may describe a size other than the screen.
     */
    public static int[] getOrientedSizeFromDisplay(@NonNull DisplayMetrics resources, int strategy) throws Throwable {
        try {
            Display display = ((WindowManager) AppContextHolder.a.getSystemService("window")).getDefaultDisplay();
            int rotation = display.getRotation();
            android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
            // Fills the new metrics object from the display through the wrapper, giving a
            // reference size independent of the passed metrics.
            com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getMetrics(display, displayMetrics);
            int displayHeight = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(displayMetrics);
            int displayWidth = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(displayMetrics);
            // true when the device's natural orientation is portrait
            boolean naturalPortrait = (rotation == 0 || rotation == 2) && displayHeight >= displayWidth;
            if (!naturalPortrait) {
                naturalPortrait = (rotation == 1 || rotation == 3) && displayWidth >= displayHeight;
            }
            int widthPixels = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(resources);
            int heightPixels = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(resources);
            boolean isPortrait = heightPixels >= widthPixels;
            // swap width and height depending on the requested strategy
            if (strategy == 2 ? naturalPortrait && widthPixels > heightPixels : strategy == 3 && naturalPortrait == isPortrait) {
                // Strategy 2 here swaps only when the device is natural portrait and the passed
                // size is strictly wider than tall, so a square or a landscape-native device keeps
                // its order; strategy 3 swaps when natural and current orientation agree.
                int temp = heightPixels;
                heightPixels = widthPixels;
                widthPixels = temp;
            }
            return new int[]{widthPixels, heightPixels};
        } catch (Throwable th) {
            LogUtils.error("DisplayUtils", "failed to get display metrics by strategy", th);
            return new int[]{com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(resources),
                    com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(resources)};
        }
    }
}
