package unnamed;

/** Start-up work of the purchase module when its page opens; the module has nothing to start in this build. */
public class PurchaseStartup {
    public static void start() {
    }
}
