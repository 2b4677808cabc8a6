/*
 * Adapts the remind-status change response for a MtopResultListener. It passes on start events,
 * unwraps the boolean returnValue on success, and forwards status, error code and message on
 * failure; cache hits are dropped.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.ChangeRemindStatusResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;

final class ChangeRemindStatusCallback implements ResultCallback2<ChangeRemindStatusResponse> {

    final MtopResultListener listener;

    ChangeRemindStatusCallback(MtopResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {

        listener.onPreExecute();

    }

    @Override
    public void hitCache(boolean clear, AsyncResult<ChangeRemindStatusResponse> asyncResult) {
    }

    @Override
    public void onSuccess(AsyncResult<ChangeRemindStatusResponse> asyncResult) {

        // The value is stored as a primitive and boxed again for the listener, which
        // changeRemindStatus declares as MtopResultListener<Boolean>.
        boolean result = asyncResult.data.returnValue;
        listener.onSuccess(result);

    }

    @Override
    public void onFail(AsyncResult<ChangeRemindStatusResponse> asyncResult) {
        listener.onFail(asyncResult.status, asyncResult.errorCode, asyncResult.errorMessage);

    }

}
