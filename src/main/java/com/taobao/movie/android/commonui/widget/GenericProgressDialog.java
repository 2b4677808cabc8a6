/*
 * Progress dialog with an optional message and progress bar from a custom layout; values set
 * before onCreate are kept in fields and applied there, while setMessage and setIndeterminate
 * write to the views directly afterwards.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.movie.android.R;

public class GenericProgressDialog extends AlertDialog {


    private TextView messageView;
    private ProgressBar progressBar;

    private CharSequence message;
    private boolean progressVisible;
    private boolean indeterminate;


    public GenericProgressDialog(Context context) {
        super(context);
    }

    public GenericProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generic_progress_dialog);

        progressBar = findViewById(android.R.id.progress);
        messageView = findViewById(R.id.message);

        // Runs only after both views are found, so setIndeterminate now sees a non-null bar and
        // passes the stored flag to it.
        updateViews();
        setIndeterminate(indeterminate);
    }

    private void updateViews() {
        messageView.setText(message);
        // A null or empty message hides the text view.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        }
        progressBar.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the message for onCreate and updates the text view once it exists.
     */
    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Read only by updateViews during onCreate, so it must be set before the dialog is first
     * created to take effect.
     */
    public void setProgressVisiable(boolean visible) {
        this.progressVisible = visible;
    }

    public void setIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        } else {
            // Before onCreate the flag is kept for onCreate to apply; afterwards this field is
            // left unchanged.
            this.indeterminate = indeterminate;
        }
    }
}
