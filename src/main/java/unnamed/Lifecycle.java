/*
 * Declares start, stop and destroy callbacks for a lifecycle owner.
 */
package unnamed;

public interface Lifecycle {
    void onStart();

    void onStop();

    void onDestroy();
}
