/*
 * Builds a tip dialog that shows a title and a centred body text and closes when the user touches
 * outside it; when InstrumentAPI reports a handler for id "2", that handler's dialog is returned
 * instead.
 */
package com.taobao.movie.android.dialog;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoTipAlertDialogKt {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final MoTipAlertDialog createTipDialog(@Nullable String title, @Nullable String content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (MoTipAlertDialog) surgeon.surgeon$dispatch("2", new Object[]{null, content});
        }
        // Each call builds a new dialog, so two calls give two separate instances.
        MoTipAlertDialog dialog = new MoTipAlertDialog();
        dialog.setTitle(title);
        // 17 is Gravity.CENTER
        dialog.setBodyContent(content, Integer.valueOf(17));
        // A touch outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
