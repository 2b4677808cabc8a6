package unnamed;

/**
 * Told when the poster gallery is flung.
 */
public interface FlingListener {
    void onFling();
}
