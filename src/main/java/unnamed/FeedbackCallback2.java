/*
 * Adapts a logging response listener for feedback results to the plain MtopResultListener that the
 * caller supplied. Each callback first runs the inherited logging behaviour and then forwards to
 * the wrapped listener, unwrapping the response on the way. Cache hits and successes pass on only
 * response.data. Failures pass on the status, error code and error message.
 */
package unnamed;

import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.settings.facade.FeedbackInfo;

class FeedbackCallback2 extends LoggingResultListener<FeedbackInfo> {
    final FeedbackRequester requester;
    final MtopResultListener listener;

    FeedbackCallback2(FeedbackRequester feedbackRequester, MtopResultListener mtopResultListener) {
        requester = feedbackRequester;
        listener = mtopResultListener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean flag, ApiResponse2<FeedbackInfo> response) {
        super.hitCache(flag, response);
        listener.hitCache(flag, response.data);
    }

    @Override
    public void onSuccess(ApiResponse2<FeedbackInfo> response) {
        super.onSuccess(response);
        listener.onSuccess(response.data);
    }

    @Override
    public void onFail(ApiResponse2<FeedbackInfo> response) {
        super.onFail(response);
        listener.onFail(response.status, response.errorCode, response.errorMessage);
    }
}
