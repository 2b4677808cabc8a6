/*
 * Converts a paged FilmListResponse into a FilmListInfo that carries both the film list and the
 * response's count. FilmMtopApi uses it for DoneFilmListRequest. It holds no request, so it sets
 * no session id; onPreExecute only runs the logging super method and notifies the listener. Cache
 * and network results are shaped the same way: the count is copied, list names are normalized, and
 * show extras are left alone.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.FilmListResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import pnf.this_.object.does.not.Exist;

final class DoneFilmListCallback extends LoggingResultListener<FilmListResponse> {
    final MtopResultListener listener;

    DoneFilmListCallback(MtopResultListener listener) {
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
        // On a miss the FilmListInfo keeps its initial count and a null list, and response.data is
        // not read.
        if(cacheHit) {
            info.count = response.data.count;
            info.filmList = response.data.returnValue;
            if(info.filmList != null) {
                ShowUtils.normalizeNamesInList(info.filmList);
            }
        }

        this.listener.hitCache(cacheHit, info);
    }

    @Override
    public void onSuccess(ApiResponse2<FilmListResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        super.onSuccess(response);
        FilmListInfo info = new FilmListInfo();
        // count is copied whether or not returnValue is null, so a response with a count but no
        // list still reports its count.
        info.count = response.data.count;
        info.filmList = response.data.returnValue;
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
