/*
 * Shows an alert with a single OK button carrying an Exit action for an error passed in as a
 * Throwable. It needs both the owner's pay service and the app context, and shows nothing if
 * either is null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

class AlertAppErrorTask implements Runnable {


    final MiniPayWindowManager owner;
    final Throwable error;

    AlertAppErrorTask(MiniPayWindowManager owner, Throwable e) {
        this.owner = owner;
        this.error = e;
    }

    @Override
    public void run() {
        LogUtil2.debug(" MiniWindowManager alertAppError");
        Context context = AppContext2.getInstance().getContext();
        if (owner.getPayService() != null && context != null) {
            // The throwable's own message is shown as it is.
            String message = error.getMessage();
            // Only an empty or null message is replaced by the generic mini_app_error text,
            // wrapped by ErrorHelper with code 3, and only then is the throwable sent to
            // TrackLogger.
            if (TextUtils.isEmpty(message)) {
                String alert = context.getString(ResourceLookup
                        .getStringId("mini_app_error"));
                message = ErrorHelper.buildErrorMessage(alert, 3);
                TrackLogger.logException(error, false);
            }

            String okText = context.getString(ResourceLookup
                    .getStringId("msp_btn_ok"));
            owner.getPayService()
                    .showAlert(null, message, okText, new FlybirdActionType(FlybirdActionType.Type.Exit), null, null);
        }

    }
}
