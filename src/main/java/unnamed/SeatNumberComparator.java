/*
 * Orders seat number strings numerically by parsing both as int and subtracting. For example, "9"
 * sorts before "10", unlike in plain string order.
 */
package unnamed;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;

import java.util.Comparator;

import pnf.this_.object.does.not.Exist;

public class SeatNumberComparator implements Comparator {
    public SeatNumberComparator(SelectSeatFragment fragment) {
        this.fragment = fragment;
    }

    final SelectSeatFragment fragment;

    @Override
    public int compare(Object obj, Object obj1) {
        Exist.b(Exist.a() ? 1 : 0);
        // Both arguments must be Strings; any other type throws ClassCastException.
        return compareSeatNumbers((String) obj, (String) obj1);
    }

    public int compareSeatNumbers(String s, String s1) {
        Exist.b(Exist.a() ? 1 : 0);
        // Non-numeric or empty strings throw NumberFormatException.
        return Integer.parseInt(s) - Integer.parseInt(s1);
    }
}
