/*
 * Set on the dialog still showing after a successful bind; its dismissal re-enables scanning on
 * the activity reached through the bind listener's login listener, without finishing it.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

class ScanCodeBindSuccessDismissListener implements DialogInterface.OnDismissListener {

    final ScanCodeBindResultListener bindResultListener;

    ScanCodeBindSuccessDismissListener(ScanCodeBindResultListener bindResultListener) {
        this.bindResultListener = bindResultListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ScanCodeActivity.setScanEnabled(bindResultListener.loginListener.activity, true);
    }

}
