package unnamed;

/**
 * A request to the dynamic library loader: the kind of request, and the library group (or the
 * single library) it is about.
 */
public class SoGroupRequest {

    /** The kind of request; 1 asks for a group's status or load. */
    public final int type;
    /** The library group's name. */
    public String soGroupName;
    /** A single library's name. */
    public String soName;

    public SoGroupRequest(int type) {
        this.type = type;
    }
}
