/*
 * Handles taps on the error-report text of a cinema row. It logs a click event, then starts the
 * report activity with the cinema's name and id, read from the owning item's data at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaErrorReportActivity;

class CinemaErrorReportClickListener implements View.OnClickListener {

    final CinemaErrorItem owner;

    final ViewHolder holder;

    CinemaErrorReportClickListener(CinemaErrorItem cinemaErrorItem, ViewHolder tmpHolder) {
        this.owner = cinemaErrorItem;
        holder = tmpHolder;
    }

    @Override
    public void onClick(View view) {
        UtTracker2.trackClick(CinemaDetailActivity.class.getSimpleName(), "ErrorReport_Click", new String[0]);

        Intent intent = new Intent();
        intent.setClass(holder.getContext(), CinemaErrorReportActivity.class);
        // Needed because the activity is started from the holder's context, which need not be an
        // activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_CINEMA_NAME", owner.data.cinemaName);
        intent.putExtra("KEY_CINEMA_ID", owner.data.id);
        holder.getContext().startActivity(intent);
    }
}
