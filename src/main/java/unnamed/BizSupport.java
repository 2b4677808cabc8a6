package unnamed;

/** What a cashier business supports. With no business registered (BizManager) the answer is no. */
public class BizSupport {
    public static boolean isEventDriven(int bizId) {
        return BizManager.getInstance().getBizConfig(bizId) != null;
    }

    public static boolean supportsInsurance(int bizId) {
        return false;
    }
}
