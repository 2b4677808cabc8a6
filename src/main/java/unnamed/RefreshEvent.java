package unnamed;

/** Posted on the event bus to refresh the video category page; it carries no data. */
public class RefreshEvent {
}
