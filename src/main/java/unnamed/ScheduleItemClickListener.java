/*
 * Handles a tap on a schedule. A show too close to its start only gets a toast; a full show also
 * sends a tracking event. A valid session then goes on to seat selection, while no session starts
 * a login that ScheduleLoginListener handles, so the seat step is not taken then.
 */
package unnamed;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListFragment;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import pnf.this_.object.does.not.Exist;

public class ScheduleItemClickListener implements ScheduleListFragment.ScheduleSelectListener {
    final ScheduleListFragment fragment;
    
    public ScheduleItemClickListener(ScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScheduleClick(ScheduleMo mo) {
        Exist.b(Exist.a() ? 1 : 0);
        long closingTime = fragment.cinemaMo.scheduleCloseTime;
        // The cinema's closing time is passed both to the check and, as a format argument, to the
        // toast text.
        if (!ShowUtils.isShowAfterMinutes(mo, closingTime)) {
            ToastUtils.show(fragment.getString(R.string.schedule_stop_selling_tip, closingTime));
            return;
        }
        // A show counts as full when its first partner has sold every seat; only partner 0 is
        // checked.
        if (mo.partners != null && mo.partners.length > 0 && mo.partners[0].seatCount == mo.partners[0].soldCount) {
            fragment.onUTButtonClick("Page_ScheduleListView-ButtonANDItem_CLICK", mo.id);
        }

        if (!LoginManager.isSessionValid()) {// 未登录
            LoginManager.login(fragment.getActivity(), new ScheduleLoginListener(this));
        } else {
            fragment.doSelectSeatAction(mo);
        }
    }
}
