package unnamed;

/**
 * Posted on the event bus after the user added a comment, so that open comment lists reload.
 */
public class CommentAddedEvent {
}
