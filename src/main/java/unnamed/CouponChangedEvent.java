package unnamed;

/**
 * Posted on the event bus when the user's coupons changed (one was bound or exchanged), so that
 * the coupon lists reload.
 */
public class CouponChangedEvent {
}
