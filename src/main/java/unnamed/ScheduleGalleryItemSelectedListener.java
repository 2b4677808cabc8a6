/*
 * Gallery selection callback for the schedule fragment that defers applying the chosen position
 * instead of applying it at once.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListFragment;

public class ScheduleGalleryItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

    final ScheduleListFragment fragment;

    public ScheduleGalleryItemSelectedListener(ScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Posts the work 300 ms later on the gallery. Each selection posts its own task, and none
        // is cancelled.
        fragment.gallery.postDelayed(new ScheduleGalleryScrollTask(this, position), 300);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
