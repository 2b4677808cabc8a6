/*
 * Loads order pages through one shared TicketRequest and pushes them to the attached
 * TicketContract.View. Attaching a view resets the request to page 0 with fixed filters and
 * fetches the first page, whose result goes to bindData. loadMore reuses the same request object,
 * so the filters and the last returned mark carry over, and its result goes to addData. Both paths
 * copy the response's end flag, mark, orders and banner into a BizOrderInfo. They also store the
 * returned mark on the request for the next call.
 */
package com.taobao.movie.android.arch;

import android.support.annotation.NonNull;

import com.pnf.dex2jar0;
import com.pnf.dex2jar3;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;
import com.taobao.movie.android.integration.common.mtop.rx.ApiObserver;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.product.model.BizOrdersListMo;

import unnamed.BizOrdersSubscriber;
import unnamed.LceeListPresenter;
import unnamed.TicketContract;
import unnamed.ToastUtils;

@Deprecated
public class TicketPresenter extends LceeListPresenter<TicketContract.View> {

    /**
     * Single request shared by the first load and every loadMore. Its currentPage and mark hold
     * the paging state.
     */
    TicketRequest request = new TicketRequest();
    String TAG = "TicketPresenter";

    @Override
    public void attachView(TicketContract.View view) {
        super.attachView(view);
        // Attaching a view starts the first page load at once.
        doSomething();
    }

    public void doSomething() {
        getAsRx();
    }

    /**
     * The page number is raised before the request, so the first call after the initial load asks
     * for page 1. onFail restores the page number and shows the error message.
     */
    public void loadMore() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        request.currentPage += 1;
        request.stream(null).subscribe(new ApiObserver(new ApiObserver.CallBack() {
            @Override
            public void onFail(Throwable throwable) {
                request.currentPage -= 1;
                if (throwable != null) {
                    ToastUtils.show(throwable.getMessage());
                }

            }

            @Override
            public void onSuccess(@NonNull Object data) {
                // The response is cast to BaseResponseT<BizOrdersListMo>, and only its returnValue
                // is used.
                handleLoadMoreResult(((BaseResponseT<BizOrdersListMo>) data).returnValue);
            }

            @Override
            public void onBefore() {

            }

            public void handleLoadMoreResult(@NonNull BizOrdersListMo result) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                BizOrderInfo bizorderinfo = new BizOrderInfo();
                bizorderinfo.isEnd = result.isEnd;
                bizorderinfo.mark = result.mark;
                bizorderinfo.orders = result.orders;
                bizorderinfo.ffBannerVo = result.ffBannerVo;
                // Storing the mark lets the next loadMore send the server's marker along with the
                // raised page number.
                request.mark = result.mark;
                getView().addData(bizorderinfo);
            }
        }));
    }

    private void getAsRx() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        //确保分页从0开始
        request.currentPage = 0;
        // Fixed query of 10 orders per page, bizType 1, a starting mark and the order field list.
        // These stay on the request and are reused by loadMore.
        request.pageSize = 10;
        request.bizType = 1;
        request.mark = "SEAT:0:true";
        request.tpp_page = "Page_MVTicketsList";
        request.field = MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_BIZORDERS);
        request.stream(null).subscribe(new BizOrdersSubscriber() {

            @Override
            public void onStart() {//加载状态

            }

            @Override
            public void onComplete() {//加载完成

            }

            @Override
            public void onError(Throwable value) {//加载出错
                // An error only shows a toast. The view gets no bindData call, so the list stays
                // as it was.
                if (value != null) {
                    ToastUtils.show(value.getMessage());
                }
            }

            @Override
            public void onNext(Object result) {
                handleResult(((BaseResponseT<BizOrdersListMo>) result).returnValue);
            }

            public void handleResult(BizOrdersListMo result) {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                // A null returnValue is ignored, and the view receives nothing.
                if (result != null) {
                    BizOrderInfo bizorderinfo = new BizOrderInfo();
                    bizorderinfo.isEnd = result.isEnd;
                    bizorderinfo.mark = result.mark;
                    bizorderinfo.orders = result.orders;
                    bizorderinfo.ffBannerVo = result.ffBannerVo;
                    request.mark = result.mark;
                    getView().bindData(bizorderinfo);
                }
            }
        });
    }
}
