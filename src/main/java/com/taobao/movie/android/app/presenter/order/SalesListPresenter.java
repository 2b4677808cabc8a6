/*
 * Presents a cinema's list of sale items and lets the user change item counts. initParam builds a
 * CinemaSalesListState from the launch extras: cinema id, name and preselected sales as id:count
 * pairs. onViewContentInited then starts a SalesListLoadUseCase. Each count change goes through
 * updateSaleSelection, which rebuilds the whole selection string, checks the total against the
 * server's maxSaleLimit and sends it through a SalesSelectionSubmitUseCase. Both use cases reach
 * this presenter's state and service through the static accessors and overwrite cinemaSalesListVO
 * on success.
 */
package com.taobao.movie.android.app.presenter.order;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.order.ISalesListView;
import com.taobao.movie.android.integration.order.model.CinemaSalesListState;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesRequestMo;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;

import unnamed.NumberFormatUtil;
import unnamed.StringBuilderFactory;

public class SalesListPresenter extends LceeBricksDefaultPresenter {
    private OrderExtService orderExtService;
    private LceeBricksDefaultPresenter<ISalesListView>.LceeDefaultMtopUseCase<CinemaSalesListVO> salesListUseCase;
    private LceeBricksSimpleMtopUseCase<CinemaSalesListVO> submitUseCase;
    private CinemaSalesListState state;

