/*
 * Click handler that routes the coupon binding screen's back button through onBackPressed, so it
 * acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.CouponBindingActivity;

import pnf.this_.object.does.not.Exist;

public class CouponBackListener implements View.OnClickListener {
    final CouponBindingActivity activity;

    public CouponBackListener(CouponBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.onBackPressed();
    }
}
