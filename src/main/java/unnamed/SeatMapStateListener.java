/*
 * Applies a list of locked seat ids to the seat page map view. All selections are cleared, and
 * each seat in the fragment's seat data is marked locked or unlocked depending on whether its id
 * appears in the list. Seats queued for locking are then re-added, the view is redrawn and the
 * fragment switches to its core state.
 */
package unnamed;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

import java.util.ArrayList;
import java.util.Iterator;

public class SeatMapStateListener extends MtopResultSimpleListener
{
    final SelectSeatFragment fragment;
    
    public SeatMapStateListener(SelectSeatFragment fragment)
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
        // Unless page info, its seat map and the map view all exist, the result is dropped and the
        // shown state stays unchanged.
        if(fragment.seatPageInfo != null && fragment.seatPageInfo.mtopSeatMap != null && fragment.seatPageMapView != null)
        {
        	fragment.seatPageMapView.unAllSeatSelect();
            Iterator it = fragment.seatData.seats.iterator();
            do
            {
                if(!it.hasNext())
                    break;
                Seat seat = (Seat)it.next();
                if(list.contains(seat.seatInfo.seatId))
                    fragment.seatPageMapView.lockSeat(seat, true);
                else
                    fragment.seatPageMapView.lockSeat(seat, false);
            } while(true);
            // Seats queued for locking are re-added after the reset above, so clearing the
            // selection does not drop them from the view.
            if(fragment.seatPageWillLockedList != null)
            {
                Iterator iterator = fragment.seatPageWillLockedList.iterator();
                while(iterator.hasNext()) 
                {
                    Seat seat = (Seat)iterator.next();
                    fragment.seatPageMapView.addSeat(seat);
                }
            }
            fragment.seatPageMapView.invalidate();
            fragment.showState("CoreState");
        }
    }
}
