/*
 * Maps timeTag 0, 1 and 2 to color resource ids for the group header icon background.
 */
package unnamed;

import android.util.SparseIntArray;

import com.taobao.movie.android.R;

final class TimeColorMap extends SparseIntArray {
    TimeColorMap() {
        put(0, R.color.oscar_cinema_color_schedule_morning);
        put(1, R.color.oscar_cinema_color_schedule_afternoon);
        put(2, R.color.oscar_cinema_color_schedule_night);
    }
}
