/*
 * Gives the film-detail base presenter a start-indexed paging use case for the profile dialog
 * list. Each page asks the oscar service for 20 items keyed by sourceId, starting at the index the
 * use case supplies.
 */
package com.taobao.movie.android.app.presenter.filmdetail;

import android.content.Context;

import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.integration.oscar.model.FilmProfileDialogMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmProfileItemListInfo;

public class FilmProfileDialogPresenter extends BaseFilmDetailPresenter {
    @Override
    protected LceeDefaultPresenter.LceeStartPagedDefaultMtopUseCase createUseCase(Context context) {
        return new LceeStartPagedDefaultMtopUseCase<FilmProfileItemListInfo<FilmProfileDialogMo>>(context) {

            @Override
            protected boolean isDataEmpty(FilmProfileItemListInfo<FilmProfileDialogMo> data) {
                // A null response, or a count of zero or less, is treated as an empty page.
                if (data == null) {
                    return true;
                }
                return data.count <= 0;
            }

            @Override
            protected boolean hasMore(boolean isRefresh, FilmProfileItemListInfo<FilmProfileDialogMo> data) {
                if (data == null) {
                    return false;
                }
                // A full page of 20 means another may follow: 20 items asks again, 13 stops.
                return data.dataList.size() >= 20;
            }

            @Override
            protected void realRequestData(int nextPageIndex) {
                // With no service available, no request is sent.
                if (oscarService != null) {
                    oscarService.queryFilmDetailProfileDialog(hashCode(), sourceId, nextPageIndex,
                            20, this);
                }
            }

        };
    }
}
