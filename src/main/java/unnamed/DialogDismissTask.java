/*
 * Runnable posted by DialogManager.dismissDialog that closes the owner's current dialog on the UI
 * thread.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class DialogDismissTask implements Runnable {
    final DialogManager owner;

    DialogDismissTask(DialogManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        // activity is read only when a dialog exists and is showing.
        if (this.owner.dialog == null || !this.owner.dialog.isShowing() || this.owner.activity.isFinishing()) {
            return;
        }
        this.owner.dialog.dismiss();
        // The reference is cleared only after a real dismiss; a dialog that is not showing keeps
        // its reference.
        this.owner.dialog = null;
    }
}
