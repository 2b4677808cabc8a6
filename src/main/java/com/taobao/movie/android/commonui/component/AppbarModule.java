/*
 * Exposes a screen's Appbar, which may be null, and sets its title.
 */
package com.taobao.movie.android.commonui.component;

import androidx.annotation.Nullable;

import com.taobao.movie.android.commonui.widget.Appbar;

public interface AppbarModule {
    @Nullable
    Appbar getAppbar();

    void setTitle(CharSequence charSequence);
}
