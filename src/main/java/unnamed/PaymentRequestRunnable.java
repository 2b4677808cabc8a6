/*
 * Deferred task that clears part of a payment request when run. Kind 0 clears cinema coupons and
 * any other kind clears coupon codes, both through static CacPaymentRequestMo methods.
 */
package unnamed;

import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;

public final class PaymentRequestRunnable implements Runnable {

    public PaymentRequestRunnable(CacPaymentRequestMo request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override public final void run() {
        switch (kind) {
            case 0:
                CacPaymentRequestMo.clearCinemaCoupons(request);
                break;
            default:
                CacPaymentRequestMo.clearCouponCodes(request);
        }
    }

    public final int kind;
    public final CacPaymentRequestMo request;
}
