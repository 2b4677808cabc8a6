package unnamed;

/** The cashier's trades by biz id. No pay flow runs in this build: there is no trade (unpaid). */
public class TradeManager {
    private static final TradeManager INSTANCE = new TradeManager();

    public static TradeManager getInstance() {
        return INSTANCE;
    }

    public TradeInfo getTrade(int bizId) {
        return null;
    }

    public boolean hasTrade(int bizId) {
        return getTrade(bizId) != null;
    }
}
