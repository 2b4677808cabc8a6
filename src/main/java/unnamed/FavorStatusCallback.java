/*
 * Bridges the transport callbacks of an article favor-status change to an MtopResultListener.
 * Before sending, it stamps the session id into the request's asac field. Unlike the other article
 * callbacks, every forward is guarded by a null check, so a caller may pass no listener and the
 * request still runs. Cache hits are never forwarded.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.ChangeArticleFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeArticleFavorStatusResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

import pnf.this_.object.does.not.Exist;

final class FavorStatusCallback implements RequestListener<ChangeArticleFavorStatusResponse> {
    final ChangeArticleFavorStatusRequest request;
    final MtopResultListener listener;

    FavorStatusCallback(ChangeArticleFavorStatusRequest request, MtopResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        // The session id is written before the listener check, so the request carries it even when
        // no listener is attached.
        request.asac = MovieSdk.getInstance().getSessionId();
        if (listener != null) {
            listener.onPreExecute();
        }
    }

    @Override
    public void hitCache(boolean fromCache, ApiResponse2<ChangeArticleFavorStatusResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<ChangeArticleFavorStatusResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        if (listener != null) {
            // With a listener present, success still assumes response.data is non-null.
            listener.onSuccess(response.data.returnValue);
        }
    }

    @Override
    public void onFail(ApiResponse2<ChangeArticleFavorStatusResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        if (listener != null) {
            listener.onFail(response.status, response.errorCode, response.errorMessage);
        }
    }
}
