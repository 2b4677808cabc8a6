package com.taobao.movie.android.common.memberdialog;

import android.view.View;

/**
 * The "see" button of the member dialog view: tells the view's listener.
 */
public class PromptOkListener implements View.OnClickListener {

    private final MemberDialogView view;

    public PromptOkListener(MemberDialogView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.clickListener != null) {
            view.clickListener.onSeeClick();
        }
    }
}
