package unnamed;

/** Posted on the event bus to hide the red packet; it carries no data. */
public class RedPacketHideEvent {
}
