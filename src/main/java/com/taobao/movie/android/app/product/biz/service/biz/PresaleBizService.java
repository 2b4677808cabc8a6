/*
 * Binds and unbinds presale pickup codes (fcode). bindFcode sends the code, an optional bind type
 * and a token from AsacTokenProvider, under a RequestConfig with useWua set. It reports start,
 * success and failure to a multi-result listener through action objects attached directly to the
 * chain. unbindFcode attaches a start action and then wraps the chain with the shared
 * ResultListeners and MtopListenerBinder helpers. Both calls are asynchronous and return nothing.
 */
package com.taobao.movie.android.app.product.biz.service.biz;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.pictures.request.RequestConfig;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopMultiResultListener;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.product.biz.motp.request.BindFcodeRequest;
import com.taobao.movie.android.app.product.biz.motp.request.UnbindFcodeRequest;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;

import unnamed.AsacTokenProvider;
import unnamed.ResultListeners;
import unnamed.MtopListenerBinder;
import unnamed.MtopFailAction;
import unnamed.MtopListenerAction;
import unnamed.PreExecuteAction;
import unnamed.MultiResultSuccessAction;

/**
 * ******************************************<br/>
 * 预售相关网络请求<br/>
 * ******************************************<br/>
 */

public class PresaleBizService {
    /**
     * Checked first in each method. When InstrumentAPI.support accepts the method's key,
     * surgeon$dispatch receives the arguments in parameter order and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;


    /*************************** 预售提货码绑定、预售提货码解绑 *****************************/

    public static void bindFcode(int requestCode,
                                 DoloresClearStoreProvider clearStoreProvider,
                                 String fcode,
                                 Integer bindtype,
                                 final MtopMultiResultListener<PresaleBindResultMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{requestCode, clearStoreProvider, fcode, bindtype, listener});
            return;
        }
        BindFcodeRequest mtopRequest = new BindFcodeRequest();
        mtopRequest.fcode = fcode;
        // A null bindtype leaves the request's own value untouched.
        if (bindtype != null) {
            mtopRequest.bindtype = bindtype;
        }
        // The token is fetched again on every bind, not cached in this class.
        mtopRequest.asac = AsacTokenProvider.getAsac();

        RequestConfig requestConfig = new RequestConfig();
        // This RequestConfig is built per call and applies only to this bind request.
        requestConfig.setUseWua(Boolean.TRUE);

        // Start, success and failure actions are each given the listener and 0.
        // refundOrderWithUserRight in SeatTicketBizService uses the same pattern with 1.
        Dolores.create(mtopRequest)
                .withClearStoreProvider(clearStoreProvider)
                .withRequestConfig(requestConfig)
                .executeAsync()
                .doOnStart(new PreExecuteAction(listener, 0))
                .doOnSuccess(new MultiResultSuccessAction(listener, 0))
                .doOnFail(new MtopFailAction(listener, 0));
    }

    public static void unbindFcode(int requestCode,
                                   DoloresClearStoreProvider clearStoreProvider,
                                   String fcode,
                                   final MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{requestCode, clearStoreProvider, fcode, listener});
            return;
        }
        final UnbindFcodeRequest mtopRequest = new UnbindFcodeRequest();
        mtopRequest.fcode = fcode;
        // The start action is registered on the chain before bindSuccess and addFailureListener
        // wrap it, because the inner argument is evaluated first.
        ResultListeners.addFailureListener(listener,
                14,
                MtopListenerBinder.bindSuccess(listener,
                        14,
                        Dolores.create(mtopRequest)
                                .withClearStoreProvider(clearStoreProvider)
                                .executeAsync()
                                .doOnStart(new MtopListenerAction(listener, 0))));
    }
}
