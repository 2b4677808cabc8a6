/*
 * Plain mutable state for a seat map, shared through public fields. contentRect and viewport start
 * as empty rectangles, while boundsRect, scaledBounds and every list and map start null. Cells
 * default to 33 by 32, and visible defaults to true.
 */
package unnamed;

import android.graphics.RectF;

import com.taobao.movie.seat.model.MovieSeatArea;

import java.util.List;
import java.util.Map;

public class SeatMapState {
    public String tag;
    public String key;
    public int columnCount;
    public int rowCount;
    public RectF contentRect = new RectF();
    public RectF boundsRect;
    public RectF scaledBounds;
    public RectF viewport = new RectF();
    public boolean loaded;
    public int cellWidth = 33;

    public int cellHeight = 32;
    public int minSeats;
    public int maxSeats;
    public List<TrackItem> seats;
    public List<TrackItem> selectedSeats;
    public List<List<TrackItem>> seatRows;
    public int selectedCount;
    public boolean visible = true;
    public Map<String, PrefixedText> statusMap;
    public List<MovieSeatArea> areas;
    public boolean hasAisle;
}
