/*
 * Loads the coupon list a page at a time for a CouponListPresenter. requestPage asks the owner's
 * coupon service for ten film coupons in the owner's city and passes this loader as the callback.
 * onItemLoaded records whether the returned page was full, and hasMore reports that record. Each
 * override first hands the call to the instrumentation hook when the hook supports that method's
 * key.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.BrickPresenter;
import com.taobao.movie.android.app.vinterface.product.IMyCouponsView;
import com.taobao.movie.android.integration.product.facade.BizCouponInfo;

/**
 * 优惠券列表加载器
 */
public class CouponPageLoader extends BrickPresenter<IMyCouponsView>.ViewStateCallbackAlt<BizCouponInfo> {

    private static transient ISurgeon $surgeonFlag;

    final CouponListPresenter owner;

    CouponPageLoader(CouponListPresenter owner, Context ctx) {
        // ViewStateCallbackAlt is an inner class of BrickPresenter, so it needs owner as its
        // enclosing instance.
        owner.super(ctx);
        this.owner = owner;
    }

    @Override
    protected boolean onItemLoaded(BizCouponInfo item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, item});
        }

        boolean ret = super.onItemLoaded(item);
        // A full page means more may follow: 10 items gives true, 7 gives false, and null gives
        // false. A list of exactly 20 costs one extra request that comes back short.
        moreAvailable = (item != null && item.couponList != null && item.couponList.size() == 10);
        return ret;
    }

    @Override
    protected void onLoadFinished(boolean hasContent, BizCouponInfo content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, hasContent, content});
        } else {
            super.onLoadFinished(hasContent, content);
        }
    }

    @Override
    protected void requestPage(int page) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, page});
        } else {
            CouponListPresenter.getCouponService(owner).queryCouponList(owner.hashCode(), false, page,
                    10, owner.cityId, "FILM", this);
        }
    }

    @Override
    protected boolean hasMore(boolean hasContent, BizCouponInfo item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(hasContent), item});
        }

        return moreAvailable;
    }

}
