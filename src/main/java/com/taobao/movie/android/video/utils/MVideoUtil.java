/*
 * Switches the activity behind a context in and out of full screen. Entering hides the support
 * action bar when there is one and sets FLAG_FULLSCREEN; leaving shows the bar and clears the
 * flag. The three other public exit methods only delegate to exitFullScreenWindow. A context with
 * no activity behind it changes nothing.
 */
package com.taobao.movie.android.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Window state for full-screen video: entering hides the action bar and the status bar, leaving
 * (also when the user comes back from the full-screen player) shows them again.
 */
public class MVideoUtil {

    /**
     * Returns silently when no Activity can be found behind the context.
     */
    public static void enterFullScreenWindow(@NonNull Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return;
        }
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        // Called as setFlags(flag, flag), so only the full-screen bit changes and the other window
        // flags stay as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void exitFullScreenWindow(@NonNull Context context) {
        Activity activity = getActivity(context);
        if (activity == null) {
            return;
        }
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void exitFullScreen(@NonNull Context context) {
        exitFullScreenWindow(context);
    }

    public static void onBackFromFullScreen(@NonNull Activity activity) {
        exitFullScreenWindow(activity);
    }

    public static void restoreScreen(@NonNull Activity activity) {
        exitFullScreenWindow(activity);
    }

    @Nullable
    private static Activity getActivity(@NonNull Context context) {
        // Unwraps ContextWrapper layers recursively until an Activity turns up. A context that is
        // neither ends the search with null.
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
