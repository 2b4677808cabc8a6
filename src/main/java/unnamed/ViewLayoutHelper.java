/*
 * Lays out a view with its bottom set to i plus the view's measured height; for example, i = 10
 * and height 50 give 60.
 */
package unnamed;

import android.view.View;

public final class ViewLayoutHelper {
    public static void layoutWithMeasuredHeight(View view, int i, int i2, int i3, int i4) {
        view.layout(i2, i3, i4, view.getMeasuredHeight() + i);
    }
}
