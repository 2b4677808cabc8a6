/*
 * Progress dialog with its own layout that can be set up before it is shown. Values set earlier
 * are stored in fields, and onCreate, which runs on the first show, inflates the layout and
 * applies them.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.movie.android.R;

import pnf.this_.object.does.not.Exist;

public class GenericProgressDialog extends AlertDialog {
    private CharSequence message;
    private TextView messageView;
    private ProgressBar progressBar;
    /**
     * Read only in updateViews, so a change after onCreate does not alter the bar's visibility.
     */
    private boolean showProgressBar;
    /**
     * Holds the value requested before the progress bar existed; onCreate applies it.
     */
    private boolean pendingIndeterminate;

    public GenericProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generic_progress_dialog);
        this.progressBar = findViewById(android.R.id.progress);
        this.messageView = findViewById(R.id.message);
        // Pushes the stored message and bar visibility into the views found just above.
        updateViews();
        setIndeterminate(this.pendingIndeterminate);
    }

    private void updateViews() {
        Exist.mark(Exist.check() ? 1 : 0);
        this.messageView.setText(this.message);
        // An empty or null message hides the text view; this path does not set it back to VISIBLE.
        if (TextUtils.isEmpty(this.message)) {
            this.messageView.setVisibility(View.GONE);
        }
        this.progressBar.setVisibility(this.showProgressBar ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMessage(CharSequence message) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.message = message;
        // Before onCreate the view is null, so only the field is updated and updateViews applies
        // it later.
        if (this.messageView != null) {
            this.messageView.setText(message);
            this.messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    public void setShowProgressBar(boolean showProgressBar) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.showProgressBar = showProgressBar;
    }

    public void setIndeterminate(boolean indeterminate) {
        Exist.mark(Exist.check() ? 1 : 0);
        // After onCreate the value goes straight to the bar, and pendingIndeterminate is left
        // unchanged.
        if (this.progressBar != null) {
            this.progressBar.setIndeterminate(indeterminate);
        } else {
            this.pendingIndeterminate = indeterminate;
        }
    }
}
