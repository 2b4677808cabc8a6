package unnamed;

/**
 * Posted on the event bus when the video category tabs should reload.
 */
public class CategoryTabRefreshEvent {
}
