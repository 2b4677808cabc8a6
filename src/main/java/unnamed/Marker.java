package unnamed;

/** A tag shared by service and handler interfaces; it has no members. */
public interface Marker {
}
