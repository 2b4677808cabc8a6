/*
 * Serves as one timer-timeout listener for five kinds of target. The constructor's parameter type
 * sets a type code, and the target is stored as a plain Object. onTimeout switches on that code,
 * casts the target back and hands it to the matching static timeout handler. The coupon exchange
 * case instead rebinds the item with its own current data.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.newcomer.HomeNewcomerViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit.HomeBenefitBuyViewHolder;
import com.taobao.movie.android.app.product.ui.activity.DiscountDetailActivity;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.groupbooking.GroupBookingViewHolder;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo;

public final class TimeoutDispatcher2 implements TimerTextView.OnTimeoutListener {
    public final int type;
    public final Object target;

    public TimeoutDispatcher2(CouponExchangeItem couponExchangeItem) {
        this.type = 4;
        this.target = couponExchangeItem;
    }

    public TimeoutDispatcher2(HomeBenefitBuyViewHolder homeBenefitBuyViewHolder) {
        this.type = 1;
        this.target = homeBenefitBuyViewHolder;
    }

    public TimeoutDispatcher2(DiscountDetailActivity discountDetailActivity) {
        this.type = 2;
        this.target = discountDetailActivity;
    }

    public TimeoutDispatcher2(GroupBookingViewHolder groupBookingViewHolder) {
        this.type = 3;
        this.target = groupBookingViewHolder;
    }

    public TimeoutDispatcher2(TimerTextView timerTextView) {
        this.type = 0;
        this.target = timerTextView;
    }

    @Override // com.taobao.movie.android.commonui.widget.TimerTextView.OnTimeoutListener
    public final void onTimeout() {
        // Each cast relies on the pairing fixed by the constructors. Code 0 is a bare
        // TimerTextView handled by the newcomer banner holder. Code 1 is the benefit-buy holder, 2
        // the discount detail activity and 3 the group booking holder.
        switch (this.type) {
            case 0:
                HomeNewcomerViewHolder.onTimerTimeout((TimerTextView) this.target);
                return;
            case 1:
                HomeBenefitBuyViewHolder.onTimerTimeout((HomeBenefitBuyViewHolder) this.target);
                return;
            case 2:
                DiscountDetailActivity.onTimerTimeout((DiscountDetailActivity) this.target);
                return;
            case 3:
                GroupBookingViewHolder.onTimerTimeout((GroupBookingViewHolder) this.target);
                return;
            default: {
                // Only code 4 reaches this branch, so the target here is the CouponExchangeItem
                // from the first constructor. It calls bindData again with the item's own current
                // data.
                DataItem item = (CouponExchangeItem) this.target;
                item.bindData((ExchangableCouponMo) item.getData());
                return;
            }
        }
    }
}
