package unnamed;

/**
 * Starts the page monitor (APM) once its initiator has the app's parameters. Starting again does
 * nothing.
 */
public final class ApmStarter {

    public static final ApmStarter INSTANCE = new ApmStarter();

    private volatile boolean started;

    private ApmStarter() {
    }

    public synchronized void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
