package unnamed;

/**
 * Decides whether a seat is accepted.
 */
public interface SeatFilter {

    /**
     * @param seat  the seat to check.
     * @param index the index of the seat.
     * @return <code>true</code> if the seat is accepted.
     */
    boolean accept(Seat seat, int index);

}
