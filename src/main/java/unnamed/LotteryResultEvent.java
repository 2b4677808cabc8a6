package unnamed;

/**
 * Posted on the event bus after a coupon lottery, with the kind of page that asked for it (1 the
 * schedule page, 2 the ordering page). Both fields hold that same value: the schedule page reads
 * type, the ordering page resultType.
 */
public class LotteryResultEvent {
    public final int type;
    public final int resultType;

    public LotteryResultEvent(int type) {
        this.type = type;
        this.resultType = type;
    }
}
