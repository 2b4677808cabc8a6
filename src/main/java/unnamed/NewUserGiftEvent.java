package unnamed;

/** Posted on the event bus when the new-user gift may be shown; it carries no data. */
public class NewUserGiftEvent {
}
