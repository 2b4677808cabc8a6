/*
 * Loading this class sets the JVM-wide http.keepAlive system property to true.
 */
package unnamed;

public final class HttpConfig {

    public static class ByteHolder {
        public byte[] bytes = null;
    }

    static {
        System.setProperty("http.keepAlive", "true");
    }

}
