package unnamed;

import android.view.View;

import com.taobao.movie.android.app.settings.ui.HelpAndFeedbackActivity;

/** The title bar's back button: the same as the system back key. */
public class HelpBackClickListener implements View.OnClickListener {
    private final HelpAndFeedbackActivity activity;

    public HelpBackClickListener(HelpAndFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
