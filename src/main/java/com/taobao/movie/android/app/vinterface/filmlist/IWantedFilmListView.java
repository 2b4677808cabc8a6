/*
 * View contract, extending ILceeView, for a list of wanted shows. It covers jumps to a show's
 * detail or cinema list, a delete confirmation with its success and failure callbacks, comment and
 * banner updates, a sold-filter query and a progress dialog.
 */
package com.taobao.movie.android.app.vinterface.filmlist;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public interface IWantedFilmListView extends ILceeView {
    /**
     * Two int codes, 0 and 1, published to implementers and callers of this interface.
     */
    public static final int PLAY_TIME = 0;
    public static final int ADD_TIME = 1;

    void jumpToFilmDetail(ShowMo showMo);

    void jumpToCinemaList(ShowMo showMo);

    void showDeleteDialog(RecyclerExtDataItem item);

    void deleteWantedFilmSuccess(String showId, boolean isNeedSearch);

    void deleteWantedFilmFail();

    void updateWantedFilmComment(ShowComment comment);

    void showYouMayLikeBanner(BannerMo bannerMo);

    /**
     * 是否筛选已过期电影
     */
    int isFilterSoldChecked();

    void showProgressDialog(String message);

    void dismissProgressDialog();
}
