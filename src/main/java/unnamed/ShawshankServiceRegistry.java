package unnamed;

/**
 * Looks up an app service (an ExtService implementation) by the name of its interface, from the
 * services registered with {@link ServiceLocator} at start. Null when none is registered.
 */
public final class ShawshankServiceRegistry {

    private ShawshankServiceRegistry() {
    }

    public static <T> T getService(String serviceKey) {
        return ServiceLocator.getService(serviceKey);
    }
}
