/*
 * Opens the sale refund rule page on click by passing the clicked view's context and a fixed
 * address to MovieNavigator.handleUrlSimple. Two shared instances exist, built with 0 and 1. Both
 * switch branches pass the same address, so either instance opens the same page.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.common.scheme.MovieNavigator;

public final class RefundRuleClickListener implements View.OnClickListener {
    public final int switching_field;
    public static final RefundRuleClickListener defaultInstance = new RefundRuleClickListener(0);
    public static final RefundRuleClickListener alternateInstance = new RefundRuleClickListener(1);

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                MovieNavigator.handleUrlSimple(view.getContext(), "https://pages.ticketing.example/wow/ticketing/act/sale-refund-rule");
                return;
            default:
                MovieNavigator.handleUrlSimple(view.getContext(), "https://pages.ticketing.example/wow/ticketing/act/sale-refund-rule");
                return;
        }
    }

    public RefundRuleClickListener(int i) {
        this.switching_field = i;
    }
}
