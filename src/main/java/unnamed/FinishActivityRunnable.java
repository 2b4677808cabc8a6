/*
 * Runnable that calls finish() on the activity it was built with each time it runs.
 */
package unnamed;

import com.taobao.movie.android.commonui.component.BaseActivity;

public class FinishActivityRunnable implements Runnable {
    final BaseActivity activity;

    public FinishActivityRunnable(BaseActivity ba) {
        activity = ba;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
