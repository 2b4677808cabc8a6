/*
 * Adapts two SchedulePageFragment callbacks into a Kotlin Function1. invoke() casts its argument
 * and returns the handler's result. The int fixed at construction picks the handler: 0 selects the
 * Boolean handler, and any other value selects the LotteryDrawResultModel one. An argument of the
 * wrong type fails the cast.
 */
package unnamed;

import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageFragment;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;

import kotlin.jvm.functions.Function1;

public final class ScheduleResultFunction implements Function1 {
    // Selects which fragment callback invoke() forwards to
    public final int switching_field;
    public final SchedulePageFragment fragment;

    public ScheduleResultFunction(SchedulePageFragment schedulePageFragment, int i) {
        this.switching_field = i;
        this.fragment = schedulePageFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return SchedulePageFragment.handleBooleanResult(this.fragment, (Boolean) obj);
            default:
                return SchedulePageFragment.handleLotteryDrawResult(this.fragment, (LotteryDrawResultModel) obj);
        }
    }
}
