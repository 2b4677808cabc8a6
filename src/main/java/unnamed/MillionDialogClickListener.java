/*
 * Dispatches a view click to one of three static handlers on MillionCelebrationsDialog, passing
 * the stored dialog and the clicked view. Type 0 goes to onAgreementClick, type 1 to
 * onReceiveClick, and any other type to onCloseClick.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.community.dialog.MillionCelebrationsDialog;

public final class MillionDialogClickListener implements View.OnClickListener {
    public final int type;

    public final MillionCelebrationsDialog dialog;

    public MillionDialogClickListener(MillionCelebrationsDialog millionCelebrationsDialog, int type) {
        this.type = type;
        this.dialog = millionCelebrationsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MillionCelebrationsDialog.onAgreementClick(this.dialog, view);
                return;
            case 1:
                MillionCelebrationsDialog.onReceiveClick(this.dialog, view);
                return;
            // Every value other than 0 and 1 lands here, so an unexpected type closes rather than
            // being ignored.
            default:
                MillionCelebrationsDialog.onCloseClick(this.dialog, view);
                return;
        }
    }
}
