/*
 * Opens the coupon-binding screen on click by navigating to the bindcoupon action with no extras.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.MyCouponsActivity;

import pnf.this_.object.does.not.Exist;

public class MyCouponsBindClickListener implements View.OnClickListener {

    private final MyCouponsActivity activity;

    public MyCouponsBindClickListener(MyCouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The casts select the gotoAction overload that takes a Context and a Bundle; the Bundle
        // passed is null.
        MovieNavigator.gotoAction((Context) activity, "bindcoupon", (Bundle) null);
    }

}
