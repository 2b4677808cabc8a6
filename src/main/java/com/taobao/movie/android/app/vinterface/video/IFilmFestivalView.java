/*
 * Festival video list contract where every result, empty and error call states whether it answers
 * a load-more.
 */
package com.taobao.movie.android.app.vinterface.video;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.videos.model.FilmFestivalVideoVo;

public interface IFilmFestivalView extends ILceeView {


    void showVideoList( boolean isLoadMore, FilmFestivalVideoVo videoResult);

    void showVideoResponseEmpty(boolean isLoadMore);

    @Override
    void showError(boolean isLoadMore,int requestType, int status, String message);
}
