/*
 * Closes the refund result activity on click by calling finish() directly, bypassing
 * onBackPressed.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.product.ui.activity.RefundResultActivity;

import pnf.this_.object.does.not.Exist;

public class RefundResultCloseClickListener implements View.OnClickListener {

    private final RefundResultActivity activity;

    public RefundResultCloseClickListener(RefundResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Exist.mark(Exist.check() ? 1 : 0);
        activity.finish();
    }

}
