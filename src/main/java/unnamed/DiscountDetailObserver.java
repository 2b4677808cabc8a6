/*
 * Lifecycle observer that passes each change, together with the bound activity, to a static
 * DiscountDetailActivity handler chosen by kind.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.taobao.movie.android.app.product.ui.activity.DiscountDetailActivity;
import com.taobao.movie.android.integration.product.model.CouponBatchActivateMo;

public final class DiscountDetailObserver implements Observer {
    public final DiscountDetailActivity activity;
    public final int kind;

    public DiscountDetailObserver(DiscountDetailActivity discountDetailActivity, int i) {
        this.kind = i;
        this.activity = discountDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a CouponBatchActivateMo; every other kind casts the value to
                // String and passes it to onActivateFailed.
                DiscountDetailActivity.onCouponBatchActivated(this.activity, (CouponBatchActivateMo) obj);
                return;
            default:
                DiscountDetailActivity.onActivateFailed(this.activity, (String) obj);
                return;
        }
    }
}
