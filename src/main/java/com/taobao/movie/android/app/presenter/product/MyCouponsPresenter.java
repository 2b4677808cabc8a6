/*
 * Loads a paged list of coupons for the given type into an IMyCouponsView, ten per page, with the
 * fixed "FILM" argument. attachView creates the service and, on the first attach only, a paged use
 * case whose request hook calls queryCouponList tagged with this presenter's hashCode. detachView
 * cancels by that tag. refresh and loadMore drive the use case, and hasMore reports whether the
 * most recent page was full.
 */
package com.taobao.movie.android.app.presenter.product;

import android.os.Bundle;

import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.vinterface.product.IMyCouponsView;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;

public class MyCouponsPresenter extends LceeBricksDefaultPresenter<IMyCouponsView> {
    public int type;
    private LceeStartPagedDefaultMtopUseCase<BizCouponInfo> pagedUseCase;
    private ProductExtServiceImpl extService;

    public MyCouponsPresenter(int type) {
        this.type = type;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    @Override
    public void attachView(IMyCouponsView view) {
        super.attachView(view);
        // A new service is made on every attach. The use case reads this field whenever it
        // requests, so it follows the latest instance.
        extService = new ProductExtServiceImpl();
        if (null == pagedUseCase) {
            this.pagedUseCase = new LceeStartPagedDefaultMtopUseCase<BizCouponInfo>(getView().getActivity()) {
                @Override
                protected void realRequestData(int pageIndex) {
                    // MyCouponsPresenter.this is needed: a plain hashCode() here would be the use
                    // case's own and would not match the tag that detachView cancels. Page size 10
                    // must stay in step with isDataEmpty.
                    extService.queryCouponList(MyCouponsPresenter.this.hashCode(), false, pageIndex, 10, type, "FILM", this);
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
                    // Returns the flag from isDataEmpty for the latest response, whatever is
                    // passed in.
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

    public void loadMore() {
        // Calling this before attachView fails, because pagedUseCase is still null.
        pagedUseCase.doLoadMore();
    }

    public void refresh() {
        pagedUseCase.doRefresh();
    }

    @Override
    public boolean hasMore() {
        // Returns false while no use case has been created.
        return pagedUseCase != null && pagedUseCase.isHasMore();
    }
}
