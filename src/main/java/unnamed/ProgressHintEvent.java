package unnamed;

/** Posted on the event bus when the play progress hint should show; it carries no data. */
public class ProgressHintEvent {
}
