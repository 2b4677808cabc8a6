package unnamed;

/**
 * Posted on the event bus when the cinema list should reload.
 */
public class CinemaRefreshEvent {
}
