/*
 * Static entry points for fcode operations: binding, unbinding and fetching a presale code's
 * details. Each builds a request object from its arguments and sends it asynchronously through the
 * given request manager under the caller's request id.
 */
package unnamed;

import com.taobao.movie.android.app.product.biz.motp.request.BindFcodeRequest;
import com.taobao.movie.android.app.product.biz.motp.request.GetFCodeDetailRequest;
import com.taobao.movie.android.app.product.biz.motp.request.UnbindFcodeRequest;
import com.taobao.movie.android.app.product.biz.motp.response.BindFcodeResponse;
import com.taobao.movie.android.app.product.biz.motp.response.GetFCodeDetailResponse;
import com.taobao.movie.android.app.product.biz.motp.response.UnBindFcodeResponse;
import com.taobao.movie.android.integration.common.listener.MtopMultiResultListener;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;

import pnf.this_.object.does.not.Exist;

public class FcodeRequests {
    /**
     * Binding goes through BindFcodeCallback, which sets the session id on the request just before
     * sending and turns both outcomes into a PresaleBindResultMo for the multi-result listener.
     */
    public static void bindFcode(int requestId, RequestManager2 requestManager, String fcode, MtopMultiResultListener<PresaleBindResultMo> listener) {
        Exist.b(Exist.a() ? 1 : 0);
        BindFcodeRequest request = new BindFcodeRequest();
        request.fcode = fcode;
        RequestOptions<BindFcodeResponse> reqObj = new RequestOptions(request, BindFcodeResponse.class, true, requestId, new BindFcodeCallback(request, listener));
        // Binding is the only call here that enables setUseWua.
        reqObj.setUseWua(true);
        requestManager.asyncRequest(reqObj);
    }

    /**
     * Unbind and detail calls pass the listener straight to DefaultShawshankRequestT, with no
     * adapter and no cache property; the listener receives a Boolean or an FCodeDetailMo.
     */
    public static void unbindFcode(int requestId, RequestManager2 requestManager, String fcode, MtopResultListener<Boolean> listener) {
        Exist.b(Exist.a() ? 1 : 0);
        UnbindFcodeRequest request = new UnbindFcodeRequest();
        request.fcode = fcode;
        requestManager.asyncRequest(new DefaultShawshankRequestT(request, UnBindFcodeResponse.class, true, requestId, listener));
    }

    public static void queryFcodeDetail(int requestId, RequestManager2 requestManager, String preSaleCode, MtopResultListener<FCodeDetailMo> listener) {
        Exist.b(Exist.a() ? 1 : 0);
        GetFCodeDetailRequest request = new GetFCodeDetailRequest();
        request.preSaleCode = preSaleCode;
        requestManager.asyncRequest(new DefaultShawshankRequestT(request, GetFCodeDetailResponse.class, true, requestId, listener));
    }
}
