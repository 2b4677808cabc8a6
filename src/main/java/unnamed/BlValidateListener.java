/*
 * Turns button result codes from the dialog opened by BlValidateTask into events fired on the
 * owning window manager, tagged "bl". It then unregisters the owner's fingerprint receiver. All
 * state is reached through task.owner.
 */
package unnamed;

import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.hardwarepay.base.HardwarePayValidateDialog;

class BlValidateListener implements HardwarePayValidateDialog.DialogButtonActionListener {

    final BlValidateTask task;

    BlValidateListener(BlValidateTask task) {
        this.task = task;
    }

    @Override
    public void onAction(int action) {
        //点击按钮的结果
        if (task.owner.getValidateDialog() == null || task.owner.getValidateDialog().isShown()) {
            // Code 100 fires no event; it only reaches the receiver cleanup.
            if (action == 100) {
                if (task.owner.getPayService() != null) {
                }
            } else if (action == 0) {
                if (task.owner.getPayService() != null) {
                    task.owner.getPayService();
                }

                // Codes 0 and 2 both fire a Bncb event and differ only in status: 0009 for code 0
                // and 0005 for code 2.
                task.owner.fireEvent("bl", FlybirdActionType.Type.Bncb, "('status=0009')");
            } else if (action == 2) {
                if (task.owner.getPayService() != null) {
                    task.owner.getPayService();
                }

                task.owner.fireEvent("bl", FlybirdActionType.Type.Bncb, "('status=0005')");
            } else if (task.owner.getValidateDialog() != null && !task.owner.getValidateDialog().isValidateOk()) {
                task.owner.fireEvent("bl", FlybirdActionType.Type.Back, "{\"action\":{\"name\":\"loc:back\"}}");
            }

            // Reached for every code handled above, including 100.
            if (task.owner.fingerprintReceiver != null) {
                LocalBroadcastManager.getInstance(task.owner.getContext()).unregisterReceiver(task.owner.fingerprintReceiver);
            }
        }

    }
}
