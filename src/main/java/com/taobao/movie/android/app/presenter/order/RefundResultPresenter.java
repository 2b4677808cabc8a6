/*
 * Keeps a refund result handed over in the launch Bundle and shows it once the view content is
 * ready. initParam must run before onViewContentInited, which renders only when the stored result
 * is non-null and a view is attached.
 */
package com.taobao.movie.android.app.presenter.order;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.integration.order.model.RefundResultVo;

public class RefundResultPresenter extends LceeBricksDefaultPresenter<IRefundResultView> {
    private RefundResultVo refundResult;

    @Override
    public void initParam(Bundle extras) {
	if( InstrumentAPI.support($surgeonFlag, "1") ) {
	    $surgeonFlag.surgeon$dispatch("1",new Object[]{this, extras});
	} else {
	    super.initParam(extras);
	    // extras must be non-null; if the key is missing, the field stays null and nothing is
	    // shown later.
	    this.refundResult = (RefundResultVo) extras.getSerializable("orderDetail");
	}
    }

    @Override
    public void onViewContentInited() {
	if( InstrumentAPI.support($surgeonFlag, "2") ) {
	    $surgeonFlag.surgeon$dispatch("2",new Object[]{this});
	} else {
	    super.onViewContentInited();
	    if (this.refundResult != null && isViewAttached()) {
		((IRefundResultView) getView()).showContentView(false, this.refundResult);
	    }
	}
    }

    private static transient ISurgeon $surgeonFlag;
}
