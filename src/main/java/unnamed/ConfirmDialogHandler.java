package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;

/**
 * The app's explanation shown when permissions were refused: a dialog with the text given at
 * construction. Its first button gives up the request (clearAndDismiss), the second closes the
 * request page (finishAll); both close the dialog.
 */
public final class ConfirmDialogHandler extends AbstractActivityController {

    public ConfirmDialogHandler(String title, String text) {
        setPageName(title, text);
    }

    @Override
    public void setupWith(FragmentActivity activity, HashSet<String> deniedPermissions) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(getPageName())
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new ConfirmDialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new ConfirmDialogClickListener(this, 1))
                .show();
    }

    /** The first button: the request is given up, then the dialog closes. */
    static void g(ConfirmDialogHandler owner, DialogInterface dialog, int which) {
        owner.clearAndDismiss();
        dialog.dismiss();
    }

    /** The second button: the dialog closes, then the request page. */
    static void f(ConfirmDialogHandler owner, DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.finishAll();
    }
}
