/*
 * Drives paged loading of external coupons for ExtCouponsPresenter. loadPage asks the presenter's
 * product service for one page of 10, and the service reports back to this callback. handleResult
 * then sets the inherited hasMore field, and canLoadMore returns it, so paging follows the last
 * result handled.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.product.IExtCouponsView;
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import java.util.List;

public class ExtCouponListCallback extends AbstractLceePresenter<IExtCouponsView>.ViewStateCallbackAlt<ExtCouponInfo> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Presenter whose service, page index and query filter each loadPage call reads.
     */
    final ExtCouponsPresenter presenter;

    ExtCouponListCallback(ExtCouponsPresenter extCouponsPresenter, Context context) {
        // The superclass is an inner class of AbstractLceePresenter, so the presenter is passed as
        // its enclosing instance.
        extCouponsPresenter.super(context);
        this.presenter = extCouponsPresenter;
    }

    @Override // com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter.ViewStateCallbackAlt
    protected boolean handleResult(ExtCouponInfo extCouponInfo) {
        List<BizCouponsMo> list;
        boolean result;
        ISurgeon surgeon = $surgeonFlag;
        // A hooked call skips the hasMore update, leaving the value from the previous result.
        if (InstrumentAPI.support(surgeon, "1")) {
            result = (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, extCouponInfo});
        } else {
            result = super.handleResult(extCouponInfo);
            // a full page of 10 coupons means another page may follow
            hasMore = extCouponInfo != null && (list = extCouponInfo.coupons) != null && list.size() == 10;
        }
        return result;
    }

    @Override // com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter.ViewStateCallbackAlt
    protected void onContent(boolean fromCache, ExtCouponInfo extCouponInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(fromCache), extCouponInfo});
        } else {
            super.onContent(fromCache, extCouponInfo);
        }
    }

    @Override // com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter.ViewStateCallbackAlt
    protected boolean canLoadMore(boolean fromCache, ExtCouponInfo extCouponInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(fromCache), extCouponInfo})).booleanValue();
        }
        // Only meaningful after handleResult has run for the same response. Before any result, it
        // holds whatever value the inherited field starts with.
        return hasMore;
    }

    @Override // com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter.ViewStateCallbackAlt
    protected void loadPage(int page) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(page)});
        } else {
            // The page size 10 here must match the 10 tested in handleResult. A full page of 10
            // sets hasMore and 7 clears it, while a last page of exactly 10 costs one more request
            // that comes back short.
            ExtCouponsPresenter.getProductBizService(this.presenter).queryExtCouponList(this.presenter.hashCode(), false, page, 10, this.presenter.pageIndex, ExtCouponsPresenter.getQueryFilter(this.presenter), this);
        }
    }
}
