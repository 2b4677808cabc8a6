/*
 * Hands a click on the refund form's back control to the activity's onBackPressed rather than
 * finishing the activity directly.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.RefundApplyActivity;

import pnf.this_.object.does.not.Exist;

public class RefundApplyBackClickListener implements View.OnClickListener {

    private final RefundApplyActivity activity;

    public RefundApplyBackClickListener(RefundApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        activity.onBackPressed();
    }

}
