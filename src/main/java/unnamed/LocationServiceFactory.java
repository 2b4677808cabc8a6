/*
 * Builds the location service by linking the shared scheduler and the AMap service both ways, so
 * results flow back into the service as the scheduler's listener.
 */
package unnamed;

public class LocationServiceFactory {

    public static LocateService create() {

        CallbackScheduler controller = CallbackScheduler.getInstance();
        AmapLocateService locateService = AmapLocateService.getInstance(MovieSdk.getInstance().getContext(), controller);
        controller.setListener(locateService);
        return locateService;
    }
}
