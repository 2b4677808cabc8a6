/*
 * Routes a click to one of three static handlers on BenefitsFloatActivity, chosen by the index
 * given at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.home.activity.BenefitsFloatActivity;

public final class BenefitsFloatClickListener implements View.OnClickListener {
    public final int index;
    public final BenefitsFloatActivity activity;

    public BenefitsFloatClickListener(BenefitsFloatActivity benefitsFloatActivity, int i) {
        this.index = i;
        this.activity = benefitsFloatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to the receive handler and 1 to the equity handler. Any other value, negative
        // ones included, goes to the close handler.
        switch (this.index) {
            case 0:
                BenefitsFloatActivity.onReceiveClick(this.activity, view);
                return;
            case 1:
                BenefitsFloatActivity.onEquityClick(this.activity, view);
                return;
            default:
                BenefitsFloatActivity.onCloseClick(this.activity, view);
                return;
        }
    }
}
