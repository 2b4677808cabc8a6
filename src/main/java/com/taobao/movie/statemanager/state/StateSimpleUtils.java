package com.taobao.movie.statemanager.state;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Sizes for the space above a state's content.
 */
public class StateSimpleUtils {

    public static float convertToPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return convertToPixels(context, dp);
    }

    /**
     * The space that puts the content at the given fraction of the screen height, less where the
     * view starts on screen. 0 or less means no space: the content is centred instead.
     */
    public static int calculateTopHeight(Context context, View view, float ratio) {
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int[] location = new int[2];
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        return (int) (screenHeight * ratio) - location[1];
    }

    public static int getTopHeight(Context context, View view, float ratio) {
        return calculateTopHeight(context, view, ratio);
    }
}
