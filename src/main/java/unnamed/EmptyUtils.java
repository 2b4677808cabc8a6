package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Null-tolerant checks for strings, maps and lists. All treat null the same as empty.
 */
public class EmptyUtils {
   /**
     * <p>Checks if a String is whitespace, empty ("") or null.</p>
     *
     * <pre>
     * EmptyUtils.isBlank(null)      = true
     * EmptyUtils.isBlank("")        = true
     * EmptyUtils.isBlank(" ")       = true
     * EmptyUtils.isBlank("bob")     = false
     * EmptyUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is null, empty or whitespace
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((Character.isWhitespace(str.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }

   /**
     * <p>Checks if a String is not whitespace, not empty ("") and not null.</p>
     *
     * <pre>
     * EmptyUtils.isNotBlank(null)      = false
     * EmptyUtils.isNotBlank("")        = false
     * EmptyUtils.isNotBlank(" ")       = false
     * EmptyUtils.isNotBlank("bob")     = true
     * EmptyUtils.isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is not empty and not null
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * <p>Checks if a String is null, empty ("") or contains only whitespace and '0'.</p>
     *
     * <pre>
     * EmptyUtils.isBlankOrZero(null)      = true
     * EmptyUtils.isBlankOrZero("")        = true
     * EmptyUtils.isBlankOrZero("0")       = true
     * EmptyUtils.isBlankOrZero(" ")       = true
     * EmptyUtils.isBlankOrZero("  bob  ") = false
     * </pre>
     *
     * @param str the String to check, may be null
     * @return <code>true</code> if the String is null, empty or only whitespace and '0'
     */
    public static boolean isBlankOrZero(String str) {
        // Any mix of '0' and whitespace counts, e.g. "00 0" is true, while "10" is false.
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((Character.isWhitespace(str.charAt(i)) == false) && (str.charAt(i) != '0')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Raw types let any Map or List be passed regardless of element type.
     */
    public static boolean isEmptyMap(Map content){
        if(content == null || content.size() <= 0)
            return true;
        return false;
    }

    public static boolean isEmptyList(List content){
        if(content == null || content.size() <= 0)
            return true;
        return false;
    }

    public static boolean isNotEmptyList(List content){
        return !isEmptyList(content);
    }
}
