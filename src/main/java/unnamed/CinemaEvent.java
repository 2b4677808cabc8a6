package unnamed;

/**
 * An event of the cinema tab posted on the event bus; CinemaTabFragment subscribes to it and
 * takes no action on it.
 */
public class CinemaEvent {
}
