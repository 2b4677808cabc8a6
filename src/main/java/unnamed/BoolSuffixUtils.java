/*
 * Concatenates a string with a boolean's text, so ("flag=", true) gives "flag=true".
 */
package unnamed;

public final class BoolSuffixUtils {

    public static String appendBoolean(String str, boolean bl) {
        return str + bl;
    }

}
