/*
 * Dialog click handler that, for any button, passes the fixed phone number written below to
 * MovieNavigator.dial, with the ordering activity as the context.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.activity.OrderingActivity;

public class OrderingCancelClickListener implements DialogInterface.OnClickListener {
    final OrderingActivity activity;

    public OrderingCancelClickListener(OrderingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieNavigator.dial(activity, "05550100000");
    }
}
