/*
 * Turns the film-list response of the activity request into a FilmListInfo for the caller's
 * listener. FilmMtopApi builds this callback with the same request object it puts into
 * RequestOptions, so onPreExecute can write the session id into that request before the listener's
 * own onPreExecute runs. Each result callback first runs the LoggingResultListener method through
 * super. It then builds a new FilmListInfo from response.data.returnValue, tidies the list through
 * ShowUtils and forwards it. Failures pass status, error code and message through unchanged.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.FilmListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.GetShowsByActivityIdRequest;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import pnf.this_.object.does.not.Exist;

final class ActivityFilmListCallback extends LoggingResultListener<FilmListResponse> {
    final GetShowsByActivityIdRequest request;
    final MtopResultListener listener;

    ActivityFilmListCallback(GetShowsByActivityIdRequest request, MtopResultListener listener) {
        super();
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        super.onPreExecute();
        // The session id is read from MovieSdk each time onPreExecute fires, not when the callback
        // is built. It replaces whatever asac value the request held.
        this.request.asac = MovieSdk.getInstance().getSessionId();
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean cacheHit, ApiResponse2<FilmListResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        super.hitCache(cacheHit, response);
        FilmListInfo info = new FilmListInfo();
        // On a cache miss the listener still gets hitCache, but with an empty FilmListInfo whose
        // filmList stays null. response.data is read only when cacheHit is true.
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
        // The network path only normalizes names. Unlike the cache path above, it leaves show
        // extras in place.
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
