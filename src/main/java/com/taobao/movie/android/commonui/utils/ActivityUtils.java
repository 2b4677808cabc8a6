package com.taobao.movie.android.commonui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.taobao.movie.android.commonui.widget.MToolBar;

/**
 * Liveness checks for activities, fragments and contexts, visibility setters and view capture;
 * the checks and setters go through {@link UiUtils}.
 */
public class ActivityUtils {

    /**
     * Finds views of one activity by id and keeps each found view, so later lookups skip
     * findViewById.
     */
    public static class ViewFinder {
        private final SparseArray<View> views = new SparseArray<>();

        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int id, Activity activity) {
            View view = views.get(id);
            if (view == null && activity != null) {
                view = activity.findViewById(id);
                if (view != null) {
                    views.put(id, view);
                }
            }
            return (T) view;
        }
    }

    public static boolean isAlive(Activity activity) {
        return UiUtils.isActivityAlive(activity);
    }

    public static boolean isAlive(Fragment fragment) {
        return UiUtils.isFragmentAttached(fragment);
    }

    public static boolean isActivityAlive(Activity activity) {
        return UiUtils.isActivityAlive(activity);
    }

    /** Alive and not yet destroyed. */
    public static boolean isActivityValid(Activity activity) {
        return UiUtils.isContextAlive(activity);
    }

    public static boolean isValid(Activity activity) {
        return isActivityValid(activity);
    }

    public static boolean isValid(Fragment fragment) {
        return isFragmentValid(fragment);
    }

    public static boolean isValidContext(Context context) {
        return UiUtils.isContextAlive(context);
    }

    public static boolean a(Context context) {
        return UiUtils.isContextAlive(context);
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        return UiUtils.isFragmentAttached(fragment);
    }

    /** Attached, with a context, and its activity not destroyed. */
    public static boolean isFragmentValid(Fragment fragment) {
        return UiUtils.isFragmentAttached(fragment) && fragment.getContext() != null
                && !fragment.getActivity().isDestroyed();
    }

    public static boolean setVisibility(View view, int visibility) {
        return UiUtils.setViewVisibility(view, visibility);
    }

    public static boolean setViewVisibility(View view, int visibility) {
        return UiUtils.setViewVisibility(view, visibility);
    }

    public static boolean setViewsVisibility(int visibility, View... views) {
        return UiUtils.setVisibilityForViews(visibility, views);
    }

    public static void setToolBarAlpha(Activity activity, MToolBar toolBar, float alpha) {
        UiUtils.applyActivityToolBarAlpha(activity, toolBar, alpha, false);
    }

    /**
     * Draws the view's content (its first child, for a scrolling container) at full size, with
     * extraHeight transparent pixels below. Null when there is nothing to draw.
     */
    public static Bitmap captureBitmap(View view, int extraHeight) {
        if (view == null) {
            return null;
        }
        View content = view;
        if ((view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof HorizontalScrollView) && ((ViewGroup) view).getChildCount() > 0) {
            content = ((ViewGroup) view).getChildAt(0);
        }
        int width = Math.max(view.getWidth(), content.getWidth());
        int height = Math.max(view.getHeight(), content.getHeight()) + extraHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        return bitmap;
    }
}
