package unnamed;

/** Event bus message with no content; subscribers act on its arrival alone. */
public class HotCommentEvent {
}
