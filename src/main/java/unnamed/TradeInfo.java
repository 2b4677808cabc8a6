package unnamed;

/** One trade of the cashier: its settings screen adapter and its business context. */
public class TradeInfo {
    private ActivityAdapter activityAdapter;
    private Object bizContext;

    public ActivityAdapter getActivityAdapter() {
        return activityAdapter;
    }

    public Object getBizContext() {
        return bizContext;
    }
}
