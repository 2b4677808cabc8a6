/*
 * Mtop listener handed to unlockAllSeats by SeatFragmentActionListener. On success it asks that
 * listener's fragment to refresh its seat map, whatever the returned list holds.
 */
package unnamed;

import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

class SeatRefreshCallback extends MtopResultSimpleListener {
    SeatRefreshCallback(SeatFragmentActionListener owner) {
        this.owner = owner;
    }

    final SeatFragmentActionListener owner;

    @Override
    public void onSuccess(Object paramObject) {
        Exist.b(Exist.a() ? 1 : 0);
        // The result is cast to ArrayList, but its Boolean entries are never read.
        onSeatsRefreshed((ArrayList) paramObject);
    }

    public void onSeatsRefreshed(ArrayList<Boolean> arraylist) {
        Exist.b(Exist.a() ? 1 : 0);
        owner.fragment.refreshSeat();
    }
}
