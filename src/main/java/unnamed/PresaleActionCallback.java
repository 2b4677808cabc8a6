/*
 * Receives the status of a checked presale code when the user acknowledges its locking or error
 * alert.
 */
package unnamed;

public interface PresaleActionCallback {
    void onStatusSelected(String str);
}
