package unnamed;

/** The app-wide event bus; all three names give the one EventBus2 instance. */
public class GlobalEventBus {

    public static EventBus2 getBus() {
        return EventBus2.getInstance();
    }

    public static EventBus2 getDefault() {
        return EventBus2.getInstance();
    }

    public static EventBus2 getInstance() {
        return EventBus2.getInstance();
    }
}
