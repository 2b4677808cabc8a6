/*
 * Finishes the refund form activity; RefundApplyResultListener posts it 500 ms after starting the
 * result screen.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class RefundApplyFinishTask implements Runnable {
    private final RefundApplyResultListener owner;

    RefundApplyFinishTask(RefundApplyResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        owner.activity.finish();
    }
}