    @Override
    public void attachView(MvpView view) {
	String sfv2="1";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, view});
	} else {
	    // The view is cast to ISalesListView, so attaching any other MvpView throws
	    // ClassCastException.
	    super.attachView((ISalesListView) view);
	    // A new service is created on every attach, and it must exist before loadSalesList or
	    // updateSaleSelection send requests.
	    this.orderExtService = new OrderExtServiceImpl();
	}
    }

    @Override
    public void detachView(boolean retainInstance) {
	String sfv2="2";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, (retainInstance)});
	} else {
	    super.detachView(retainInstance);
	    if (this.orderExtService != null) {
		// Both use cases tag their requests with this presenter's hashCode, so this cancels load
		// and submit calls alike.
		this.orderExtService.cancel(hashCode());
	    }
	}
    }

    @Override
    public void initParam(Bundle bundle) {
	String sfv2="3";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, bundle});
	} else {
	    // State is recreated even for a null bundle, so loadSalesList can still run, just without
	    // any of the values read below.
	    this.state = new CinemaSalesListState();
	    if (bundle != null) {
		String saleInfo = bundle.getString("CINEMA_SALES_LIST_SALE_INFO");
		// The explicit key wins; otherwise the preselectSale value is used, with commas turned
		// into the pipe separator.
		if (TextUtils.isEmpty(saleInfo)) {
		    String oriSale = bundle.getString("preselectSale");
		    saleInfo = oriSale;
		    if (!TextUtils.isEmpty(oriSale) && oriSale.indexOf(",") != -1) {
			saleInfo = oriSale.replaceAll(",", "|");
		    }
		}
		if (!TextUtils.isEmpty(saleInfo)) {
		    StringBuffer sb = new StringBuffer();
		    // A part is kept only if it has a colon with text after it. For example, "a:1,b,c:"
		    // becomes "a:1|b|c:"; then "b" and "c:" are dropped ("c:".split(":") has length 1),
		    // leaving "|a:1", and removing the leading pipe gives "a:1".
		    String[] subSales = saleInfo.split("\\|");
		    for (String sale : subSales) {
			if (!TextUtils.isEmpty(sale) && sale.indexOf(":") != -1 && sale.split(":").length > 1) {
			    sb.append("|").append(sale);
			}
		    }
		    saleInfo = sb.toString();
		    if (saleInfo.startsWith("|")) {
			saleInfo = saleInfo.replaceFirst("\\|", "");
		    }
		}
		// May be null or empty when neither key gave a value or no part survived the filter.
		this.state.cacCinemaSalesRequestMo.updateSalesInfo(saleInfo);
		String cinemaId = bundle.getString("CINEMA_SALES_LIST_CINEMA_ID");
		// The cinema id, and the name below, use the same fallback order: the CINEMA_SALES_LIST_
		// key first, then the plain key.
		if (TextUtils.isEmpty(cinemaId)) {
		    cinemaId = bundle.getString("cinemaId");
		}
		this.state.cacCinemaSalesRequestMo.updateCinemaId(cinemaId);

		// The title is set through getView() without an attachment check, so a view must be
		// attached before initParam runs; a null name shows as an empty title.
		String name = bundle.getString("CINEMA_SALES_LIST_CINEMA_NAME");
		if (TextUtils.isEmpty(name)) {
		    name = bundle.getString("cinemaName");
		}
		((ISalesListView) getView()).updateTitleName(name != null ? name : "");
	    }
	}
    }

    @Override
    public void onViewContentInited() {
	String sfv2="4";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this});
	} else {
	    super.onViewContentInited();
	    // Loading starts only with an attached view; loadSalesList checks again and also needs the
	    // state created by initParam.
	    if (isViewAttached()) {
		loadSalesList();
	    }
	}
    }

    public String getCinemaId(){
	String sfv2="15";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    return (String)$surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this});
	} else{
	    // Returns an empty string rather than null when state is missing; getRequestCinemaId below
	    // reads the same field.
	    if (state != null && state.cacCinemaSalesRequestMo != null) {
		return state.cacCinemaSalesRequestMo.cinemaId;
	    }
	    return "";
	}
    }

    public String getRequestCinemaId(){
	String sfv2="12";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    return (String)$surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this});
	} else{
	    if (state != null && state.cacCinemaSalesRequestMo != null) {
		return state.cacCinemaSalesRequestMo.cinemaId;
	    }
	    return "";
	}
    }

    public int getTotalPrice() {
	String sfv2="14";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    return ((Integer)($surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this}))).intValue();
	} else{
	    // Zero until a list response has been stored.
	    if (state != null && state.cinemaSalesListVO != null) {
		return state.cinemaSalesListVO.totalPrice;
	    }
	    return 0;
	}
    }

    public int getSaleCount() {
	String sfv2="13";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    return ((Integer)($surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this}))).intValue();
	} else{
	    // saleCount is boxed, so a null count also yields zero.
	    if (state != null && state.cinemaSalesListVO != null && state.cinemaSalesListVO.saleCount != null) {
		return state.cinemaSalesListVO.saleCount.intValue();
	    }
	    return 0;
	}
    }

    public String getSaleInfos() {
	String sfv2="11";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    return (String)$surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this});
	} else {
	    if (state != null && state.cacCinemaSalesRequestMo != null) {
		return state.cacCinemaSalesRequestMo.saleInfos;
	    }
	    return "";
	}
    }

    public void loadSalesList() {
	String sfv2="6";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this});
	} else{
	    // Skipped when no view is attached or before initParam has created state.
	    if (isViewAttached() && this.state != null) {
		CinemaSalesRequestMo request = this.state.cacCinemaSalesRequestMo;
		sfv2="7";
		if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
		    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, request});
		} else {
		    // A load already in progress is left to finish rather than replaced. Otherwise a fresh
		    // use case is built from the stored request and started with forced refresh set.
		    if (request != null && (this.salesListUseCase == null || !this.salesListUseCase.isLoading())) {
			if (isViewAttached()) {
			    this.salesListUseCase = new SalesListLoadUseCase(this, ((ISalesListView) getView()).getActivity(), request);
			    this.salesListUseCase.setForceRefresh(true);
			    this.salesListUseCase.doRefresh();
			}
		    }
		}
	    }
	}
    }

    public void updateSaleSelection(Object data) {
	String sfv2="10";
	if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
	    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, data});
	} else{
	    // Only a Sale69Mo with a non-empty id and a non-null count is acted on; anything else is
	    // ignored.
	    if (data != null && data instanceof Sale69Mo) {
		Sale69Mo sale = (Sale69Mo) data;
		if (!TextUtils.isEmpty(sale.id) && sale.count != null) {
		    List<Sale69Mo> saleList = null;
		    sfv2="9";
		    if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
			saleList = (List<Sale69Mo>)$surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this});
		    } else{ 
		    	if (this.state != null && this.state.cinemaSalesListVO != null) {
			    saleList = this.state.cinemaSalesListVO.saleList;

		        }
		    }

		    // Without a loaded list there is nothing to merge the change into.
		    if (DataUtil.isEmpty(saleList)) {
			return;
		    }
		    StringBuilder sb = new StringBuilder();
		    int formatCount = 0;
		    String lastAddSaleId = null;
		    // Rebuilds the full selection from the loaded list, using the changed item in place of
		    // its stored entry. Example: the list holds A (stored count 1) and B, A is changed to
		    // count 2, and the formatted counts are 2 for A and 3 for B. The string is then
		    // "A:2|B:3", the total is 5 and lastAddSaleId is A.
		    for (Sale69Mo saleMo : saleList) {
			if (TextUtils.equals(saleMo.id, sale.id)) {
			    // An increase is recorded when the stored count was null and the new count is 1,
			    // or when the stored count is below the new one; a decrease does not set
			    // lastAddSaleId.
			    if (!(saleMo.count != null || sale.count == null || sale.count.intValue() != 1)) {
				lastAddSaleId = sale.id;
			    } else if (saleMo.count != null && sale.count != null && saleMo.count.intValue() < sale.count.intValue()) {
				lastAddSaleId = sale.id;
			    }
			    // Items whose formatted count is not positive are left out of the string, both for
			    // the changed item and for stored ones.
			    if (sale.getFormatCount() > 0) {
				if (sb.length() == 0) {
				    sb.append(sale.id).append(":").append(sale.getFormatCount());
				} else {
				    sb.append("|").append(sale.id).append(":").append(sale.getFormatCount());
				}
			    }
			    formatCount += sale.getFormatCount();
			} else if (saleMo.getFormatCount() > 0) {
			    if (sb.length() == 0) {
				sb.append(saleMo.id).append(":").append(saleMo.getFormatCount());
			    } else {
				sb.append("|").append(saleMo.id).append(":").append(saleMo.getFormatCount());
			    }
			    formatCount += saleMo.getFormatCount();
			}
		    }
		    // A maxSaleLimit of zero disables the check. Otherwise a total above the limit shows
		    // an alert, using maxSaleLimitDesc when present, and nothing is submitted.
		    if (!(this.state == null || this.state.cinemaSalesListVO == null || this.state.cinemaSalesListVO.maxSaleLimit == 0 || formatCount <= this.state.cinemaSalesListVO.maxSaleLimit)) {
			if (TextUtils.isEmpty(this.state.cinemaSalesListVO.maxSaleLimitDesc)) {
			    ((ISalesListView) getView()).alert("", NumberFormatUtil.appendAndBuild(StringBuilderFactory.create("最多可选"), this.state.cinemaSalesListVO.maxSaleLimit, "份小食"), "我知道了", null);
			} else {
			    ((ISalesListView) getView()).alert("", this.state.cinemaSalesListVO.maxSaleLimitDesc, "我知道了", null);
			}
		    } else {
			CinemaSalesRequestMo request = null;
			sfv2="5";
			if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
			    request = (CinemaSalesRequestMo)$surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this});
			} else{
			    // A copy is edited so this selection does not change the stored request; only the
			    // submit use case carries the copy.
			    request = new CinemaSalesRequestMo();
			    request.copyWithRequest(this.state.cacCinemaSalesRequestMo);
			}
			request.updateSalesInfo(sb.toString());
			request.lastAddSaleId = lastAddSaleId;
			sfv2="8";
			if( InstrumentAPI.support($surgeonFlag, sfv2) ) {
			    $surgeonFlag.surgeon$dispatch(sfv2,new Object[]{this, request});
			} else{
			    // A new selection is dropped while a previous submission is still loading.
			    if (this.submitUseCase == null || !this.submitUseCase.isLoading()) {
				if (isViewAttached()) {
				    this.submitUseCase = new SalesSelectionSubmitUseCase(this, ((ISalesListView) getView()).getActivity(), request);
				    this.submitUseCase.setForceRefresh(true);
				    this.submitUseCase.doRefresh();
				}
			   }
			}
		    }
		}
	    }
	}
    }

    // Accessors used by the use case classes to reach private state
    static CinemaSalesListState getState(SalesListPresenter presenter) {
	return presenter.state;
    }

    /**
     * Null until attachView has run.
     */
    static OrderExtService getOrderExtService(SalesListPresenter presenter) {
	return presenter.orderExtService;
    }

    /**
     * Every method first asks InstrumentAPI.support whether its own string key is handled. If it
     * is, the call, with this and its arguments, goes to this field's surgeon$dispatch, whose
     * result is returned where there is one, and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
}
