/*
 * Routes a click on the coupons screen's back control through the activity's onBackPressed, so the
 * same handling as the system back key runs.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.MyCouponsActivity;

import pnf.this_.object.does.not.Exist;

public class MyCouponsBackClickListener implements View.OnClickListener {

    private final MyCouponsActivity activity;

    public MyCouponsBackClickListener(MyCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        activity.onBackPressed();
    }

}
