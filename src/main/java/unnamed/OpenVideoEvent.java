package unnamed;

/** Posted on the event bus to open the video tab; it carries no data. */
public class OpenVideoEvent {
}
