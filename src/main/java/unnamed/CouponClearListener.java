/*
 * Click handler that clears the coupon code input on the binding screen, reaching the field
 * through the activity's static getCodeInput accessor.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.CouponBindingActivity;

import pnf.this_.object.does.not.Exist;

public class CouponClearListener implements View.OnClickListener {
    final CouponBindingActivity activity;

    public CouponClearListener(CouponBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        CouponBindingActivity.getCodeInput(this.activity).setText("");
    }
}
