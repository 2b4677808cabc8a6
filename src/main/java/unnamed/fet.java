package unnamed;

/**
 * Listener of a music service request made through MusicManager.queryMusic(method, params,
 * listener). No request reaches a service here, so it is never told anything.
 */
public interface fet {
}
