/*
 * Runnable that calls one of two static actions on an OrderInfoCheckActivity. The type given at
 * construction chooses the action.
 */
package unnamed;

import cn.ixtanix.ultron.ordercheck.OrderInfoCheckActivity;

/**
 * Runs one of the activity's posted actions, chosen by type.
 */
public final class OrderInfoCheckTask implements Runnable {
    public final int type;
    public final OrderInfoCheckActivity activity;

    public OrderInfoCheckTask(OrderInfoCheckActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Type 0 runs the create action, and any other value, including negative ones, runs the
        // resume action.
        switch (this.type) {
            case 0:
                OrderInfoCheckActivity.runCreateAction(this.activity);
                break;
            default:
                OrderInfoCheckActivity.runResumeAction(this.activity);
                break;
        }
    }
}
