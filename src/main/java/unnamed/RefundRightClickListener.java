/*
 * Click handler that opens the refund user-right URL from the activity's ordering state through
 * MovieNavigator.handleUrlWithFlag with the flag false; refundDetail must be set by the time of
 * the click.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.view.View;

import com.taobao.movie.android.app.order.ui.activity.OrderingActivity;

public class RefundRightClickListener implements View.OnClickListener{
    final OrderingActivity activity;

    public RefundRightClickListener(OrderingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MovieNavigator.handleUrlWithFlag(activity, activity.orderingState.refundDetail.refundUserRightUrl, false);
    }
}
