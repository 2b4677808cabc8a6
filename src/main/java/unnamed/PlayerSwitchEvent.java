package unnamed;

/** Posted on the event bus when the player moves to the item at this list position. */
public class PlayerSwitchEvent {

    public final int position;

    public PlayerSwitchEvent(int position) {
        this.position = position;
    }
}
