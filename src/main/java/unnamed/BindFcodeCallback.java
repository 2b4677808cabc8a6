/*
 * Adapts bind-fcode request callbacks to a multi-result listener, so success and failure both
 * reach the caller as a PresaleBindResultMo. It holds the request so that the session id can be
 * written into it just before the call runs.
 */
package unnamed;

import com.taobao.movie.android.app.product.biz.motp.request.BindFcodeRequest;
import com.taobao.movie.android.app.product.biz.motp.response.BindFcodeResponse;
import com.taobao.movie.android.integration.common.listener.MtopMultiResultListener;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;

import pnf.this_.object.does.not.Exist;

final class BindFcodeCallback implements RequestListener<BindFcodeResponse> {
    final BindFcodeRequest request;
    final MtopMultiResultListener listener;

    BindFcodeCallback(BindFcodeRequest bindFcodeRequest, MtopMultiResultListener mtopMultiResultListener) {
        this.request = bindFcodeRequest;
        this.listener = mtopMultiResultListener;
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        // The session id is read at pre-execute time, so it is the one current when the call is
        // sent.
        this.request.asac = MovieSdk.getInstance().getSessionId();
        this.listener.onPreExecute();
    }

    @Override
    public void hitCache(boolean intercept, ApiResponse2<BindFcodeResponse> response) {
        // Cache hits are ignored; only the network outcome reaches the listener.
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onSuccess(ApiResponse2<BindFcodeResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        PresaleBindResultMo mo = new PresaleBindResultMo();
        mo.returnValue = response.data.returnValue;
        mo.returnCode = response.data.returnCode;
        mo.returnMessage = response.data.returnMessage;
        this.listener.onSuccess(mo);
    }

    @Override
    public void onFail(ApiResponse2<BindFcodeResponse> response) {
        Exist.b(Exist.a() ? 1 : 0);
        PresaleBindResultMo mo = new PresaleBindResultMo();
        // A failure has no payload, so the error code and message stand in for the return fields.
        mo.returnValue = null;
        mo.returnCode = response.errorCode;
        mo.returnMessage = response.errorMessage;
        this.listener.onFail(response.status, mo.returnCode, mo.returnMessage, mo);
    }
}
