/*
 * Sends the three F-code operations (bind, unbind and detail lookup) as asynchronous requests
 * through the Shawshank client picked by the load type. Each method copies the caller's values
 * onto one request object and wraps the caller's listener in an adapter specific to that
 * operation, which also receives this service. Results therefore come back on the listener later
 * rather than from the call. Bind reports a missing client to its listener and returns before
 * building anything.
 */
package com.taobao.movie.android.app.product.service.biz;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.app.product.motp.request.BindFcodeRequest;
import com.taobao.movie.android.app.product.motp.request.GetFCodeDetailRequest;
import com.taobao.movie.android.app.product.motp.request.UnbindFcodeRequest;
import com.taobao.movie.android.app.product.motp.response.BindFcodeResponse;
import com.taobao.movie.android.app.product.motp.response.GetFCodeDetailResponse;
import com.taobao.movie.android.app.product.motp.response.UnBindFcodeResponse;
import com.taobao.movie.android.integration.common.listener.MtopMultiResultListener;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;
import com.taobao.movie.android.sdk.mtop.shawshank.Shawshank;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankRequest;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankService;

import unnamed.PresaleListenerAdapter;
import unnamed.PresaleFCodeDetailListener;
import unnamed.PresaleUnBindFcodeListener;

public class PresaleBizService extends ShawshankService {

    /**
     * Bind takes a multi-result listener. Its failure callback is given a code, a message and a
     * third value, here null, rather than the two codes and a message the single-result listeners
     * get elsewhere.
     */
    public void bindFcode(int requestId, int loadDataType, int bindtype, String fcode, final MtopMultiResultListener<PresaleBindResultMo> listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Shawshank shawshank = prepareShawshank(loadDataType);
        // With no client, a non-null listener is told of a parameter error. Either way the method
        // returns without sending anything.
        if (shawshank==null){
            if (listener!=null){
                listener.onFail(4,"参数错误",null);
            }
            return;
        }
        BindFcodeRequest request = new BindFcodeRequest();
        request.fcode=fcode;
        request.bindtype=bindtype;
        ShawshankRequest addShawRequest = new ShawshankRequest(request, BindFcodeResponse.class, true, requestId, new PresaleListenerAdapter(this, listener));
        shawshank.asyncRequest(addShawRequest);
    }

    /**
     * The unbind outcome is delivered as a Boolean through the unbind adapter, and the F-code is
     * the only request field.
     */
    public void unbindFcode(int requestId, int loadDataType, String fcode, final MtopResultListener<Boolean> listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Shawshank shawshank = prepareShawshank(loadDataType);
        UnbindFcodeRequest request = new UnbindFcodeRequest();
        request.fcode = fcode;
        ShawshankRequest addShawRequest = new ShawshankRequest(request, UnBindFcodeResponse.class, true, requestId, new PresaleUnBindFcodeListener(this, listener));
        shawshank.asyncRequest(addShawRequest);
    }

    /**
     * The pre-sale code is the only value sent. The detail comes back on the listener as an
     * FCodeDetailMo through the detail adapter.
     */
    public void queryFCodeDetail(int requestId, int loadDataType, String preSaleCode, final MtopResultListener<FCodeDetailMo> listener) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Shawshank shawshank = prepareShawshank(loadDataType);

        GetFCodeDetailRequest request = new GetFCodeDetailRequest();
        request.preSaleCode=preSaleCode;

        ShawshankRequest addShawRequest = new ShawshankRequest(request, GetFCodeDetailResponse.class, true, requestId, new PresaleFCodeDetailListener(this, listener));
        shawshank.asyncRequest(addShawRequest);
    }

}
