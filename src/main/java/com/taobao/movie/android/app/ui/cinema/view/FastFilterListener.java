/*
 * Callback that receives a non-null list of cinema filter models to act on.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FastFilterListener {
    void onFilter(@NotNull List<? extends CinemaFilterMo> list);
}
