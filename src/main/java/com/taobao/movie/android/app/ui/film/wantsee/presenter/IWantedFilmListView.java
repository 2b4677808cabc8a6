/*
 * View contract for the wanted-film list screen, extending ILceeView with callbacks for delete
 * results, navigation to film detail and cinema list, comment updates, dialogs and the banner.
 */
package com.taobao.movie.android.app.ui.film.wantsee.presenter;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.model.comment.ShowComment;

public interface IWantedFilmListView extends ILceeView {

    void deleteWantedFilmSuccess(String id, boolean success);
    void deleteWantedFilmFail();
    void jumpToFilmDetail(ShowMo showMo);
    void jumpToCinemaList(ShowMo showMo);
    void updateWantedFilmComment(ShowComment showComment);
    void showDeleteDialog(RecyclerExtDataItem recyclerExtDataItem);
    void showProgressDialog(String content);
    void dismissProgressDialog();
    void  showYouMayLikeBanner(BannerMo bannerMo);

    int isFilterSoldChecked();

    /**
     * Sort types, 0 and 1, the same values as the filter popup's PLAY_TIME and ADD_TIME.
     */
    int PLAY_TIME = 0;
    int ADD_TIME =1;
}
