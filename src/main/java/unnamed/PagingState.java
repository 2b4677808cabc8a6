/*
 * Mutable holder for a page index, start and end times that begin at -1, and three further long
 * values.
 */
package unnamed;

public class PagingState {


    public int index;
    public long startTime = -1;
    public long endTime = -1;
    public long timeA;
    public long timeB;
    public long timeC;

}
