package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The click of a bar button on an activity. The app bar uses it with action 4 on its navigation
 * slot when the bar is set to go back: a click goes back as the back key would.
 */
public final class BarClickListener implements View.OnClickListener {

    private final Activity activity;
    private final int action;

    public BarClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
