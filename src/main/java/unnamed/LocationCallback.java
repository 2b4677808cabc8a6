/*
 * Receives a located position and, separately, whether the request succeeded.
 */
package unnamed;

public interface LocationCallback {
    void onLocated(LocationInfo location);

    void onFinished(boolean success);
}
