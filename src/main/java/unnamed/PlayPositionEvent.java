package unnamed;

/** Posted on the event bus when the video at this list position starts to play. */
public class PlayPositionEvent {

    public final int position;

    public PlayPositionEvent(int position) {
        this.position = position;
    }
}
