/*
 * Passes the result of a want-status change to its listener as a plain boolean, and also forwards
 * the start and failure events. Unlike the favor-status callback, it holds no request and sets no
 * session id. It calls the listener without a null check, so a listener must be supplied.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.ChangeWantStatusResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class ChangeWantStatusCallback implements RequestListener<ChangeWantStatusResponse> {
    final MtopResultListener listener;

    ChangeWantStatusCallback(MtopResultListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        this.listener.onPreExecute();
    }

    /**
     * Cache hits produce no listener call.
     */
    @Override
    public void hitCache(boolean cacheHit, ApiResponse2<ChangeWantStatusResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<ChangeWantStatusResponse> res) {
        boolean value = res.data.returnValue;
        this.listener.onSuccess(value);
    }

    @Override
    public void onFail(ApiResponse2<ChangeWantStatusResponse> response) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        this.listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
