/*
 * Handles the response of a request for a TinyRedPacketMo, passing a non-null result to the
 * attached ordering-result view as payment result rights; failures get only the base listener's
 * handling.
 */
package com.taobao.movie.android.app.presenter.order;

import com.taobao.movie.android.app.vinterface.order.IOrderingResultView;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

public class OrderingResultBasePresenter$5 extends MtopResultSimpleListener<TinyRedPacketMo> {
    final OrderingResultBasePresenter presenter;

    OrderingResultBasePresenter$5(OrderingResultBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(int code, int subCode, String msg) {
        super.onFail(code, subCode, msg);
    }

    @Override
    public void onSuccess(TinyRedPacketMo tinyRedPacketMo) {
        // The response arrives asynchronously, so the view may already be detached by now; a null
        // result shows nothing.
        if (presenter.isViewAttached() && tinyRedPacketMo != null) {
            ((IOrderingResultView) presenter.getView()).showPaymentResultRights(tinyRedPacketMo);
        }
    }
}
