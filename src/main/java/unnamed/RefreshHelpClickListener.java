package unnamed;

import android.view.View;

import com.taobao.movie.android.app.settings.ui.HelpAndFeedbackActivity;

/** The error page's refresh button: loads the help page again (or shows the error page again when offline). */
public class RefreshHelpClickListener implements View.OnClickListener {
    private final HelpAndFeedbackActivity activity;

    public RefreshHelpClickListener(HelpAndFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HelpAndFeedbackActivity.requestLoadHelpOrError(activity);
    }
}
