/*
 * Runnable that removes an order at a position from a MyOrdersFragment: mode 0 removes a closed
 * order, any other mode a timed-out one.
 */
package unnamed;

import com.taobao.movie.android.app.ui.product.MyOrdersFragment;

public final class OrdersFragmentTask implements Runnable {
    public final int mode;
    public final MyOrdersFragment fragment;
    public final int arg;

    /**
     * Parameters arrive as fragment, arg, mode, not in field order; swapping arg and mode changes
     * which removal runs.
     */
    public OrdersFragmentTask(MyOrdersFragment myOrdersFragment, int arg, int mode) {
        this.mode = mode;
        this.fragment = myOrdersFragment;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MyOrdersFragment.removeClosedOrderAt(this.fragment, this.arg);
                return;
            default:
                MyOrdersFragment.removeTimedOutOrderAt(this.fragment, this.arg);
                return;
        }
    }
}
