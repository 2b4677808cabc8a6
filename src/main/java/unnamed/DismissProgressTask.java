/*
 * Runnable that dismisses the owner window's loading dialog; the null check makes it do nothing
 * when no loading dialog has been created.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class DismissProgressTask implements Runnable {
    final BraletroWindow owner;

    DismissProgressTask(BraletroWindow instance) {
        this.owner = instance;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (BraletroWindow.getLoadingDialog(this.owner) != null) {
            BraletroWindow.getLoadingDialog(this.owner).dismiss();
        }
    }
}
