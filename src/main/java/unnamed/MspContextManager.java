package unnamed;

/** The running cashier contexts, by biz id. The cashier engine is not part of this build: there is none. */
public class MspContextManager {
    private static final MspContextManager INSTANCE = new MspContextManager();

    public static MspContextManager getInstance() {
        return INSTANCE;
    }

    public boolean hasContext(int bizId) {
        return false;
    }

    /** The action factory of a running pay call; none runs, so null. */
    public ActionFactory getActionFactory(int bizId) {
        return null;
    }
}
