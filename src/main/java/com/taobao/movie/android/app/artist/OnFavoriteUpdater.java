/*
 * Callback contract that hands a non-null ShowMo to an implementer's update method.
 */
package com.taobao.movie.android.app.artist;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import org.jetbrains.annotations.NotNull;

public interface OnFavoriteUpdater {
    void update(@NotNull ShowMo showMo);

}
