package unnamed;

/** Event bus message: the favor state of the item at position changed; -1 means no position. */
public class FavorChangeEvent {

    public final int position;

    public FavorChangeEvent(int position) {
        this.position = position;
    }
}
