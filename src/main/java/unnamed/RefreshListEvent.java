package unnamed;

/** Posted on the event bus to refresh the vertical video list; it carries no data. */
public class RefreshListEvent {
}
