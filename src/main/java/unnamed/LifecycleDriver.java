package unnamed;

/**
 * Driver for states changes on lifecycle.
 */
public interface LifecycleDriver extends Driver {
    /**
     * Called when current Application is actually created.
     */
    void onApplicationCreate();

    /**
     * Called when the first activity of current Application is created.
     */
    void onActivityTaskCreate();

    /**
     * Called when the first activity of current Application is started.
     */
    void onActivityTaskStart();

    /**
     * Called when no activity of current Application is started any more.
     */
    void onActivityTaskStop();

    /**
     * Called when all activities of current Application are destroyed.
     */
    void onActivityTaskDestroy();
}
