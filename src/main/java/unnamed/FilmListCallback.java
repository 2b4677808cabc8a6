/*
 * Turns a FilmListRequest response into a FilmListInfo for the listener given to the general
 * film-list overload of FilmMtopApi.a. The held request is the same object handed to
 * RequestOptions, which lets onPreExecute stamp the current session id onto it just before the
 * listener's own onPreExecute. Cached lists are normalized and stripped of show extras, while
 * network lists are only normalized. Every event first runs the LoggingResultListener super
 * method.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.FilmListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmListResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import pnf.this_.object.does.not.Exist;

final class FilmListCallback extends LoggingResultListener<FilmListResponse> {
    final FilmListRequest request;
    final MtopResultListener listener;

    FilmListCallback(FilmListRequest request, MtopResultListener listener) {
        super();
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        super.onPreExecute();
        // The session id is read from MovieSdk on each onPreExecute, replacing whatever asac value
        // the request held.
        this.request.asac = MovieSdk.getInstance().getSessionId();
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cacheHit, ApiResponse2<FilmListResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        super.hitCache(cacheHit, response);
        FilmListInfo info = new FilmListInfo();
        // A miss forwards an empty FilmListInfo; response.data is read only on a hit.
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
        // A null list is forwarded as is; only a non-null list goes through ShowUtils.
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
