package com.taobao.movie.android.common.memberdialog;

import android.content.DialogInterface;

/**
 * Tells the member dialog that its window is on screen.
 */
public class MemberDialogShowListener implements DialogInterface.OnShowListener {

    private final MemberDialog11 dialog;

    public MemberDialogShowListener(MemberDialog11 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.onShowDialog(dialogInterface);
    }
}
