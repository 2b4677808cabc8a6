package unnamed;

import android.content.Context;

public class DisplayUtil2 {


    /**
     * Convert Dp unit to Px value
     *
     * @param context default Context
     * @param dpValue dp value
     * @return px value
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtil4.getStatusBarHeight();
    }

    public static int getNavigationBarHeight(Context context) {
        return DensityUtil4.getNavigationBarHeight();
    }
}
