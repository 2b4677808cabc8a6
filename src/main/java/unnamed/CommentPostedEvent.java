package unnamed;

/**
 * Posted on the event bus after the user posted a comment from the chat flow.
 */
public class CommentPostedEvent {
}
