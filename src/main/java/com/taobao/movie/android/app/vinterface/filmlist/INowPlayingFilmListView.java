/*
 * Adds no methods of its own; it only gives ILceeView a distinct type for the now-playing film
 * list.
 */
package com.taobao.movie.android.app.vinterface.filmlist;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface INowPlayingFilmListView extends ILceeView {

}
