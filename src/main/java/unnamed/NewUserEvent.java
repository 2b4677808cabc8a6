package unnamed;

/** Posted on the event bus when the new-user state changes; it carries no data. */
public class NewUserEvent {
}
