package unnamed;

/** The host's share hook for a live room: shares the room that the fields describe. */
public interface TrackConfig {
    void share(TextFields fields);
}
