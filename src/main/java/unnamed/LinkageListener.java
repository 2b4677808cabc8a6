/*
 * Callback interface with one no-argument notification, onUpdate.
 */
package unnamed;

public interface LinkageListener {
    void onUpdate();
}
