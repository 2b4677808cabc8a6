/*
 * Dialog button handler that closes the dialog it is attached to, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.android.app.template.view.widget.TEditText;

import pnf.this_.object.does.not.Exist;

public class DialogDismissListener3 implements DialogInterface.OnClickListener {
    final TEditText tEditText;

    public DialogDismissListener3(TEditText tEditText) {
        this.tEditText = tEditText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        dialog.dismiss();
    }
}
