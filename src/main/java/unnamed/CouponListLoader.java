/*
 * Loads the coupon list page by page as an inner callback of a CouponsPresenter. loadPage asks the
 * presenter's coupon service for a page of 10, passing itself as the callback. checkResult then
 * records in hasMore whether that page was full, and canLoadMore reports the flag. The page size
 * 10 appears in both methods and must match in each.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.product.IDMCouponsView;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import java.util.List;

public class CouponListLoader extends AbstractLceePresenter<IDMCouponsView>.ViewStateCallbackAlt<BizCouponInfo> {
    private static transient ISurgeon $surgeonFlag;
    final CouponsPresenter presenter;

    /**
     * couponsPresenter.super(context) makes this an inner-class instance bound to that presenter.
     * The presenter is also kept for loadPage.
     */
    CouponListLoader(CouponsPresenter couponsPresenter, Context context) {
        couponsPresenter.super(context);
        this.presenter = couponsPresenter;
    }

    @Override
    protected boolean checkResult(Object obj) {
        BizCouponInfo info = (BizCouponInfo) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, info})).booleanValue();
        }
        // The parent's verdict is computed first and returned unchanged, so hasMore is only a side
        // result. For example, 10 coupons set hasMore to true, while 7 coupons, a null list or a
        // null info set it to false.
        boolean result = super.checkResult(info);
        List<BizCouponsMo> couponList;
        // a full page of 10 coupons means another page may follow
        this.hasMore = info != null && (couponList = info.couponList) != null && couponList.size() == 10;
        return result;
    }

    @Override
    protected void onContent(boolean z, Object obj) {
        BizCouponInfo info = (BizCouponInfo) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(z), info});
        } else {
            super.onContent(z, info);
        }
    }

    @Override
    protected boolean canLoadMore(boolean z, Object obj) {
        BizCouponInfo info = (BizCouponInfo) obj;
        ISurgeon surgeon = $surgeonFlag;
        // Ignores both arguments and returns the flag set by the latest checkResult.
        return InstrumentAPI.support(surgeon, "2") ? ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), info})).booleanValue() : this.hasMore;
    }

    @Override
    protected void loadPage(int page) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(page)});
        } else {
            // Passes presenter.hashCode() first, then false, the requested page, size 10, the
            // presenter's current couponStatus, "SHOW" and this loader as the callback.
            CouponsPresenter.getCouponService(this.presenter).queryCouponList(this.presenter.hashCode(), false, page, 10, this.presenter.couponStatus, "SHOW", this);
        }
    }
}
