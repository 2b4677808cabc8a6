/*
 * Singleton failure callback that ignores the failure response; onFail only reads the schedule
 * list presenter's default index constant.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.schedule.ScheduleListBasePresenter;

public final class IgnoreFailAction implements FailAction
{
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final IgnoreFailAction INSTANCE = new IgnoreFailAction();
    private IgnoreFailAction()
    {
    }
    @Override
    public final void onFail(DoloresResponse apiresult)
    {
        int defaultIndex = ScheduleListBasePresenter.DEFAULT_INDEX;
    }
}
