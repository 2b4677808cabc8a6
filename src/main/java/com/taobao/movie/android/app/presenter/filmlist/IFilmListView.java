/*
 * Marker view type for the film list presenter; it adds nothing to ILceeView.
 */
package com.taobao.movie.android.app.presenter.filmlist;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;

public interface IFilmListView extends ILceeView {
}
