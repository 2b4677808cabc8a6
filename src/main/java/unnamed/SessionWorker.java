package unnamed;

/** Work that waits for a passport login to end: told whether it succeeded or was cancelled. */
public interface SessionWorker {

    void onLoginSuccess();

    void onLoginCancel();
}
