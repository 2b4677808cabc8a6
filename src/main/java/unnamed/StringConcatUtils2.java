/*
 * Concatenates str with obj's string form; a null on either side becomes "null".
 */
package unnamed;

public final class StringConcatUtils2 {

    public static String concat(String str, Object obj) {
        return str + obj;
    }
}
