/*
 * Maps timeTag 0, 1 and 2 to the icon-font string resource of each group header.
 */
package unnamed;

import android.util.SparseIntArray;

import com.taobao.movie.android.R;

final class TimeIconMap extends SparseIntArray {
    TimeIconMap() {
        put(0, R.string.iconf_morning);
        put(1, R.string.iconf_afternoon);
        put(2, R.string.iconf_night);
    }
}
