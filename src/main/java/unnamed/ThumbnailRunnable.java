/*
 * Passes the table's current thumbnail bitmap to its thumbnail listener with false, skipping the
 * call when no listener is set or the bitmap has been recycled.
 */
package unnamed;

import com.taobao.movie.seat.SeatTable;

public class ThumbnailRunnable implements Runnable {

    final SeatTable table;

    public ThumbnailRunnable(SeatTable table) {
        this.table = table;
    }

    @Override
    public void run() {
        if (table.thumbnailListener != null && !table.thumbnailBitmap.isRecycled()) {
            table.thumbnailListener.thumbnailsChange(table.thumbnailBitmap, false);
        }
    }
}
