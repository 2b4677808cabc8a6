package com.taobao.movie.android.common.theme;

import com.taobao.movie.android.integration.skin.model.HomeThemeMo;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface HomeThemeHelper$onThemeLoaded {
    void onThemeLoad(HomeThemeMo mo);
}
