/*
 * Delegates to StringSlicer.slice, passing 3 for both counts.
 */
package unnamed;

public class StringMasker {

    public static String maskText(String string) {
        return StringSlicer.slice(string, 3, 3);
    }
}
