/*
 * Runnable that DialogManager.showMessage posts to the UI thread to show a toast. A duration of 1
 * is passed as true to ToastUtils.show, and any other value as false.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class ToastShowTask implements Runnable {
    final int duration;
    final String message;
    final DialogManager owner;

    ToastShowTask(DialogManager owner, String message, int duration) {
        this.owner = owner;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        ToastUtils.show(this.message, this.duration == 1);
    }
}
