package unnamed;

/** Posted on the event bus to pause the video that is playing; it carries no data. */
public class PauseEvent {
}
