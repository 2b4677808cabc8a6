package unnamed;

/**
 * Posted on the event bus when a chat list item is tapped.
 */
public class ChatItemClickEvent {
}
