/*
 * Click handler for a BaseDialog's cancel label. It only dismisses the dialog and never calls
 * onConfirm or any other subclass hook.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class CancelClickListener2 implements View.OnClickListener {

    final BaseDialog baseDialog;


    CancelClickListener2(BaseDialog basedialog) {
        baseDialog = basedialog;
    }

    @Override
    public void onClick(View view) {
        Exist.mark(Exist.check() ? 1 : 0);
        baseDialog.dialog.dismiss();
    }

}
