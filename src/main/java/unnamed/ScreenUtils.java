/*
 * Reads screen metrics: the pixel width and height of the default display, and the status bar
 * height with a density-based fallback.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * 此类提供关于操作屏幕的方法。您可以获取屏幕高度和宽度/显示指标，dp转为px等。
 */
public class ScreenUtils {

    /**
     * 获取屏幕大小
     *
     * @param context Context
     * @return 长度为二的数组，0，1位置分别对应屏幕宽和高
     */
    public static int[] getScreenSizePixels(Context context) {
        int[] screenSize = new int[2];
        // The application context's window service is used, so the size is that of the default
        // display, not of any particular window.
        WindowManager wm = (WindowManager)context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        // Without a window manager the array stays {0, 0}.
        if (wm != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            screenSize[0] = outMetrics.widthPixels;
            screenSize[1] = outMetrics.heightPixels;
        }
        return screenSize;
    }

    /**
     * 获取状态栏高度
     *
     * @param context Context
     * @return 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        int statusHeight = -1;
        // Looks up the framework's own status_bar_height dimension by name. A result of 0 means
        // the resource was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // Fallback of 25dp converted to pixels for the current density; at a density of 3.0
            // this gives 75px.
            statusHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                    context.getResources().getDisplayMetrics());
        }
        return statusHeight;
    }
}
