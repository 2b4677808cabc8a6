package unnamed;

/** Whether a ticket can still be refunded: until the given time before the show starts. */
public final class RefundTimeUtil {

    private RefundTimeUtil() {
    }

    /**
     * @param startTime          show start, in milliseconds
     * @param refundableBeforeMs how long before the start refunds close, in milliseconds
     */
    public static boolean isInRefundWindow(long startTime, long refundableBeforeMs) {
        return System.currentTimeMillis() + refundableBeforeMs <= startTime;
    }
}
