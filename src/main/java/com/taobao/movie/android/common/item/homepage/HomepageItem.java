package com.taobao.movie.android.common.item.homepage;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * An item of the home page list whose background follows the home theme. Items set the theme's
 * drawables on their own views and clear them again when the theme goes.
 */
public interface HomepageItem {

    default void updateBackground(@Nullable String tag, Drawable... background) {
        setBackgroundDrawables(tag, background);
    }

    default void setBackgroundDrawables(@Nullable String tag, Drawable... background) {
    }

    default void clearBackground() {
    }
}
