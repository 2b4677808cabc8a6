/*
 * Task that calls submitOrder on the activity held by the listener it was built with.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.activity.OrderingActivity;

public class OrderingResultRunnable implements Runnable {
    final OrderingActivity.OrderingResultListener listener;

    public OrderingResultRunnable(OrderingActivity.OrderingResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The submit is skipped while the activity is finishing, so a run after the screen starts
        // closing does nothing.
        if (!listener.activity.isFinishing()) {
            listener.activity.submitOrder();
        }
    }
}
