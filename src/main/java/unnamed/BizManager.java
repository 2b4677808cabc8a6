package unnamed;

/** Configurations of the cashier's businesses by biz id. None is registered in this build. */
public class BizManager {
    private static final BizManager INSTANCE = new BizManager();

    public static BizManager getInstance() {
        return INSTANCE;
    }

    public BizConfig getBizConfig(int bizId) {
        return null;
    }
}
