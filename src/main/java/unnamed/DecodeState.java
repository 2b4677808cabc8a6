/*
 * Mutable record of one decode outcome; enabled is static and so shared by every instance.
 */
package unnamed;

public class DecodeState {

    public final String code = "";
    public boolean success = false;
    public String text = "";
    public String hint = "";
    public String data = "";
    public static boolean enabled = false;

}
