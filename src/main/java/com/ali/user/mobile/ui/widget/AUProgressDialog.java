package com.ali.user.mobile.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The sign-in SDK's progress dialog: its message beside a spinning progress bar, which can be
 * hidden (setProgressVisiable).
 */
public class AUProgressDialog extends AlertDialog {

    private final ProgressBar mProgressBar;

    public AUProgressDialog(Context context) {
        super(context);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        setView(mProgressBar);
    }

    public void setProgressVisiable(boolean visible) {
        mProgressBar.setVisibility(visible ? ProgressBar.VISIBLE : ProgressBar.GONE);
    }
}
