/*
 * Runnable that hides the given dialog when run, by calling TDialog.showDialog with false.
 */
package unnamed;

import com.alipay.android.app.template.view.widget.TDialog;

import pnf.this_.object.does.not.Exist;

public class DialogDismissRunnable implements Runnable
{
    final TDialog dialog;

    public DialogDismissRunnable(final TDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        TDialog.showDialog(this.dialog, false);
    }
}
