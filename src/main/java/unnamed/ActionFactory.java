package unnamed;

import com.velnotor.oneservice.nav.Action;

/**
 * Builds the navigation Action its callers then fill with an actionUrl and hand to NavProviderProxy.
 */
public final class ActionFactory {

    private ActionFactory() {
    }

    /**
     * A new Action of the given type (1 opens its actionUrl).
     */
    public static Action create(int actionType) {
        Action action = new Action();
        action.setActionType(actionType);
        return action;
    }

    /** The cashier window that a pay call's factory serves; no pay call runs here, so none. */
    public WindowDelegate getWindowDelegate() {
        return null;
    }
}
