/*
 * Dialog click handler that, whichever button was pressed, calls MovieNavigator.dial with the
 * fixed phone number below, using the ordering activity it holds.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.DialogInterface;

import com.taobao.movie.android.app.order.ui.activity.OrderingActivity;

public class OrderingRetryClickListener implements DialogInterface.OnClickListener {
    final OrderingActivity activity;

    public OrderingRetryClickListener(OrderingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieNavigator.dial(activity, "05550100000");
    }
}
