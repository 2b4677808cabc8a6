/*
 * Progress dialog whose content, a spinner beside a message, is built in code. The message text
 * and spinner visibility can be set before or after the dialog is created: both are kept in
 * fields, applied to the views when they exist, and applied again in onCreate.
 */
package com.alibaba.pictures.share.common.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Loading dialog: a spinner (can be hidden) beside a message.
 */
public class GenericProgressDialog extends AlertDialog {

    /**
     * Null until onCreate; the setters check this.
     */
    private ProgressBar progress;
    private TextView messageView;
    private CharSequence message;
    private boolean progressVisible = true;

    public GenericProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        progress = new ProgressBar(getContext());
        messageView = new TextView(getContext());
        messageView.setPadding(padding, 0, 0, 0);
        content.addView(progress);
        content.addView(messageView);
        // setView must come before super.onCreate, which installs the view set on the AlertDialog.
        setView(content);
        super.onCreate(savedInstanceState);
        // Applies values that were set before onCreate, when the views did not exist yet.
        setMessage(message);
        setProgressVisiable(progressVisible);
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            // A null or empty message hides the text view so that only the spinner shows.
            messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void setProgressVisiable(boolean visible) {
        progressVisible = visible;
        if (progress != null) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
