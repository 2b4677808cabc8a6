/*
 * Callback interface with one method that hands over a received, non-null FilmListInfo.
 */
package com.taobao.movie.android.app.ui.film.wantsee.common;

import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import org.jetbrains.annotations.NotNull;

public interface IWantedFilmCallback {

   void onWantFilmReceived(@NotNull FilmListInfo filmListInfo);
}
