/*
 * When run, calls launchUri and finishes the activity, unless city selection opens first, in which
 * case the activity stays open.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.ActionViewWakerActivity;

public class WakerFinishTask implements Runnable {
    final ActionViewWakerActivity activity;

    public WakerFinishTask(ActionViewWakerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!AppCacheHelper.openCitySelectIfNeeded(activity, 0)) {
            ActionViewWakerActivity.launchUri(activity);
            activity.finish();
        }
    }
}
