package unnamed;

/**
 * Looks up an app service by its interface (or the interface's name) among the services
 * registered with {@link ServiceLocator}; null when none is registered.
 */
public final class ServiceFactory {

    private ServiceFactory() {
    }

    public static <T> T getService(String serviceKey) {
        return ServiceLocator.getService(serviceKey);
    }

    public static <T> T getService(Class<T> service) {
        return ServiceLocator.getService(service.getName());
    }
}
