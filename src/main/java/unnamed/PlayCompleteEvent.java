package unnamed;

/** Posted on the event bus when a video has played to its end; it carries no data. */
public class PlayCompleteEvent {
}
