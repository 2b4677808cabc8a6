/*
 * Item event listener bound to a SchedulePageFragment that forwards event, data and extra to a
 * static fragment method chosen by type, and returns that method's boolean.
 */
package unnamed;

import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageFragment;
import com.taobao.movie.android.commonui.recyclerview.OnItemEventListener;

public final class SchedulePageEventListener implements OnItemEventListener  {
    
    @Override
    public final boolean onEvent(int event, Object data, Object extra) {
        // 0 handles banner actions; any other value goes to the promotion event handler.
        switch (this.type) {
            case 0:
                return SchedulePageFragment.handleBannerAction(this.fragment, event, data, extra);
            default:
                return SchedulePageFragment.invokeOnPromotionEvent(this.fragment, event, data, extra);
        }
    }
    
    public final int type;
    public final SchedulePageFragment fragment;
    
    public SchedulePageEventListener(SchedulePageFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
