/*
 * Submits a changed sales selection for a SalesListPresenter and applies the server's answer to
 * that presenter's shared state. updateSaleSelection builds it with a copied request holding the
 * new id:count string and lastAddSaleId, and it sends that request through the same
 * getCinemaSalesList call as the initial load. A progress dialog is shown in onPreExecute and
 * hidden again in the success, empty and failure callbacks. On success the response replaces the
 * stored VO, refreshes the stored request and is rendered; an empty response shows the empty view
 * instead.
 */
package com.taobao.movie.android.app.presenter.order;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.order.ISalesListView;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesRequestMo;
import com.taobao.movie.android.utils.DataUtil;

public class SalesSelectionSubmitUseCase extends LceeBricksSimpleMtopUseCase<CinemaSalesListVO> {
    final SalesListPresenter presenter;
    final  CinemaSalesRequestMo request;

    SalesSelectionSubmitUseCase(SalesListPresenter presenter, Context context, CinemaSalesRequestMo request){
	super(context);
	this.presenter = presenter;
	this.request = request;
    }

    @Override
    public boolean isDataEmpty(CinemaSalesListVO data){
	String sfv2="2";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    return ((Boolean)$surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, data})).booleanValue();
	} else{
	    // A null response, or one whose saleList is empty, is treated as empty data.
	    return data == null || DataUtil.isEmpty(data.saleList);
	}
    }

    @Override
    protected void processSuccess(boolean fromCache, CinemaSalesListVO data){
	String sfv2="5";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, Boolean.valueOf(fromCache), data});
	} else{
	    super.processSuccess(fromCache, data);
	    // As in the load path, both the VO and the request are updated, so the next
	    // updateSaleSelection merges against this response's saleList. No offline notice is shown
	    // here.
	    SalesListPresenter.getState(presenter).cinemaSalesListVO = data;
	    SalesListPresenter.getState(presenter).cacCinemaSalesRequestMo.updateWithMo(data);
	    if (presenter.isViewAttached()) {
		((ISalesListView) presenter.getView()).hideProgressDialog();
		((ISalesListView) presenter.getView()).renderData(data);
	    }
	}
    }

    @Override
    protected void processEmpty(Boolean noData, CinemaSalesListVO data){
	String sfv2="3";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, noData, data});
	} else{	    
	    // Stored state is left unchanged on an empty answer.
	    super.processEmpty(noData, data);
	    if (presenter.isViewAttached()) {
		((ISalesListView) presenter.getView()).hideProgressDialog();
		((ISalesListView) presenter.getView()).showEmpty();
	    }
	}
    }

    @Override
    protected void processFail(boolean fromCache, int errCode, int retType, String message){
	String sfv2="6";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, Boolean.valueOf(fromCache), Integer.valueOf(errCode), Integer.valueOf(retType), message});
	} else{
	    // Only the dialog is dismissed; the stored state keeps the last successful response, so
	    // the rejected change is not recorded there.
	    super.processFail(fromCache, errCode, retType, message);
	    if (presenter.isViewAttached()) {
		((ISalesListView) presenter.getView()).hideProgressDialog();
	    }
	}
    }

    @Override
    public void onPreExecute(){
	String sfv2="1";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) { 
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this});
	} else{
	    super.onPreExecute();
	    // The dialog is shown only with an attached view, and each completion callback hides it
	    // under the same check.
	    if (presenter.isViewAttached()) {
		((ISalesListView) presenter.getView()).showProgressDialog("");
	    }
	}
    }

    @Override
    protected void realRequestData(){
	String sfv2="4";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this});
	} else{
	    // Uses the same presenter hashCode tag as the load, so detachView cancels this request as
	    // well.
	    SalesListPresenter.getOrderExtService(presenter).getCinemaSalesList(presenter.hashCode(), request, this);
	}
    }

    /**
     * Follows the same dispatch pattern as SalesListPresenter, with keys local to this class.
     */
    private static transient ISurgeon $surgeonFlag;
}
