/*
 * Loads a paged list of coupons for the given type into an IDMCouponsView, ten per page, with the
 * fixed "SHOW" argument. attachView creates the service and, only on the first attach, a paged use
 * case whose request hook calls queryCouponList tagged with this presenter's hashCode. detachView
 * cancels by that same tag. refresh and loadMore drive the use case, and hasMore reports whether
 * the last page came back full.
 */
package com.taobao.movie.android.app.presenter.product;

import android.os.Bundle;

import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.vinterface.product.IDMCouponsView;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;

public class DMCouponsPresenter extends LceeBricksDefaultPresenter<IDMCouponsView> {
    public int type;
    private LceeStartPagedDefaultMtopUseCase<BizCouponInfo> pagedUseCase;
    private ProductExtServiceImpl extService;

    public DMCouponsPresenter(int type) {
        this.type = type;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    @Override
    public void attachView(IDMCouponsView view) {
        super.attachView(view);
        // Recreated on every attach. The use case built below reads this field at request time, so
        // it keeps using the newest service even though the use case itself survives across
        // attaches.
        extService = new ProductExtServiceImpl();
        if (null == pagedUseCase) {
            this.pagedUseCase = new LceeStartPagedDefaultMtopUseCase<BizCouponInfo>(getView().getActivity()) {
                @Override
                protected void realRequestData(int pageIndex) {
                    // The presenter's hashCode is passed, not the use case's own, so detachView's
                    // cancel(hashCode()) matches these requests. The page size 10 must equal the
                    // size tested in isDataEmpty.
                    extService.queryCouponList(DMCouponsPresenter.this.hashCode(), false, pageIndex, 10, type, "SHOW", this);
                }

                @Override
                protected boolean isDataEmpty(BizCouponInfo data) {
                    boolean dataEmpty = super.isDataEmpty(data);
                    // a full page means more may follow
                    hasMore = data != null && data.couponList != null && data.couponList.size() == 10;
                    return dataEmpty;
                }

                @Override
                protected boolean hasMore(boolean isDataEmpty, BizCouponInfo data) {
                    // Ignores both arguments and returns the flag isDataEmpty set for the latest
                    // response.
                    return hasMore;
                }

                @Override
                protected void showContent(boolean isRefresh, BizCouponInfo data) {
                    super.showContent(isRefresh, data);
                }
            };
            pagedUseCase.setNotUseCache(true);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        extService.cancel(hashCode());
    }

    /**
     * attachView must have run first, because pagedUseCase is only created there.
     */
    public void loadMore() {
        pagedUseCase.doLoadMore();
    }

    public void refresh() {
        pagedUseCase.doRefresh();
    }

    @Override
    public boolean hasMore() {
        // Returns false before the first attach, while no use case exists yet.
        return pagedUseCase != null && pagedUseCase.isHasMore();
    }
}
