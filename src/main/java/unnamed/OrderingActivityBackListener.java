/*
 * Click handler for the ordering screen that routes any click to the activity's onBackPressed, so
 * it behaves like the back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.activity.OrderingActivity;

public class OrderingActivityBackListener implements View.OnClickListener {
    final OrderingActivity activity;

    public OrderingActivityBackListener(OrderingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
