/*
 * Contract for starting a location request, with an optional timeout, and for stopping it.
 */
package unnamed;

public interface LocateService {
    void locate(LocationCallback callback);

    void locate(LocationCallback callback, long timeout);

    void locate(LocationObserver observer);

    void stop();
}
