/*
 * Shows a network-error alert with two buttons. The cancel button carries an Exit action and the
 * retry button a Redo action. Nothing is shown if the owner's pay service or the app context is
 * null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

class AlertNetErrorTask implements Runnable {


    final MiniPayWindowManager owner;
    final String message;

    AlertNetErrorTask(MiniPayWindowManager owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        LogUtil2.debug(" MiniWindowManager alterNetEerror");
        Context context = AppContext2.getInstance().getContext();
        if (owner.getPayService() != null && context != null) {
            String netError = message;
            // A null or empty message falls back to the mini_net_error_weak string resource.
            if (TextUtils.isEmpty(netError)) {
                netError = context.getString(ResourceLookup
                        .getStringId("mini_net_error_weak"));
            }
            String okTxt = context.getString(ResourceLookup
                    .getStringId("mini_redo"));
            String cancel = context.getString(ResourceLookup
                    .getStringId("mini_cancel"));
            // The cancel text goes in the first button slot paired with Exit, and the retry text
            // goes in the second slot paired with Redo.
            owner.getPayService()
                    .showAlert(null, netError, cancel, new FlybirdActionType(FlybirdActionType.Type.Exit), okTxt, new FlybirdActionType(
                            FlybirdActionType.Type.Redo));
        }
    }

}
