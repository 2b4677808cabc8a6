/*
 * Adapts the four request-layer callbacks of a FeedbackMo request onto a multi-result listener.
 * The pre-execute notice is relayed, success hands over only the payload, failure is reshaped into
 * the listener's four-argument form, and cache hits are dropped.
 */
package unnamed;

import com.taobao.movie.android.integration.common.listener.MtopMultiResultListener;
import com.taobao.movie.android.integration.oscar.model.FeedbackMo;

import pnf.this_.object.does.not.Exist;

class FeedbackCallback implements RequestListener<FeedbackMo> {
    final OscarServiceImpl service;
    /**
     * Each callback except hitCache calls this without a null check, so a null listener throws
     * NullPointerException on the first relayed event.
     */
    final MtopMultiResultListener listener;

    FeedbackCallback(OscarServiceImpl service, MtopMultiResultListener listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean fromCache, ApiResponse2<FeedbackMo> input) {
        // Cache hits reach the listener neither here nor anywhere else; only onPreExecute,
        // onSuccess and onFail notify it.
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<FeedbackMo> input) {
        Exist.b(Exist.a() ? 1 : 0);
        // Only input.data is passed on, so status and error fields of a successful response never
        // reach the listener.
        listener.onSuccess(input.data);
    }

    @Override
    public void onFail(ApiResponse2<FeedbackMo> input) {
        Exist.b(Exist.a() ? 1 : 0);
        // Failure passes the error code (as type and code), message and any data, but no status.
        listener.onFail(input.errorCode, input.errorCode, input.errorMessage, input.data);
    }
}
