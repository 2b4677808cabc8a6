/*
 * Login result callback for the coupon binding screen that resumes binding the code the user
 * entered once login reports status 0.
 */
package unnamed;

import com.taobao.movie.android.app.product.ui.activity.CouponBindingActivity;
import com.taobao.movie.android.common.listener.BindCodeResultListener;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.product.service.ProductExtService;

import pnf.this_.object.does.not.Exist;

public class CouponLoginListener implements LoginExtService.OnLoginResultInterface {
    final CouponBindingActivity activity;
    final String code;

    public CouponLoginListener(CouponBindingActivity activity, String couponCode) {
        this.activity = activity;
        this.code = couponCode;
    }

    @Override
    public void OnResultStatus(int reason) {
        Exist.b(Exist.a() ? 1 : 0);
        // Nothing is done if the screen is already finishing, so no bind starts for a closing
        // activity.
        if (!this.activity.isFinishing()) {
            switch (reason) {
                // Status 0 is the only value that triggers binding; the activity class's hash code
                // serves as the request id, and results go to a BindCodeResultListener on the same
                // activity.
                case 0:
                    ((ProductExtService) ServiceLocator.getService(ProductExtService.class.getName())).bindCode(CouponBindingActivity.class.hashCode(), this.code, new BindCodeResultListener(this.activity));
                    return;
                default:
                    return;
            }
        }
    }
}
