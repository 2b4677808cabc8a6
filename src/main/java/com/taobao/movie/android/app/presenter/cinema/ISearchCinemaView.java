/*
 * View contract for cinema search: results come with a flag for more pages, and a keyword can be
 * saved to history.
 */
package com.taobao.movie.android.app.presenter.cinema;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

import java.util.List;

public interface ISearchCinemaView extends ILceeView {
   void saveHistory(String keyword);

   void showCiemas(List<PageCinameMo> cinemas, boolean canLoadMore);
}
