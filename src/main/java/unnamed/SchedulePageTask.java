/*
 * Wraps one of three static SchedulePageFragment callbacks as a Runnable, picked by the action
 * code given at construction, so the call can be posted or scheduled and run later.
 */
package unnamed;

import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageFragment;

public final class SchedulePageTask implements Runnable {
    // selects which fragment callback run() invokes
    public final int action;
    public final SchedulePageFragment fragment;

    public SchedulePageTask(SchedulePageFragment schedulePageFragment, int action) {
        this.action = action;
        this.fragment = schedulePageFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SchedulePageFragment.invokeShowRecalculateDialog(this.fragment);
                return;
            case 1:
                SchedulePageFragment.runPostedAction(this.fragment);
                return;
            // Any code other than 0 or 1 runs the delayed action.
            default:
                SchedulePageFragment.runDelayedAction(this.fragment);
                return;
        }
    }
}
