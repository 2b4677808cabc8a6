// Stand-in for the cross-platform UI toolkit's view helpers (io.flutter.util).
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    /** True when the view is an instance of one of the given classes. */
    public static boolean b(Class<?>[] classes, View view) {
        if (classes == null || view == null) {
            return false;
        }
        for (Class<?> c : classes) {
            if (c.isInstance(view)) {
                return true;
            }
        }
        return false;
    }
}
