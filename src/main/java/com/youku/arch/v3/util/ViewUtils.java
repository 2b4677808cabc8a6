/*
 * Helpers for changing the visibility and background of views that may be null. Every helper skips
 * null views and calls setVisibility only when the value actually changes. The fixed-arity
 * overloads delegate to the single-view form. The varargs forms log the argument count in
 * debuggable builds and catch any Throwable rather than letting it escape, logging it only in
 * debuggable builds. setBackground chooses the API by SDK level.
 */
package com.youku.arch.v3.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;

public class ViewUtils {
    private static final String TAG = "OneArch.ViewUtils";

    /**
     * visibility is a View constant such as VISIBLE, INVISIBLE or GONE. Skipping an unchanged
     * value avoids a redundant setVisibility call.
     */
    public static void setViewVisibility(int visibility, View view) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Java overload resolution prefers these fixed-arity forms for two or three views, so the
     * varargs form runs only for zero, four or more views, or an explicit array.
     */
    public static void setViewVisibility(int visibility, View view1, View view2) {
        setViewVisibility(visibility, view1);
        setViewVisibility(visibility, view2);
    }

    public static void setViewVisibility(int visibility, View view1, View view2, View view3) {
        setViewVisibility(visibility, view1);
        setViewVisibility(visibility, view2);
        setViewVisibility(visibility, view3);
    }

    public static void setViewVisibility(int visibility, View... views) {
        try {
            // Logs -1 when the array itself is null.
            if (AppInfoProviderProxy.isDebuggable()) LogUtil.d(TAG, "setViewVisibility views length:" + (views != null ? views.length : -1));
            if (views == null || views.length == 0) {
                return;
            }
            for (View v : views) {
                // The same change check as the single-view form, so views already in the target
                // state are left alone.
                if (v != null && v.getVisibility() != visibility) {
                    v.setVisibility(visibility);
                }
            }
        } catch (Throwable t) {
            if (AppInfoProviderProxy.isDebuggable()) LogUtil.e(TAG, "set view visibility error : " + t.getMessage());
        }
    }

    /**
     * Makes the view VISIBLE, doing nothing for null or for views already visible.
     */
    public static void showView(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void showView(View view1, View view2) {
        showView(view1);
        showView(view2);
    }

    public static void showView(View view1, View view2, View view3) {
        showView(view1);
        showView(view2);
        showView(view3);
    }

    /**
     * The varargs counterpart of showView; a null or empty array does nothing.
     */
    public static void showView(View... views) {
        if (AppInfoProviderProxy.isDebuggable())
            LogUtil.d(TAG, "showView views length:" + (views != null ? views.length : -1));
        try {
            if (views != null && views.length != 0) {
                for (View v : views) {
                    if (v != null && v.getVisibility() != View.VISIBLE) {
                        v.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Throwable t) {
            if (AppInfoProviderProxy.isDebuggable()) LogUtil.e(TAG, "show view error : " + t.getMessage());
        }
    }

    /**
     * Hides with GONE, so the view also gives up its layout space, not just its drawing.
     */
    public static void hideView(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void hideView(View view1, View view2) {
        hideView(view1);
        hideView(view2);
    }

    public static void hideView(View view1, View view2, View view3) {
        hideView(view1);
        hideView(view2);
        hideView(view3);
    }

    public static void hideView(View... views) {
        if (AppInfoProviderProxy.isDebuggable())
            LogUtil.d(TAG, "hideView views length:" + (views != null ? views.length : -1));
        try {
            if (views != null && views.length != 0) {
                for (View v : views) {
                    // Null views and views already GONE are skipped without a setVisibility call.
                    if (v == null || v.getVisibility() == View.GONE) {
                        continue;
                    }
                    v.setVisibility(View.GONE);
                }
            }
        } catch (Throwable t) {
            if (AppInfoProviderProxy.isDebuggable()) LogUtil.e(TAG, "hide view error: " + t.getMessage());
        }
    }

    /**
     * View.setBackground exists from API 16 (JELLY_BEAN); older levels fall back to
     * setBackgroundDrawable. A null drawable is passed through, which removes the background.
     */
    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable drawable) {
        if (view == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        } catch (Throwable t) {
            // Failures are swallowed; they are logged only in debuggable builds.
            if (AppInfoProviderProxy.isDebuggable()) LogUtil.e(TAG, "setBackground error: " + t.getMessage());
        }
    }
}
