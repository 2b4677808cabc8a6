/*
 * Shapes the paged upcoming-film response into a FilmListInfo for the listener given to the
 * upcoming-list overload of FilmMtopApi.a. It holds no request, so no session id is set. The two
 * result paths differ: cached lists are normalized and stripped of show extras but carry no count,
 * while network results copy the count and only normalize names.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.FilmListResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import pnf.this_.object.does.not.Exist;

final class UpcomingFilmListCallback extends LoggingResultListener<FilmListResponse> {
    final MtopResultListener listener;

    UpcomingFilmListCallback(MtopResultListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        super.onPreExecute();
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cacheHit, ApiResponse2<FilmListResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        super.hitCache(cacheHit, response);
        FilmListInfo info = new FilmListInfo();
        // A miss yields an empty FilmListInfo; response.data is read only on a hit.
        if(cacheHit) {
            info.filmList = response.data.returnValue;
            if(info.filmList != null) {
                ShowUtils.normalizeNamesInList(info.filmList);
                ShowUtils.clearShowExtras(info.filmList);
            }
        }

        this.listener.hitCache(cacheHit, info);
    }

    @Override
    public void onSuccess(ApiResponse2<FilmListResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        super.onSuccess(response);
        FilmListInfo info = new FilmListInfo();
        info.filmList = response.data.returnValue;
        // count is copied here but not on the cache path, so a cached FilmListInfo keeps whatever
        // count it starts with.
        info.count = response.data.count;
        if(info.filmList != null) {
            ShowUtils.normalizeNamesInList(info.filmList);
        }

        this.listener.onSuccess(info);
    }

    @Override
    public void onFail(ApiResponse2<FilmListResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        super.onFail(response);
        this.listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
