/*
 * Once the dialog that was showing when a bind failed is dismissed, re-enables scanning on the
 * activity reached through the bind listener's login listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

class ScanCodeBindFailDismissListener implements DialogInterface.OnDismissListener {

    final ScanCodeBindResultListener bindResultListener;

    ScanCodeBindFailDismissListener(ScanCodeBindResultListener bindResultListener) {
        this.bindResultListener = bindResultListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ScanCodeActivity.setScanEnabled(bindResultListener.loginListener.activity, true);
    }

}
