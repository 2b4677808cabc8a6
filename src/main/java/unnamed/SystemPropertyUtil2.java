/*
 * Reads an Android system property by calling android.os.SystemProperties.get through reflection,
 * and returns an empty string if any step throws.
 */
package unnamed;

@Deprecated
public class SystemPropertyUtil2 {
    public static String getSystemProperty(String str) {
        String str2 = "";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            return (String) cls.getMethod("get", String.class).invoke(cls, str);
        } catch (Exception e) {
            return str2;
        }
    }
}
