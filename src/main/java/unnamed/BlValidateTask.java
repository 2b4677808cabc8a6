package unnamed;

import android.graphics.Color;

import com.alipay.android.app.hardwarepay.base.HardwarePayValidateDialog;

class BlValidateTask implements Runnable {


    final MiniPayWindowManager owner;
    final String message;

    BlValidateTask(MiniPayWindowManager owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    /**
     * Replaces the owner's validate dialog with a new one, shows it in mode 2 with the message,
     * then updates its text to the braletro_bl_val_ok string.
     */
    @Override
    public void run() {
        owner.getPayService();
        owner.setValidateDialog(new HardwarePayValidateDialog());

        HardwarePayValidateDialog.DialogButtonActionListener listener = new BlValidateListener(this);
        owner.getValidateDialog()
                .showDialog(owner.getPayService().getActivity(),
                        2, message,
                        listener);

        // getContext() must be non-null here.
        owner.getValidateDialog()
                .updateMsg(owner.getContext().getString(ResourceLookup
                        .getStringId("braletro_bl_val_ok")), 200, Color.BLACK);
    }

}
