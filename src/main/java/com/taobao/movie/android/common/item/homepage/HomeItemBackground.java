/*
 * Contract for list items whose background can be set from resource ids, colors or drawables, each
 * tagged with an optional group name, and later cleared.
 */
package com.taobao.movie.android.common.item.homepage;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

public interface HomeItemBackground {

    void setBackgroundResource(@Nullable String groupName, @DrawableRes Integer... ids);

    void setBackgroundColor(@Nullable String groupName, @ColorInt Integer... colors);

    void setBackground(@Nullable String groupName, Drawable... drawables);

    void clearBackground();
}
