package unnamed;

/**
 * Holds the session worker that waits for the end of a passport login (Passport tells it of a
 * success or a cancel, then clears it).
 */
public class CallbackHolder {

    private SessionWorker sessionWorker;

    public SessionWorker getSessionWorker() {
        return sessionWorker;
    }

    public void setSessionWorker(SessionWorker sessionWorker) {
        this.sessionWorker = sessionWorker;
    }
}
