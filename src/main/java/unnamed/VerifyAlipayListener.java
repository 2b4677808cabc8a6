/*
 * Handles the verification choice in the tip dialog: it ends the check through the callback, opens
 * the verification action through MovieNavigator, then records a click event on the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;

class VerifyAlipayListener implements DialogInterface.OnClickListener {
    final SeatOrderChecker checker;
    final SeatOrderChecker.SeatOrderCallback callback;
    final BaseActivity activity;

    VerifyAlipayListener(SeatOrderChecker checker, SeatOrderChecker.SeatOrderCallback seatOrderCallback, BaseActivity baseActivity) {
        this.checker = checker;
        callback = seatOrderCallback;
        activity = baseActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onCheckFinished();
        }
        // Navigation and the click event happen whether or not a callback exists, with no Bundle
        // of extras passed.
        MovieNavigator.gotoAction(activity, "verifyalipay", (Bundle) null);
        activity.onUTButtonClick("selectseatac_alipay_verify_click_verify");
    }
}
