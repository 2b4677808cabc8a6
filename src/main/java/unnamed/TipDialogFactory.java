/*
 * Builds a MoTipAlertDialog with the given title and body, passing a fixed 17 alongside the body,
 * and sets it to cancel on outside touches. The dialog is returned unshown, and each call creates
 * a new one. When id "2" is supported, the dialog comes from surgeon$dispatch instead.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.dialog.MoTipAlertDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TipDialogFactory {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final MoTipAlertDialog createTipDialog(@Nullable String str, @Nullable String str2) {
        ISurgeon changeQuickRedirect = $surgeonFlag;
        if (InstrumentAPI.support(changeQuickRedirect, "2")) {
            return (MoTipAlertDialog) changeQuickRedirect.surgeon$dispatch("2", new Object[]{null, str2});
        }
        MoTipAlertDialog moTipAlertDialog = new MoTipAlertDialog();
        // Both arguments may be null and are passed through to the dialog as given.
        moTipAlertDialog.setTitle(str);
        moTipAlertDialog.setBodyContent(str2, Integer.valueOf(17));
        moTipAlertDialog.setCanceledOnTouchOutside(true);
        return moTipAlertDialog;
    }
}
