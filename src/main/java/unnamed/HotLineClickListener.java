package unnamed;

import android.view.View;

import com.taobao.movie.android.app.settings.ui.HelpAndFeedbackActivity;

/** The hot-line button: asks in a dialog before dialling. */
public class HotLineClickListener implements View.OnClickListener {
    private final HelpAndFeedbackActivity activity;

    public HotLineClickListener(HelpAndFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HelpAndFeedbackActivity.requestShowDialDialog(activity);
    }
}
