package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import org.jetbrains.annotations.Nullable;

/**
 * Holds a page title that may be absent (null).
 */
public interface PageTitleProvider {
    @Nullable
    String getPageTitle();

    void setPageTitle(@Nullable String str);
}
