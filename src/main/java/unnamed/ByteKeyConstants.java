package unnamed;

/**
 * The arrays are public and mutable, so callers must not write into them.
 */
public class ByteKeyConstants {
    // XZ stream header and footer magic bytes.
    public static final byte[] HEADER_MAGIC = {-3, 55, 122, 88, 90, 0};
    public static final byte[] FOOTER_MAGIC = {89, 90};
}
