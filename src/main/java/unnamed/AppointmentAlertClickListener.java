package unnamed;

import android.view.View;

import com.taobao.movie.android.live.business.common.VideoAppointmentItem;
import com.taobao.taolive.ui.component.AppointmentItemHolder;

/**
 * The reminder button of a live preview: the button's tag tells its state (1 reminded, 0 not), so
 * a tap cancels a set reminder and sets a missing one.
 */
public class AppointmentAlertClickListener implements View.OnClickListener {
    private final AppointmentItemHolder holder;
    private final VideoAppointmentItem item;

    public AppointmentAlertClickListener(AppointmentItemHolder holder, VideoAppointmentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof Integer && (Integer) tag == 1) {
            holder.cancelAlert();
        } else {
            holder.alert();
        }
    }
}
