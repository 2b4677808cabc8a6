/*
 * Dialog button handler that makes the activity hosting the given SelectSeatFragment handle a back
 * press, no matter which dialog or button index fired it.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

import pnf.this_.object.does.not.Exist;

public class ConfirmBackListener implements DialogInterface.OnClickListener {
    final SelectSeatFragment fragment;

    public ConfirmBackListener(SelectSeatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.getBaseActivity().onBackPressed();
    }
}
