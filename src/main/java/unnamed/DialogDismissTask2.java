/*
 * Runnable that, when run, calls TDialog's static a with the captured dialog and false.
 */
package unnamed;

import com.alipay.android.app.template.view.widget.TDialog;

import pnf.this_.object.does.not.Exist;

public class DialogDismissTask2 implements Runnable {
    final TDialog tDialog;

    public DialogDismissTask2(TDialog tDialog) {
        this.tDialog = tDialog;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        TDialog.a(tDialog, false);
    }
}
