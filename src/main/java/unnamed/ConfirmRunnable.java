/*
 * Runnable that, each time it runs, calls onConfirm on the BaseDialog held in the given
 * ConfirmClickListener's baseDialog field.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class ConfirmRunnable implements Runnable {

    final ConfirmClickListener listener;


    ConfirmRunnable(ConfirmClickListener confirmclicklistener) {
        listener = confirmclicklistener;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        listener.baseDialog.onConfirm();
    }

}
