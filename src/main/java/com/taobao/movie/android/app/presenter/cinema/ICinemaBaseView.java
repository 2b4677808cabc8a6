/*
 * View contract for a screen that shows a page of cinemas, with flags for load-more state, default
 * cities and whether location was used.
 */
package com.taobao.movie.android.app.presenter.cinema;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

import java.util.List;

public interface ICinemaBaseView extends ILceeView {
    void showCinemas(List<PageCinameMo> list, boolean isLoadMore, boolean canLoadMore, boolean isDefaultCities, boolean hasLocate);
}
