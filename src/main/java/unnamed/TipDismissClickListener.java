/*
 * Click listener that calls the static H5Tip.dismissTip whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.alipay.mobile.h5containerold.view.H5Tip;

import pnf.this_.object.does.not.Exist;

public final class TipDismissClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        H5Tip.dismissTip();
    }
}
