package unnamed;

/**
 * Posted on the event bus when the user asks to write a comment on a discussion; the detail page
 * then opens the keyboard of its comment box.
 */
public class ShowCommentEvent {
}
