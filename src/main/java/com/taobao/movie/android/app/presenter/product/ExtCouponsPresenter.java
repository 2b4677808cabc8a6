/*
 * Loads a paged list of external coupons for a type and an optional subType into an
 * IExtCouponsView, ten per page. attachView creates the service and, only on the first attach, a
 * paged use case whose request hook calls queryExtCouponList tagged with this presenter's
 * hashCode. detachView cancels requests under that tag. refresh and loadMore drive the use case,
 * and hasMore reports whether the last page was full.
 */
package com.taobao.movie.android.app.presenter.product;

import android.os.Bundle;

import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.app.vinterface.product.IExtCouponsView;
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;

public class ExtCouponsPresenter extends LceeBricksDefaultPresenter<IExtCouponsView> {
    public int type;

    private LceeStartPagedDefaultMtopUseCase<ExtCouponInfo> pagedUseCase;
    private ProductExtServiceImpl extService;
    /**
     * Stays null when the one-argument constructor is used, and is passed on unchanged in that
     * case.
     */
    private Integer subType;

    public ExtCouponsPresenter(int type) {
        this.type = type;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    @Override
    public void attachView(IExtCouponsView view) {
        super.attachView(view);
        // A fresh service is made on each attach. The surviving use case reads this field on every
        // request, so it picks up the new instance.
        extService = new ProductExtServiceImpl();
        if (null == pagedUseCase) {
            this.pagedUseCase = new LceeStartPagedDefaultMtopUseCase<ExtCouponInfo>(getView().getActivity()) {
                @Override
                protected void realRequestData(int pageIndex) {
                    // The outer hashCode tags the request so that detachView's cancel finds it.
                    // The 10 is the page size that the full-page test in isDataEmpty compares
                    // against.
                    extService.queryExtCouponList(ExtCouponsPresenter.this.hashCode(), false, pageIndex, 10, type, subType, this);
                }

                @Override
                protected boolean isDataEmpty(ExtCouponInfo data) {
                    boolean dataEmpty = super.isDataEmpty(data);
                    // a full page means more may follow
                    hasMore = data != null && data.coupons != null && data.coupons.size() == 10;
                    return dataEmpty;
                }

                @Override
                protected boolean hasMore(boolean isDataEmpty, ExtCouponInfo data) {
                    // Both arguments are unused; this returns the value isDataEmpty stored for the
                    // latest response.
                    return hasMore;
                }

                @Override
                protected void showContent(boolean isRefresh, ExtCouponInfo data) {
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
        // Only valid after attachView, which is where pagedUseCase is created.
        pagedUseCase.doLoadMore();
    }

    public void refresh() {
        pagedUseCase.doRefresh();
    }

    @Override
    public boolean hasMore() {
        // Returns false until attachView has built the use case.
        return pagedUseCase != null && pagedUseCase.isHasMore();
    }

    public ExtCouponsPresenter(int type, int subType) {
        this.type = type;
        this.subType = subType;
    }
}
