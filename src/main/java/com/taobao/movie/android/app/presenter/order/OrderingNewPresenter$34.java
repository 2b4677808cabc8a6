/*
 * A result listener for a request that returns a Boolean. It shows a progress dialog before the
 * request runs. Then it closes that dialog and refreshes the payment tool view with 2, whether the
 * request succeeds or fails. Every step is skipped while the view is detached.
 */
package com.taobao.movie.android.app.presenter.order;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import com.taobao.movie.android.app.vinterface.order.IOrderingNewView;

public class OrderingNewPresenter$34 extends MtopResultSimpleListener<Boolean> {
    /**
     * Key "1" diverts onPreExecute, "2" diverts onSuccess and "3" diverts onFail, so each method
     * can be handed to surgeon$dispatch on its own.
     */
    private static transient ISurgeon $surgeonFlag;
    final OrderingNewPresenter this$0;

    OrderingNewPresenter$34(OrderingNewPresenter presenter) {
        this.this$0 = presenter;
    }

    /**
     * Failure ends the same way as success, so the payment tool view is refreshed with 2 whatever
     * the outcome.
     */
    @Override
    public void onFail(int type, int resultCode, String returnMessage) {
        if(InstrumentAPI.support($surgeonFlag, "3"))
        {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(type), Integer.valueOf(resultCode), returnMessage});
        } else if(this.this$0.isViewAttached()) {
            ((IOrderingNewView)this.this$0.getView()).dismissProgressDialog();
            ((IOrderingNewView)this.this$0.getView()).refreshPaymentToolView(2);
        }

    }

    /**
     * Runs before the request. The dialog shown here with an empty message is closed by onSuccess
     * or onFail.
     */
    @Override
    public void onPreExecute() {
        if(InstrumentAPI.support($surgeonFlag, "1"))
        {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else if(this.this$0.isViewAttached()) {
            ((IOrderingNewView)this.this$0.getView()).showProgressDialog("");
        }

    }

    /**
     * The refresh runs whatever value result holds.
     */
    @Override
    public void onSuccess(Boolean result) {
        if(InstrumentAPI.support($surgeonFlag, "2"))
        {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, result});
        } else if(this.this$0.isViewAttached()) {
            ((IOrderingNewView)this.this$0.getView()).dismissProgressDialog();
            ((IOrderingNewView)this.this$0.getView()).refreshPaymentToolView(2);
        }

    }
}
