package com.taobao.movie.android.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Reads the behavior a view holds as a child of a CoordinatorLayout.
 */
public class BehaviorUtil {

    /** Null for a null view or one not laid out in a CoordinatorLayout. */
    @Nullable
    public static CoordinatorLayout.Behavior getBehavior(@Nullable View view) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            return ((CoordinatorLayout.LayoutParams) params).getBehavior();
        }
        return null;
    }
}
