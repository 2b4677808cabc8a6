/*
 * Converts between the service seat-map model and the ordering-side types. toSeatMapData copies
 * the map's counts, purchase limit, notice, phone and pixel, row and column bounds, then turns
 * each SeatMo into an OrderingSeat. toSeatMos turns OrderingSeats back into SeatMos. Both
 * directions set the same nine seat fields on newly created objects, and a null input gives a null
 * output.
 */
package unnamed;

import com.taobao.movie.android.integration.seat.model.SeatMap;
import com.taobao.movie.android.integration.seat.model.SeatMo;

import java.util.ArrayList;
import java.util.List;

public class SeatMapConverter {
    public static SeatMapData toSeatMapData(SeatMap source) {
        if (source == null) {
            return null;
        }
        SeatMapData data = new SeatMapData();

        data.maxCanBuy = source.maxCanBuy;
        data.seatCount = source.seatCount;
        data.soldCount = source.soldCount;
        data.seatWidth = source.seatWidth;
        data.regular = source.regular;
        data.notice = source.notice;
        data.userPhone = source.userPhone;
        data.minLeftPx = source.minLeftPx;
        data.maxLeftPx = source.maxLeftPx;
        data.minTopPx = source.minTopPx;
        data.maxTopPx = source.maxTopPx;
        data.minColumn = source.minColumn;
        data.maxColumn = source.maxColumn;
        data.minRow = source.minRow;
        data.maxRow = source.maxRow;

        // When the source has no seat list, data.seats is left unassigned instead of being set to
        // an empty list.
        if (source.seats != null) {
            int size = source.seats.size();
            List<OrderingSeat> list = new ArrayList<OrderingSeat>(size);
            for (int i = 0; i < size; i++) {
                // Each seat becomes a new OrderingSeat, so assigning fields on the result does not
                // change the source SeatMo objects.
                OrderingSeat os = new OrderingSeat();
                SeatMo s = source.seats.get(i);
                os.extId = s.extId;
                os.name = s.name;
                os.rowName = s.rowName;
                os.row = s.row;
                os.column = s.column;
                os.leftPx = s.leftPx;
                os.topPx = s.topPx;
                os.flag = s.flag;
                os.status = s.status;
                list.add(os);
            }
            data.seats = list;
        }
        return data;
    }

    public static List<SeatMo> toSeatMos(List<OrderingSeat> source) {
        if (source == null) {
            return null;
        }
        int size = source.size();
        // The result list is presized to the source size and keeps the source order.
        List<SeatMo> list = new ArrayList<SeatMo>(size);
        for (int i = 0; i < size; i++) {
            SeatMo seat = new SeatMo();
            OrderingSeat orderingSeat = source.get(i);
            seat.extId = orderingSeat.extId;
            seat.name = orderingSeat.name;
            seat.rowName = orderingSeat.rowName;
            seat.row = orderingSeat.row;
            seat.column = orderingSeat.column;
            seat.leftPx = orderingSeat.leftPx;
            seat.topPx = orderingSeat.topPx;
            seat.flag = orderingSeat.flag;
            seat.status = orderingSeat.status;
            list.add(seat);
        }
        return list;
    }
}
