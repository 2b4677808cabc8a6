/*
 * Adapts a Shawshank request listener to an MtopResultListener. Each stage first runs the
 * superclass handler, then forwards to the callback. A response is unwrapped to its data's
 * returnValue, or on failure to its code, errorCode and errorMessage.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.oscar.biz.mtop.DoneFilmListResponse;
import com.taobao.movie.android.integration.oscar.model.WatchedShowMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

/**
 * Listener of the watched-film list request: passes the response's WatchedShowMo to the callback.
 * A cache hit without data is not passed on.
 */
public class DoneFilmListListener extends ShawshankDefaultListener<DoneFilmListResponse> {
    /**
     * Must be non-null, because every stage calls it without a check.
     */
    private final MtopResultListener<WatchedShowMo> callback;

    public DoneFilmListListener(MtopResultListener<WatchedShowMo> callback) {
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        callback.onPreExecute();
    }

    @Override
    public void hitCache(boolean hit, @NonNull ShawshankResponse<DoneFilmListResponse> response) {
        // The superclass runs first at each stage, so its handling always precedes the callback's.
        super.hitCache(hit, response);
        if (response.data != null) {
            callback.hitCache(hit, response.data.returnValue);
        }
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<DoneFilmListResponse> response) {
        super.onSuccess(response);
        // Success is expected to carry data: response.data is read directly here, while the cache
        // path above guards against it being null.
        callback.onSuccess(response.data.returnValue);
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<DoneFilmListResponse> response) {
        super.onFail(response);
        callback.onFail(response.code, response.errorCode, response.errorMessage);
    }
}
