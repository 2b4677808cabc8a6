/*
 * Dialog click handler that ignores which button was chosen and hands the fixed phone number below
 * to MovieNavigator.dial from the held ordering activity.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.activity.OrderingActivity;

public class OrderingExitClickListener implements DialogInterface.OnClickListener {
    final OrderingActivity activity;

    public OrderingExitClickListener(OrderingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieNavigator.dial(activity, "05550100000");
    }
}
