/*
 * Handles the outcome of binding a scanned code, after the base listener's own handling runs. On
 * success the activity finishes at once when no alert dialog is showing, otherwise it waits for
 * that dialog's dismissal; on failure scanning resumes only through a dismissal listener on a
 * showing dialog.
 */
package unnamed;

import android.app.AlertDialog;

import com.taobao.movie.android.common.listener.BindCodeResultListener;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.product.model.PresaleBindResultMo;

class ScanCodeBindResultListener extends BindCodeResultListener {

    final ScanCodeLoginResultListener loginListener;

    ScanCodeBindResultListener(ScanCodeLoginResultListener loginListener, BaseActivity baseActivity) {
        super(baseActivity);
        this.loginListener = loginListener;
    }

    @Override
    public void onSuccess(PresaleBindResultMo result) {
        super.onSuccess(result);
        AlertDialog dialog = loginListener.activity.getAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            loginListener.activity.finish();
        } else {
            dialog.setOnDismissListener(new ScanCodeBindSuccessDismissListener(this));
        }
    }

    @Override
    public void onFail(int code, String desc, PresaleBindResultMo result) {
        super.onFail(code, desc, result);
        AlertDialog dialog = loginListener.activity.getAlertDialog();
        // With no showing dialog on failure, nothing here re-enables scanning.
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(new ScanCodeBindFailDismissListener(this));
        }
    }

}
