/*
 * Presenter for a paged feed of thematic pages tied to one trendingCardId taken from the launch
 * extras. A single reused ThematicPagesRequest carries the cursor (lastId), city code, page size
 * and card id. requestFirstPage (also used by refreshData and by onViewContentInited) sends cursor
 * "0", and loadMore sends the stored lastId. Both run asynchronously through Dolores and register
 * start, success and fail handler objects built with this presenter and a flag, 0 for the first
 * page and 1 for more. The static handle* methods update isLoading, advance lastId from the
 * response and tell the view whether more pages can load. isLoading blocks a second request while
 * one is in flight.
 */
package com.taobao.movie.android.app.ui.thematic.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.ThematicPagesRequest;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.ui.thematic.view.IThematicView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.ThematicPagesMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.util.ToastUtil;

import unnamed.ListUtils4;
import unnamed.ThematicPagesFailHandler;
import unnamed.ThematicPagesStartHandler;
import unnamed.ThematicPagesSuccessHandler;

public class ThematicPagesPresenter extends LceeDefaultPresenter<IThematicView> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * lastId stays null until a successful response contains feed items. trendingCardId comes only
     * from initParam.
     */
    private String lastId,trendingCardId;

    /**
     * Sent as the page size, and also the threshold: a response with fewer items than this ends
     * paging.
     */
    private int pageSize = 8;

    /**
     * Set true only by the start handlers and false only by the success and failure handlers, and
     * only while the view is attached. A request started while detached leaves it false.
     */
    protected boolean isLoading = false;

    /**
     * One instance is reused and its fields are overwritten before each send, so a first-page and
     * a more request share the same object.
     */
    private ThematicPagesRequest request = new ThematicPagesRequest();

    private RegionExtService regionService = new RegionExtServiceImpl();

    @Override
    public void initParam(Bundle extras) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, extras});
            return;
        }
        // extras must be non-null. A missing key leaves trendingCardId null, and that null is sent
        // with every request.
        trendingCardId = extras.getString("trendingCardId");
    }

    protected boolean requestFirstPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        if(isLoading) {
            return false;
        }
        // Cursor "0" asks for the list from its start, which also makes this the refresh path.
        request.lastId = "0";
        request.cityCode = regionService.getUserRegion().cityCode;
        request.pageSize = pageSize+"";
        request.trendingCardId = trendingCardId;
        Dolores.ofBaseRequest(request).withViewModel(viewModel).executeAsync().doOnStart(new ThematicPagesStartHandler(this, 0))
                .doOnSuccess(new ThematicPagesSuccessHandler(this, 0))
                .doOnFail(new ThematicPagesFailHandler(this, 0));
        // True means a request was issued, and false means one was already loading.
        return true;
    }


    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        // The first page is fetched as soon as the view content is ready.
        requestFirstPage();
    }

    public boolean loadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // second patch point guarding the next-page request
        ISurgeon requestSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(requestSurgeon, "4")) {
            return (Boolean) requestSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        if(isLoading){
            return false;
        }
        // Before any successful response with items, lastId is still null and is sent as is.
        request.lastId = lastId;
        request.cityCode = regionService.getUserRegion().cityCode;
        request.pageSize =  pageSize+"";
        request.trendingCardId = trendingCardId;
        Dolores.ofBaseRequest(request).withViewModel(viewModel)
                .withViewModel(viewModel)
                .executeAsync()
                .doOnStart(new ThematicPagesStartHandler(this, 1))
                .doOnSuccess(new ThematicPagesSuccessHandler(this, 1))
                .doOnFail(new ThematicPagesFailHandler(this, 1));
        return true;
    }

    public boolean refreshData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Shares requestFirstPage's isLoading guard, so a refresh during a load returns false and
        // sends nothing.
        return requestFirstPage();
    }



    public static void handleRefreshStart(ThematicPagesPresenter presenter, DoloresRequest request) {
        if (presenter.isViewAttached()) {
            presenter.isLoading = true;
        }
    }

    public static void handleRefreshFailure(ThematicPagesPresenter presenter, DoloresResponse failureResponse) {
        if (presenter.isViewAttached()) {
            presenter.isLoading = false;
            //根据服务端返回信息提示
           
            String msg = failureResponse.getMessage();
            // A null or empty server message becomes an empty string, and the response status is
            // passed for both status arguments.
            presenter.getView().showError(false, failureResponse.getStatus(), failureResponse.getStatus(), TextUtils.isEmpty(msg)?"":msg);
        }
    }

    public static void handleRefreshSuccess(ThematicPagesPresenter presenter, ThematicPagesMo model) {
        if (presenter.isViewAttached()) {
            presenter.isLoading = false;
            presenter.getView().showContentView(false, model);
            if(!DataUtil.isEmpty(model.feedData)) {
                // The cursor moves only when feedData has entries, so an empty page keeps the
                // previous lastId.
                presenter.lastId = ((FeedInfoModel) ListUtils4.getFromEnd(model.feedData, 1)).id + "";
            }
            // With pageSize 8, a page of 8 items keeps load-more enabled, while 5 items, an empty
            // list or null disables it.
            if(DataUtil.isEmpty(model.feedData)||model.feedData.size()<presenter.pageSize){
                presenter.getView().canLoadMore(false);
            }else{
                presenter.getView().canLoadMore(true);
            }
            // A first-page result goes to onDataRecv, while more results go to onMoreDataRecv.
            presenter.getView().onDataRecv(model);
        }
    }


    public static void handleMoreStart(ThematicPagesPresenter presenter, DoloresRequest request) {
        if (presenter.isViewAttached()) {
            presenter.isLoading = true;
        }
    }

    public static void handleMoreSuccess(ThematicPagesPresenter presenter, ThematicPagesMo model) {
        if (presenter.isViewAttached()) {
            presenter.getView().showContentView(false, model);
            presenter.isLoading = false;
            if(!DataUtil.isEmpty(model.feedData)) {
                // Same cursor rule as the first page, taken from the newly appended page.
                presenter.lastId = ((FeedInfoModel) ListUtils4.getFromEnd(model.feedData, 1)).id + "";
            }
            if(DataUtil.isEmpty(model.feedData)||model.feedData.size()<presenter.pageSize){
                presenter.getView().canLoadMore(false);
            }else{
                presenter.getView().canLoadMore(true);
            }
            presenter.getView().onMoreDataRecv(model);
        }
    }


    public static void handleMoreFailure(ThematicPagesPresenter presenter, DoloresResponse failureResponse) {
        if (presenter.isViewAttached()) {
            presenter.isLoading = false;
            int status = failureResponse.getStatus();
            String msg = failureResponse.getMessage();
            // A toast appears only for status 2 with a non-empty message. Every other failure just
            // ends the loading state on the view.
            if ((2 == status) && !TextUtils.isEmpty(msg)) {
                ToastUtil.showToastMessage(Toast.LENGTH_SHORT, msg, false);
            }
            // The view is told the load finished before it is told the load failed.
            presenter.getView().refreshHasFinished();
            presenter.getView().onMoreDataFailed();
        }
    }

}
