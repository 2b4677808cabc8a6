package unnamed;

/**
 * One file of a downloadable bundle (see BundleFactory): its name, kind, md5 and size in bytes.
 */
public class BundleFileInfo {

    private final String name;
    private final int type;
    private final String md5;
    private final long size;

    public BundleFileInfo(String name, int type, String md5, long size) {
        this.name = name;
        this.type = type;
        this.md5 = md5;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getMd5() {
        return md5;
    }

    public long getSize() {
        return size;
    }
}
