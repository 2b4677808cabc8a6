package com.taobao.movie.android.common.memberdialog;

import android.view.View;

import com.taobao.movie.android.common.scheme.MovieNavigator;

/**
 * The close path of the member dialog. On the dialog view it is the cancel button, which tells the
 * view's listener; on the dialog activity it is that listener: close shuts the activity, "see"
 * opens the member page of the dialog (descUrl) and shuts it.
 */
public class PromptCancelListener implements View.OnClickListener, MemberDialogView.onDialogClick {

    private MemberDialogView view;
    private MemberDialogActivity activity;

    public PromptCancelListener(MemberDialogView view) {
        this.view = view;
    }

    public PromptCancelListener(MemberDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (view != null && view.clickListener != null) {
            view.clickListener.onCloseClick();
        }
    }

    @Override
    public void onCloseClick() {
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onSeeClick() {
        if (activity == null) {
            return;
        }
        MemberDialogModel model = (MemberDialogModel) activity.getIntent().getSerializableExtra("MEMBER");
        if (model != null) {
            MovieNavigator.canOpenUrl(activity, model.descUrl);
        }
        activity.finish();
    }
}
