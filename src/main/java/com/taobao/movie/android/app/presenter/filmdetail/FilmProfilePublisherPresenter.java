/*
 * Gives the film-detail base presenter a start-indexed paging use case for the profile publisher
 * list. It asks the oscar service for pages of 20 items for sourceId, from the index the use case
 * passes in.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.oscar.model.FilmProfilePublisherMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmProfileItemListInfo;

public class FilmProfilePublisherPresenter extends BaseFilmDetailPresenter {
    @Override
    protected LceeDefaultPresenter.LceeStartPagedDefaultMtopUseCase createUseCase(Context context) {
        return new LceeStartPagedDefaultMtopUseCase<FilmProfileItemListInfo<FilmProfilePublisherMo>>(context) {

            @Override
            protected boolean isDataEmpty(FilmProfileItemListInfo data) {
                // Null data, or a count of zero or less, is reported as empty.
                if (data == null) {
                    return true;
                }
                return data.count <= 0;
            }

            @Override
            protected boolean hasMore(boolean isRefresh, FilmProfileItemListInfo data) {
                if (data == null) {
                    return false;
                }
                // A page of 20 items asks for another, and one of 11 stops; this matches the page
                // size sent below.
                return data.dataList.size() >= 20;
            }

            @Override
            protected void realRequestData(int nextPageIndex) {
                // While the service is null, nothing is requested.
                if (oscarService != null) {
                    oscarService.queryFilmDetailProfilePublisher(hashCode(), sourceId, nextPageIndex,
                            20, this);
                }
            }

        };
    }
}
