/*
 * Forwards a tap on a showtime's sale button to the adapter's schedule listener with that
 * showtime; the listener is read at click time and a null one makes the tap a no-op.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

class ScheduleItemClickListener2 implements View.OnClickListener {
    final FilmScheduleAdapter adapter;
    final ScheduleMo schedule;

    ScheduleItemClickListener2(final FilmScheduleAdapter adapter, final ScheduleMo mo) {
        this.adapter = adapter;
        this.schedule = mo;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onScheduleClick(schedule);
        }
    }
}
