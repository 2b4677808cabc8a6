/*
 * Callback for a click on a film, handing over its ShowMo.
 */
package com.taobao.movie.android.app.friend.ui.listener;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

public interface IHorizFilmClick {
    void onFilmClick(ShowMo showMo);
}
