/*
 * Passes the outcome of a favor-status change request to an optional listener, unwrapping the
 * boolean return value on success. Every listener call is behind a null check, so the callback
 * also works with no listener attached. onPreExecute writes the current session id into the held
 * request before notifying the listener. Cache hits are not forwarded.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeFavorStatusResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class ChangeFavorStatusCallback implements RequestListener<ChangeFavorStatusResponse> {
    final ChangeFavorStatusRequest request;
    final MtopResultListener listener;

    ChangeFavorStatusCallback(ChangeFavorStatusRequest request, MtopResultListener listener) {
        super();
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        this.request.asac = MovieSdk.getInstance().getSessionId();
        if(this.listener != null) {
            this.listener.onPreExecute();
        }
    }

    /**
     * Cache results are not passed on. The listener only ever hears onPreExecute, onSuccess or
     * onFail.
     */
    @Override
    public void hitCache(boolean cacheHit, ApiResponse2<ChangeFavorStatusResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<ChangeFavorStatusResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        boolean value = response.data.returnValue;
        if(this.listener != null) {
            this.listener.onSuccess(value);
        }
    }

    @Override
    public void onFail(ApiResponse2<ChangeFavorStatusResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if(this.listener != null) {
            this.listener.onFail(response.status, response.errorCode, response.errorMessage);
        }
    }
}
