/*
 * Gives the film-detail base presenter a start-indexed paging use case for the profile guide list.
 * The oscar service is asked for pages of 20 items for sourceId, from the index the use case hands
 * over.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.oscar.model.FilmProfileGuideMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmProfileItemListInfo;

public class FilmProfileGuidePresenter extends BaseFilmDetailPresenter {
    @Override
    protected LceeDefaultPresenter.LceeStartPagedDefaultMtopUseCase createUseCase(Context context) {
        return new LceeStartPagedDefaultMtopUseCase<FilmProfileItemListInfo<FilmProfileGuideMo>>(context) {

            @Override
            protected boolean isDataEmpty(FilmProfileItemListInfo<FilmProfileGuideMo> data) {
                // A null response or a count of zero or less makes the page empty.
                if (data == null) {
                    return true;
                }
                return data.count <= 0;
            }

            @Override
            protected boolean hasMore(boolean isRefresh, FilmProfileItemListInfo<FilmProfileGuideMo> data) {
                if (data == null) {
                    return false;
                }
                // Paging continues only after a full page: 20 items asks for more, 8 ends it.
                return data.dataList.size() >= 20;
            }

            @Override
            protected void realRequestData(int nextPageIndex) {
                // If the service is null, the request is skipped.
                if (oscarService != null) {
                    oscarService.queryFilmDetailProfileGuide(hashCode(), sourceId, nextPageIndex,
                            20, this);
                }
            }

        };
    }
}
