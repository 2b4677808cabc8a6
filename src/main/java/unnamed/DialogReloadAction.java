/*
 * Lets a MessageDialog react to TBaseDialog's responsive reloads by re-fitting its content width.
 */
package unnamed;

import com.alibaba.pictures.bricks.view.TBaseDialog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DialogReloadAction implements TBaseDialog.ResponsiveDialogAction {
    private static transient ISurgeon $surgeonFlag;
    final MessageDialog owner;

    DialogReloadAction(MessageDialog messageDialog) {
        this.owner = messageDialog;
    }

    @Override // com.alibaba.pictures.bricks.view.TBaseDialog.ResponsiveDialogAction
    public void reloadUI(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        // Unless the call is forwarded to surgeon$dispatch, the int passed in is ignored and only
        // the owner's width is adjusted.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, i});
        } else {
            this.owner.adjustContentWidth();
        }
    }
}
