/*
 * A use case that fetches a CAC payment solution for the presenter and sends the outcome back to
 * it. requestData first adds location data to the captured request, then sends it to the
 * presenter's order service with this use case as the listener. The success and failure handlers
 * each run the base class handling first, then call applyPaymentSolution or showCacError on the
 * presenter. Each of the three methods has its own surgeon key ("1", "2", "3"), so each can be
 * dispatched separately.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;

public class OrderingNewPresenter$3 extends LceeBricksDefaultPresenter<IOrderingNewView>.LceeDefaultMtopUseCase<PaymentSolutionCacVO> {
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter this$0;
    /**
     * The request captured at construction. Every run of requestData reuses and fills this same
     * object.
     */
    final CacPaymentRequestMo val$mo;

    OrderingNewPresenter$3(OrderingNewPresenter presenter, Context context, CacPaymentRequestMo requestMo) {
        // presenter.super(context) binds the base use case, an inner class of
        // LceeBricksDefaultPresenter, to this presenter instance.
        presenter.super(context);
        this.this$0 = presenter;
        this.val$mo = requestMo;
    }

    @Override
    protected void handleSuccess(boolean fromCache, PaymentSolutionCacVO paymentSolution) {
        if(InstrumentAPI.support($surgeonFlag, "2"))
        {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(fromCache), paymentSolution});
        } else {
            // Base handling runs before the presenter applies the solution. fromCache is passed
            // through, so both cached and fresh results reach applyPaymentSolution.
            super.handleSuccess(fromCache, paymentSolution);
            this.this$0.applyPaymentSolution(fromCache, paymentSolution);
        }
    }

    @Override
    protected void handleFail(boolean fromCache, int type, int resultCode, String returnMessage) {
        if(InstrumentAPI.support($surgeonFlag, "3"))
        {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(fromCache), Integer.valueOf(type), Integer.valueOf(resultCode), returnMessage});
        } else {
            // The base failure handling runs first, then showCacError receives the same four
            // values unchanged.
            super.handleFail(fromCache, type, resultCode, returnMessage);
            this.this$0.showCacError(fromCache, type, resultCode, returnMessage);
        }
    }

    @Override
    protected void requestData() {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else {
            // The location must be filled into val$mo before the next line sends it.
            OrderingNewPresenter.fillDangerousLocation(this.this$0, this.val$mo);
            // The presenter's hashCode is passed as the first argument, and this use case is
            // passed as the result listener.
            OrderingNewPresenter.getOrderService(this.this$0).consultPaymentSolution69(this.this$0.hashCode(), this.val$mo, this);
        }

    }
}
