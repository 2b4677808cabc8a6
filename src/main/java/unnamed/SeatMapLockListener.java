/*
 * Applies a list of locked seat ids to the seat map view. All selections are cleared, and each
 * seat in the fragment's seats response is marked locked or unlocked depending on whether its id
 * is in the list. Seats waiting to be locked are then added back, the view is redrawn and the
 * fragment switches to its core state.
 */
package unnamed;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

import java.util.ArrayList;
import java.util.Iterator;

public class SeatMapLockListener extends MtopResultSimpleListener
{
    final SelectSeatFragment fragment;
    
    public SeatMapLockListener(SelectSeatFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onSuccess(Object object)
    {
        applyLockedSeats((ArrayList)object);
    }
    
    public void applyLockedSeats(ArrayList<String> list)
    {
        // Nothing happens, not even the state change, unless both the seats response and the map
        // view exist.
        if(fragment.mtopSeatsResponse != null && fragment.seatMapView != null)
        {
        	fragment.seatMapView.unAllSeatSelect();
            Iterator it = fragment.mtopSeatsResponse.seats.iterator();
            do
            {
                if(!it.hasNext())
                    break;
                Seat seat = (Seat)it.next();
                // Membership uses list.contains, so matching relies on the ids' equals, and
                // duplicate ids in the list change nothing.
                if(list.contains(seat.seatInfo.seatId))
                	fragment.seatMapView.lockSeat(seat, true);
                else
                	fragment.seatMapView.lockSeat(seat, false);
            } while(true);
            if(fragment.willLockedSeatList != null)
            {
                Iterator iterator = fragment.willLockedSeatList.iterator();
                while(iterator.hasNext()) 
                {
                    Seat targetSeat = (Seat)iterator.next();
                    fragment.seatMapView.addSeat(targetSeat);
                }
            }
            fragment.seatMapView.invalidate();
            fragment.showState("CoreState");
        }
    }
}
