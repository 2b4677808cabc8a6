/*
 * Runnable calling the static H5Tip.dismissTip, so dismissal can be scheduled as a task.
 */
package unnamed;

import com.alipay.mobile.h5containerold.view.H5Tip;

import pnf.this_.object.does.not.Exist;

public final class TipDismissTask implements Runnable{

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        H5Tip.dismissTip();
    }
}
