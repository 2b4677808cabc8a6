/*
 * Measures a child through the vlayout helper, passing parentHeightSpec unchanged and a second
 * spec built from the first two ints' sum with the given mode.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.vlayout.LayoutManagerHelper;

public final class ChildMeasureHelper {
    public static void measureChild(int widthUsed, int heightUsed, int heightMode, LayoutManagerHelper helper, View child, int parentHeightSpec) {
        helper.measureChildWithMargins(child, parentHeightSpec, android.view.View.MeasureSpec.makeMeasureSpec(widthUsed + heightUsed, heightMode));
    }
}
