/*
 * Callback pair reporting success, or failure with a status code and description.
 */
package unnamed;

public interface PatchStatusListener {
    void onSuccess();

    void onError(int status, String des);
}
