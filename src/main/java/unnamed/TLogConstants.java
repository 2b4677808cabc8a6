/*
 * Shared static separator characters, a tag string and a four-byte marker.
 */
package unnamed;

public class TLogConstants {
    public static char fieldSeparator = 3;
    public static char lineSeparator = 10;
    public static String separatorString;
    public static char headerMarker;
    public static String appTag;
    public static final byte[] magicBytes;

    public TLogConstants() {
    }

    static {
        // Field initializers run before this block, so this is char 3 followed by a newline; later
        // changes to the two chars do not update it.
        separatorString = String.format("%c%c", new Object[]{Character.valueOf(fieldSeparator), Character.valueOf(lineSeparator)});
        headerMarker = 1;
        appTag = "TAOBAO";
        magicBytes = new byte[]{'M', 'O', 'T', 'U'};
    }
}
