/*
 * Routes the callbacks of CheckOrderUtil's order check to the seat selection fragment and
 * OrderPageHelper. These cover opening the unpaid tickets, order detail and ordering pages,
 * closing an order, unlocking seats, continuing data processing and locking newly selected seats.
 * Seat unlocking is asynchronous: its result comes back through a SeatRefreshCallback that holds
 * this listener and refreshes the seat map via its fragment.
 */
package unnamed;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class SeatFragmentActionListener implements CheckOrderUtil.CheckOrderListener {
    final SelectSeatFragment fragment;

    public SeatFragmentActionListener(SelectSeatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnpaidTicketsClick() {
        Exist.b(Exist.a() ? 1 : 0);
        OrderPageHelper.openUnpaidTickets(fragment);

    }

    @Override
    public void onBackRequested() {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.tryDoBack();
    }

    @Override
    public void onOrderDetailClick(String s) {
        Exist.b(Exist.a() ? 1 : 0);
        OrderPageHelper.openOrderDetail(fragment, s);
    }

    @Override
    public void onCloseOrder(String s) {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.closeOrder(s);
    }

    @Override
    public void onUnlockSeats(String s) {
        Exist.b(Exist.a() ? 1 : 0);
        // The fragment's hashCode and s go to access$500's unlockAllSeats. The callback gets this
        // listener so it can reach the fragment when the result arrives.
        SelectSeatFragment.access$500(fragment).unlockAllSeats(fragment.hashCode(), s, new SeatRefreshCallback(this));
    }

    @Override
    public void onDataProcess() {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.dataProcess();
    }

    @Override
    public void onSeatLocked(SeatLockedMo seatlockedmo) {
        Exist.b(Exist.a() ? 1 : 0);
        // The ordering page receives the locked seat data plus the fragment's preSaleCode and
        // cashCoupon as they are at this moment, with 2 as the final argument.
        OrderPageHelper.openOrdering(fragment.getBaseActivity(), seatlockedmo, SelectSeatFragment.access$600(fragment), SelectSeatFragment.access$700(fragment), fragment.preSaleCode, fragment.cashCoupon, 2);
    }

    @Override
    public void onSeatsSelected(String s, List<Seat> list) {
        Exist.b(Exist.a() ? 1 : 0);
        // access$802 is given null before collectSeats and LockSeat, so it runs even if either of
        // them throws.
        SelectSeatFragment.access$802(fragment, null);
        ArrayList arraylist = OrderPageHelper.collectSeats(list);
        fragment.LockSeat(arraylist);
    }
}
