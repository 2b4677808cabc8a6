/*
 * Countdown timeout listener shared by seven ordering, coupon and benefit views. Each constructor
 * fixes a kind number along with a target and an argument. onTimeout casts both back to the types
 * that constructor took and calls the matching static handler. Kind numbers do not follow
 * constructor order: the TimerTextView constructor is kind 1 and the CouponVO one is kind 6.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.item.OrderingEarlyBridItemView;
import com.taobao.movie.android.app.order.ui.item.OrderingReduceCouponHolder;
import com.taobao.movie.android.app.order.ui.item.OrderingVIPBogoItemHolder;
import com.taobao.movie.android.app.order.ui.item.OrderingVIPBogoItemView;
import com.taobao.movie.android.app.order.ui.item.OrderingVIPCouponHolder;
import com.taobao.movie.android.app.product.ui.fragment.profile.YoukuBenefitView;
import com.taobao.movie.android.app.ui.coupon.CouponVO;
import com.taobao.movie.android.app.ui.coupon.CouponView;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.integration.order.model.BogoItemVO;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.profile.model.YoukuAdMo;

public final class TimeoutDispatcher implements TimerTextView.OnTimeoutListener {
    public final int kind;
    public final Object target;
    /**
     * Second value passed to the handler; its type, like target's, depends on kind.
     */
    public final Object argument;

    public TimeoutDispatcher(OrderingEarlyBridItemView orderingEarlyBridItemView, CouponItemVO couponItemVO) {
        this.kind = 0;
        this.target = orderingEarlyBridItemView;
        this.argument = couponItemVO;
    }

    public TimeoutDispatcher(OrderingVIPBogoItemHolder orderingVIPBogoItemHolder, BogoItemVO bogoItemVO) {
        this.kind = 2;
        this.target = orderingVIPBogoItemHolder;
        this.argument = bogoItemVO;
    }

    public TimeoutDispatcher(OrderingVIPBogoItemView orderingVIPBogoItemView, BogoItemVO bogoItemVO) {
        this.kind = 3;
        this.target = orderingVIPBogoItemView;
        this.argument = bogoItemVO;
    }

    public TimeoutDispatcher(OrderingVIPCouponHolder orderingVIPCouponHolder, CouponItemVO couponItemVO) {
        this.kind = 4;
        this.target = orderingVIPCouponHolder;
        this.argument = couponItemVO;
    }

    public TimeoutDispatcher(YoukuBenefitView youkuBenefitView, YoukuAdMo.YoukuAdvertiseItem youkuAdvertiseItem) {
        this.kind = 5;
        this.target = youkuBenefitView;
        this.argument = youkuAdvertiseItem;
    }

    /**
     * Here the value object is the target and the view is the argument, matching the parameter
     * order of CouponView.expireAndRebind.
     */
    public TimeoutDispatcher(CouponVO couponVO, CouponView couponView) {
        this.kind = 6;
        this.target = couponVO;
        this.argument = couponView;
    }

    /**
     * Kind 1 routes to OrderingReduceCouponHolder, yet the stored target is the TimerTextView
     * itself.
     */
    public TimeoutDispatcher(TimerTextView timerTextView, ReduceCouponItemVO reduceCouponItemVO) {
        this.kind = 1;
        this.target = timerTextView;
        this.argument = reduceCouponItemVO;
    }

    @Override
    public final void onTimeout() {
        // Each case must cast to the same types that the constructor for its kind stored. For
        // example, kind 3 expects an OrderingVIPBogoItemView and a BogoItemVO, and any other
        // pairing would throw ClassCastException.
        switch (this.kind) {
            case 0:
                OrderingEarlyBridItemView.onCouponExpired((OrderingEarlyBridItemView) this.target, (CouponItemVO) this.argument);
                return;
            case 1:
                OrderingReduceCouponHolder.showExpiredCountdown((TimerTextView) this.target, (ReduceCouponItemVO) this.argument);
                return;
            case 2:
                OrderingVIPBogoItemHolder.onCouponExpired((OrderingVIPBogoItemHolder) this.target, (BogoItemVO) this.argument);
                return;
            case 3:
                OrderingVIPBogoItemView.onCouponExpired((OrderingVIPBogoItemView) this.target, (BogoItemVO) this.argument);
                return;
            case 4:
                OrderingVIPCouponHolder.showExpired((OrderingVIPCouponHolder) this.target, (CouponItemVO) this.argument);
                return;
            case 5:
                YoukuBenefitView.dispatchCountdownTimeout((YoukuBenefitView) this.target, (YoukuAdMo.YoukuAdvertiseItem) this.argument);
                return;
            // Kind 6, and any kind outside 0 to 5, ends here.
            default:
                CouponView.expireAndRebind((CouponVO) this.target, (CouponView) this.argument);
                return;
        }
    }
}
