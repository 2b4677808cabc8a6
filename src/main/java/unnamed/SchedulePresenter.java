/*
 * Schedule list presenter that only passes its construction Bundle to ScheduleListBasePresenter
 * and adds nothing of its own.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.app.presenter.schedule.ScheduleListBasePresenter;

public class SchedulePresenter extends ScheduleListBasePresenter {
    private static transient ISurgeon $surgeonFlag;
    public SchedulePresenter(final Bundle bundle) {
        super(bundle);
    }
}
