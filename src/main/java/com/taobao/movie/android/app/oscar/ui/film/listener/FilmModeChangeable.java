/*
 * Declares one setter through which a view receives its mode-change click listener.
 */
package com.taobao.movie.android.app.oscar.ui.film.listener;

import android.view.View;

public interface FilmModeChangeable {
    void setModeChangeOnClickListener(View.OnClickListener listener);
}
