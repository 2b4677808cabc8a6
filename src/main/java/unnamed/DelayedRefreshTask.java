/*
 * Runnable that ShowToastTask posts with a delay to dismiss the owner's progress dialog; any
 * exception from the dismissal is logged through LogUtil2 and not rethrown.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class DelayedRefreshTask implements Runnable {

    final ShowToastTask parent;

    DelayedRefreshTask(ShowToastTask showToastTask) {
        this.parent = showToastTask;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        try {
            this.parent.owner.dismissProgressDialog();
        } catch (Exception e) {
            LogUtil2.logException(e);
        }
    }
}
