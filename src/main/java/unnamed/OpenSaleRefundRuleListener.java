/*
 * Shared click listener that asks MovieNavigator to open a fixed sale-refund-rule page from the
 * clicked view's context. Its private constructor leaves INSTANCE as the only object.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.common.scheme.MovieNavigator;

public final class OpenSaleRefundRuleListener implements View.OnClickListener {
    public static final OpenSaleRefundRuleListener INSTANCE = new OpenSaleRefundRuleListener();

    @Override
    public final void onClick(View v) {
        MovieNavigator.canOpenUrl(v.getContext(), "https://pages.movietickets.example/act/sale-refund-rule");
    }

    private OpenSaleRefundRuleListener() {
    }
}
