/*
 * Loads the cinema sales list for a SalesListPresenter and writes the result back into that
 * presenter's shared CinemaSalesListState. The presenter creates one of these for each load,
 * passing its stored request. realRequestData sends the request through the presenter's
 * OrderExtService, which calls back into processSuccess or processFail. On success the response is
 * stored, the stored request is refreshed from it, and the list is rendered, followed by an
 * offline notice when one is present.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.vinterface.order.ISalesListView;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesRequestMo;
import com.taobao.movie.android.utils.DataUtil;

public class SalesListLoadUseCase extends LceeBricksDefaultPresenter<ISalesListView>.LceeDefaultMtopUseCase<CinemaSalesListVO> {
    final SalesListPresenter presenter;
    final CinemaSalesRequestMo request;

    SalesListLoadUseCase(SalesListPresenter presenter, Context context, CinemaSalesRequestMo request){
	// The base class is an inner class of the presenter type, so the presenter is supplied as the
	// enclosing instance through a qualified super call.
	presenter.super(context);
	this.presenter = presenter;
	this.request = request;
    }

    @Override
    public boolean isDataEmpty(CinemaSalesListVO data){
	String sfv2="1";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    return ((Boolean)$surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, data})).booleanValue();
	} else{
	    // A null response, or one whose saleList is empty, counts as empty data.
	    return data == null || DataUtil.isEmpty(data.saleList);
	}
    }

    @Override
    protected void processSuccess(boolean fromCache, CinemaSalesListVO data){
	String sfv2="3";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, Boolean.valueOf(fromCache), data});
	} else{
	    super.processSuccess(fromCache, data);
	    SalesListPresenter.getState(presenter).cinemaSalesListVO = data;
	    // The stored VO is replaced before the request is refreshed from it, so the presenter's
	    // getters see the new values even when no view is attached.
	    SalesListPresenter.getState(presenter).cacCinemaSalesRequestMo.updateWithMo(data);
	    if (presenter.isViewAttached()) {
		((ISalesListView) presenter.getView()).renderData(data);
		// The alert follows the rendered list and appears only when the response carries non-empty
		// offlineNotice text.
		if (data != null && !TextUtils.isEmpty(data.offlineNotice)) {
		    ((ISalesListView) presenter.getView()).alert("", data.offlineNotice, "我知道了", null);
		}
	    }
	}
    }

    @Override
    protected void processFail(boolean fromCache, int errCode, int retType, String message){
	String sfv2="4";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, Boolean.valueOf(fromCache), Integer.valueOf(errCode), Integer.valueOf(retType), message});
	} else{
	    super.processFail(fromCache, errCode, retType, message);
	}
    }

    @Override
    protected void realRequestData(){
	String sfv2="2";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this});
	} else{
	    // The presenter's hashCode tags the request, and detachView passes the same tag to cancel.
	    // The service is null until the presenter's attachView has run.
	    SalesListPresenter.getOrderExtService(presenter).getCinemaSalesList(presenter.hashCode(), request, this);
	}
    }

    private static transient ISurgeon $surgeonFlag;
}
