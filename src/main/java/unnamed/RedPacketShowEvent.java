package unnamed;

/** Posted on the event bus to show the red packet; it carries no data. */
public class RedPacketShowEvent {
}
