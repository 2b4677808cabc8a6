package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.settings.ui.FeedbackActivity;
import com.taobao.movie.android.app.settings.ui.HelpAndFeedbackActivity;

/** The feedback button: opens the feedback page (the page the "feedback" route opens). */
public class OpenFeedbackClickListener implements View.OnClickListener {
    private final HelpAndFeedbackActivity activity;

    public OpenFeedbackClickListener(HelpAndFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
