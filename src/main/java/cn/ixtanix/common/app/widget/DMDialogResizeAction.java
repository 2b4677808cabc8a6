/*
 * Registered by the DMDialog constructor as its responsive action; each reloadUI call recomputes
 * the dialog's content width from getDialogWidth(), whatever width change is passed in.
 */
package cn.ixtanix.common.app.widget;

import com.alibaba.pictures.bricks.view.TBaseDialog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DMDialogResizeAction implements TBaseDialog.ResponsiveDialogAction{
    private static transient  ISurgeon $surgeonFlag;
    final  DMDialog dialog;

    DMDialogResizeAction(DMDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void reloadUI(int screenWidthChange) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, screenWidthChange});

            return;
        }
        this.dialog.updateContentWidth();
    }
}
