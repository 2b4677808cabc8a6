package unnamed;

/**
 * One file of a built bundle: its name, its local path, its kind and size (see
 * BundleFactory.buildBundle).
 */
public class BundleEntry {

    public final String name;
    public final String path;
    public final int type;
    public final long size;

    public BundleEntry(String name, String path, int type, long size) {
        this.name = name;
        this.path = path;
        this.type = type;
        this.size = size;
    }
}
