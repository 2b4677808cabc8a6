package unnamed;

/** Posted on the event bus to the pop dialog page; it carries no data. */
public class PopDialogEvent {
}
