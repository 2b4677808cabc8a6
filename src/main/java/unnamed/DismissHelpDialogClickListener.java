/*
 * Click listener that takes its dialog at construction and dismisses that same dialog whenever the
 * view it is set on is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.taobao.movie.android.app.settings.ui.HelpAndFeedbackActivity;

/** The dial dialog's cancel button: closes the dialog only. */
public class DismissHelpDialogClickListener implements View.OnClickListener {
    private final HelpAndFeedbackActivity activity;
    private final Dialog dialog;

    /**
     * Both references are stored as given; the dialog must be non-null by the time a click
     * arrives, since onClick dismisses it directly.
     */
    public DismissHelpDialogClickListener(HelpAndFeedbackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
