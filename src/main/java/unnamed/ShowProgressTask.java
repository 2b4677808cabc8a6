/*
 * UI-thread task that shows the owner's loading dialog, creating the dialog and its background
 * ImageView on first use. The dialog is reused afterwards, so the transparency choice is made only
 * once, when it is created.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import pnf.this_.object.does.not.Exist;

class ShowProgressTask implements Runnable {

    final BraletroWindow owner;

    ShowProgressTask(BraletroWindow instance) {
        this.owner = instance;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (BraletroWindow.getLoadingDialog(this.owner) == null) {
            BraletroWindow.setLoadingDialog(this.owner, new Dialog(BraletroWindow.getActivity(this.owner), ResourceLookup.getStyleId("ProgressDialog")));
            BraletroWindow.setBgView(this.owner, new ImageView(BraletroWindow.getActivity(this.owner)));
            if (LoadingDialog.isTransparent()) {
                // Colour 0 is fully transparent, applied to both the background view and the
                // dialog window.
                BraletroWindow.getBgView(this.owner).setBackgroundColor(0);
                BraletroWindow.getLoadingDialog(this.owner).getWindow().setBackgroundDrawable(new ColorDrawable(0));
            } else {
                BraletroWindow.getBgView(this.owner).setBackgroundColor(BraletroWindow.getActivity(this.owner).getResources().getColor(ResourceLookup.getColorId("braletro_mask_dialog_bg")));
            }
        }
        // Show and the cancel flags run on every call, so a reused dialog is also blocked from
        // closing by an outside touch or the back key.
        BraletroWindow.getLoadingDialog(this.owner).show();
        BraletroWindow.getLoadingDialog(this.owner).setCanceledOnTouchOutside(false);
        BraletroWindow.getLoadingDialog(this.owner).setCancelable(false);
    }
}
