/*
 * Forwards a tap anywhere on a showtime row to the adapter's listener, the same callback the sale
 * button uses; the listener is read at click time and a null one does nothing.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

class ScheduleRowClickListener implements View.OnClickListener {
    final FilmScheduleAdapter adapter;
    final ScheduleMo schedule;

    ScheduleRowClickListener(final FilmScheduleAdapter adapter, final ScheduleMo mo) {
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
