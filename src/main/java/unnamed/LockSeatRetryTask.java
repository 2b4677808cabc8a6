/*
 * Runnable that repeats the seat lock request with the same seat ids held by its owning lock
 * listener.
 */
package unnamed;

class LockSeatRetryTask
    implements Runnable
{
    final SeatLockListener owner;
    
    LockSeatRetryTask(SeatLockListener seatlocklistener)
    {
        owner = seatlocklistener;
    }
    
    @Override
    public void run()
    {
        owner.fragment.LockSeat(owner.seatIds);
    }
}
