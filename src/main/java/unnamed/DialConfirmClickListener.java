package unnamed;

import android.app.Dialog;
import android.view.View;

import com.taobao.movie.android.app.settings.ui.HelpAndFeedbackActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;

/**
 * The dial dialog's ok button: closes the dialog and opens the dialler with the service hot line
 * filled in (the number unnamed.UrlRouter.dialServiceLine dials); nothing is called without the
 * user.
 */
public class DialConfirmClickListener implements View.OnClickListener {
    private static final String SERVICE_LINE = "05550100000";

    private final HelpAndFeedbackActivity activity;
    private final Dialog dialog;

    public DialConfirmClickListener(HelpAndFeedbackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        MovieNavigator.dial(activity, SERVICE_LINE);
    }
}
