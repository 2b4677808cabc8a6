package unnamed;

/** Hears how a purchase request goes. */
public class PurchaseTracker {
}
