/*
 * Gives the film-detail base presenter a start-indexed paging use case for the profile highlight
 * list. Pages of 20 items for sourceId are requested from the oscar service, starting at the index
 * the use case provides.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.oscar.model.FilmProfileHighlightMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmProfileItemListInfo;

public class FilmProfileHighlightPresenter extends BaseFilmDetailPresenter {
    @Override
    protected LceeDefaultPresenter.LceeStartPagedDefaultMtopUseCase createUseCase(Context context) {
        return new LceeStartPagedDefaultMtopUseCase<FilmProfileItemListInfo<FilmProfileHighlightMo>>(context) {

            @Override
            protected boolean isDataEmpty(FilmProfileItemListInfo<FilmProfileHighlightMo> data) {
                // Empty when the response is null or its count is zero or less.
                if (data == null) {
                    return true;
                }
                return data.count <= 0;
            }

            @Override
            protected boolean hasMore(boolean isRefresh, FilmProfileItemListInfo<FilmProfileHighlightMo> data) {
                if (data == null) {
                    return false;
                }
                // Asks for more only when the page was full at 20 items; a page of 15 ends paging.
                return data.dataList.size() >= 20;
            }

            @Override
            protected void realRequestData(int nextPageIndex) {
                // No request goes out while the service is null.
                if (oscarService != null) {
                    oscarService.queryFilmDetailProfileHighlight(hashCode(), sourceId, nextPageIndex,
                            20, this);
                }
            }

        };
    }
}
