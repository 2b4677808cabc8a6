/*
 * When run, asks the seat table to animate back to its default scale.
 */
package unnamed;

import com.taobao.movie.seat.SeatTable;

public class ScaleToDefaultRunnable implements Runnable {

    final SeatTable table;

    public ScaleToDefaultRunnable(SeatTable table) {
        this.table = table;
    }

    @Override
    public void run() {
        table.scaleToDefaultWithAnimation();
    }
}
