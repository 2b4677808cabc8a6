/*
 * Moves the fragment to the date tab after the one at position, and wraps to the first tab from
 * the last. Example: 3 tabs, position 2: 3 > 3 fails, so tab 0 is chosen; position 0 gives tab 1.
 * With no tabs nothing happens.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListBaseFragment;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class DateTabClickListener implements View.OnClickListener {
    final ScheduleListBaseFragment fragment;
    final ArrayList dateTabs;
    final int position;
    
    public DateTabClickListener(ScheduleListBaseFragment fragment, ArrayList dateTabs, int position) {
        this.fragment = fragment;
        this.dateTabs = dateTabs;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (dateTabs.size() > position + 1) {
            fragment.switchScheduleDateTab(position + 1);
        } else if (dateTabs.size() != 0) {
            fragment.switchScheduleDateTab(0);
        }
    }
}
