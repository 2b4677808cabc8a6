/*
 * Contract for home items whose background can be set from optional data and drawables, and reset.
 */
package com.taobao.movie.android.commonui.item.homepage;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

public interface HomeItemBackground {

    void setBackground(@Nullable String data, Drawable... drawables);

    void reset();

}
