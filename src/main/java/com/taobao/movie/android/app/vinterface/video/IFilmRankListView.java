/*
 * Ranked film list contract covering list results, want-state changes, want tips that depend on
 * login, and a progress dialog pair.
 */
package com.taobao.movie.android.app.vinterface.video;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;

public interface IFilmRankListView extends ILceeView {
    /**
     * @param refresh header刷新还是加载更多，true表示是header刷新
     */
    void showRankList(boolean refresh, FilmRankListVo result);

    /**
     * There are two want-state paths: this one keyed by ShowResultIndexMo and fid, and
     * updateWantStatus keyed by ShowMo.
     */
    void refreshWantedStatus(ShowResultIndexMo model, int wanted, String fid);

    void updateWantStatus(ShowMo model, int wanted);

    void showWantedTip(boolean login, ShowResultIndexMo model, String fid);

    void showProgressDialog();

    void dismissProgressDialog();

    /**
     * Lets the caller ask whether the list already holds any items.
     */
    boolean isHasItem();

}
