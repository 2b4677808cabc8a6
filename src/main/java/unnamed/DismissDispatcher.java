/*
 * Lets one PopupWindow dismiss listener serve four host types: each constructor stores its host
 * and a kind from 0 to 3, and onDismiss uses that kind to choose which host handler to call.
 */
package unnamed;

import android.app.Activity;
import android.widget.PopupWindow;

import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemasBaseFragment;
import com.taobao.movie.android.app.ui.schedule.fragment.SchedulePageFragment;

public final class DismissDispatcher implements PopupWindow.OnDismissListener {
    /**
     * Picks the branch in onDismiss; it is fixed by the constructor used and matches the runtime
     * type of target.
     */
    public final int kind;
    public final Object target;

    public DismissDispatcher(OrderingNewFragment host) {
        this.kind = 0;
        this.target = host;
    }

    public DismissDispatcher(Activity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public DismissDispatcher(CinemasBaseFragment host) {
        this.kind = 2;
        this.target = host;
    }

    public DismissDispatcher(SchedulePageFragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                OrderingNewFragment.onPopupDismiss((OrderingNewFragment) this.target);
                return;
            case 1:
                ItemClickHandler.handleDismiss((Activity) this.target);
                return;
            case 2:
                ((CinemasBaseFragment) this.target).onRefreshClick();
                return;
            // Kind 3, the SchedulePageFragment constructor, is the only one that reaches this
            // branch.
            default:
                SchedulePageFragment.invokeOnEventRefresh((SchedulePageFragment) this.target);
                return;
        }
    }
}
