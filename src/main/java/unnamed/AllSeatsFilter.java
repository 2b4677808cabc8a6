/*
 * Accepts every seat at any index, so filtering through it keeps the whole seat set.
 */
package unnamed;

import com.taobao.movie.seat.SeatTable;

/**
 * Accept all.
 */
public class AllSeatsFilter implements SeatFilter {

    final SeatTable table;

    public AllSeatsFilter(SeatTable table) {
        this.table = table;
    }

    @Override
    public boolean accept(Seat seat, int index) {
        return true;
    }
}
