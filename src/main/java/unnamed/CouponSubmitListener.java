/*
 * Submit handler that reads the coupon code input's current text and passes it as is, without
 * trimming, to the activity's bindCodeFor; an empty field is passed as an empty string.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.CouponBindingActivity;

import pnf.this_.object.does.not.Exist;

public class CouponSubmitListener implements View.OnClickListener {
    final CouponBindingActivity activity;

    public CouponSubmitListener(CouponBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        CouponBindingActivity.bindCodeFor(this.activity, CouponBindingActivity.getCodeInput(this.activity).getText().toString());
    }
}
